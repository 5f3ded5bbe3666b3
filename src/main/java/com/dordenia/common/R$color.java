/*
 * Holds the integer resource ID of one color as a static constant.
 */
package com.dordenia.common;

public final class R$color {
  public static final int common_transparent = 2131034207;

  private R$color() {}
}
