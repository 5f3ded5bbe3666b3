/*
 * Holds the integer resource IDs of two layouts as static constants.
 */
package com.dordenia.common;

public final class R$layout {
  public static final int common_layout_toast_tip_center = 2131427399;

  public static final int common_toast_tip_loading_layout = 2131427401;

  private R$layout() {}
}
