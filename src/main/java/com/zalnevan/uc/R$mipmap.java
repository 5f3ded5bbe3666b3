package com.zalnevan.uc;

/**
 * Int mipmap IDs for thirteen jbuser images: twelve jbuser_icon_ entries and one navigation back
 * icon. The values run one apart in alphabetical name order.
 */
public final class R$mipmap {
  public static final int jbuser_icon_arrow_right = 2131558633;
  
  public static final int jbuser_icon_avatar_default = 2131558634;
  
  public static final int jbuser_icon_camera = 2131558635;
  
  public static final int jbuser_icon_check_normal = 2131558636;
  
  public static final int jbuser_icon_check_select = 2131558637;
  
  public static final int jbuser_icon_clear = 2131558638;
  
  public static final int jbuser_icon_close = 2131558639;
  
  public static final int jbuser_icon_onekey = 2131558640;
  
  public static final int jbuser_icon_phone = 2131558641;
  
  public static final int jbuser_icon_storage = 2131558642;
  
  public static final int jbuser_icon_warning = 2131558643;
  
  public static final int jbuser_icon_wechat = 2131558644;
  
  /**
   * Because its prefix is nav_ rather than icon_, this back icon sorts after every jbuser_icon_
   * entry.
   */
  public static final int jbuser_nav_ic_back = 2131558645;
  
  private R$mipmap() {}
}
