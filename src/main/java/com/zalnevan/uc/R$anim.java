/*
 * Int resource IDs for four jbuser animations: a fade-in/fade-out pair and a
 * translate-in/translate-out pair.
 */
package com.zalnevan.uc;

public final class R$anim {
  public static final int jbuser_anim_alpha_fade_in = 2130772039;
  
  public static final int jbuser_anim_alpha_fade_out = 2130772040;
  
  public static final int jbuser_anim_translate_in = 2130772041;
  
  public static final int jbuser_anim_translate_out = 2130772042;
  
  private R$anim() {}
}
