/*
 * Holds the integer resource IDs of four drawables as static constants, and the private
 * constructor blocks creating instances.
 */
package com.dordenia.common;

public final class R$drawable {
  public static final int common_button_background = 2131165393;

  public static final int common_toast_tip_background = 2131165398;

  public static final int common_toast_tip_background_black = 2131165399;

  public static final int common_toast_tip_icon_loading = 2131165400;

  private R$drawable() {}
}
