/*
 * The single int resource ID here is for the jbuser navigation title bar height.
 */
package com.zalnevan.uc;

public final class R$dimen {
  public static final int jbuser_nav_title_bar_height = 2131100214;
  
  private R$dimen() {}
}
