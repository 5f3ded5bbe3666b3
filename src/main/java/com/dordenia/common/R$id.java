/*
 * Holds the integer resource IDs of two views as static constants.
 */
package com.dordenia.common;

public final class R$id {
  public static final int common_toast_tip_center_content = 2131231045;

  public static final int toast_tip_center_content_view = 2131231958;

  private R$id() {}
}
