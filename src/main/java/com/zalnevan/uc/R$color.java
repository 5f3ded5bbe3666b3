/*
 * Int resource IDs for eight jbuser colours: background, black, blue, divider, white and three
 * text tiers. Because they are static final ints, their values are copied into each class that
 * reads them.
 */
package com.zalnevan.uc;

public final class R$color {
  public static final int jbuser_common_bg_color = 2131034277;
  
  public static final int jbuser_common_black_color = 2131034278;
  
  public static final int jbuser_common_blue_color = 2131034279;
  
  public static final int jbuser_common_divider_color = 2131034280;
  
  public static final int jbuser_common_white_color = 2131034281;
  
  public static final int jbuser_primary_text_color = 2131034282;
  
  public static final int jbuser_secondary_text_color = 2131034283;
  
  public static final int jbuser_thirdly_text_color = 2131034284;
  
  private R$color() {}
}
