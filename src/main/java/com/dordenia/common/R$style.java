/*
 * Holds the integer resource ID of one style as a static constant.
 */
package com.dordenia.common;

public final class R$style {
  public static final int common_transparent_dialog_style = 2131821315;

  private R$style() {}
}
