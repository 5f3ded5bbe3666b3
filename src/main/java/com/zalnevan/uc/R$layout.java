package com.zalnevan.uc;

/**
 * Int layout IDs for twelve jbuser layouts: six activity layouts, four dialog layouts, a
 * revoke-reason list item and a onekey custom view. The values run one apart in alphabetical name
 * order.
 */
public final class R$layout {
  public static final int jbuser_activity_bind_phone = 2131427467;
  
  public static final int jbuser_activity_change_phone = 2131427468;
  
  public static final int jbuser_activity_login = 2131427469;
  
  public static final int jbuser_activity_profile = 2131427470;
  
  public static final int jbuser_activity_revoke = 2131427471;
  
  public static final int jbuser_activity_verify = 2131427472;
  
  /**
   * The four dialog layouts sort between the activity layouts and the revoke-reason item.
   */
  public static final int jbuser_dialog_common = 2131427473;
  
  public static final int jbuser_dialog_modify_avatar = 2131427474;
  
  public static final int jbuser_dialog_modify_name = 2131427475;
  
  public static final int jbuser_dialog_revoke_confirm = 2131427476;
  
  public static final int jbuser_item_view_revoke_reason = 2131427477;
  
  /**
   * The onekey custom view layout is the last ID in this class.
   */
  public static final int jbuser_onekey_custom_view = 2131427478;
  
  private R$layout() {}
}
