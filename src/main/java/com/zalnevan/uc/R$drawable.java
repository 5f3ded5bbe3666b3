/*
 * Int resource IDs for four jbuser drawables: a checkbox selector, an oval point, and blue and
 * grey SMS-code button backgrounds.
 */
package com.zalnevan.uc;

public final class R$drawable {
  public static final int jbuser_checkbox_bg_selector = 2131165433;
  
  public static final int jbuser_oval_point_drawable = 2131165434;
  
  public static final int jbuser_smscode_button_bg_blue = 2131165435;
  
  public static final int jbuser_smscode_button_bg_grey = 2131165436;
  
  private R$drawable() {}
}
