/*
 * Int view IDs for the jbuser screens and dialogs, grouped by name prefix. The values run one
 * apart from 2131231402 to 2131231481 in alphabetical name order, so each value is unique within
 * this class. Because they are static final ints, callers hold copies of these values, and a
 * change only reaches a caller once that caller is recompiled.
 */
package com.zalnevan.uc;

public final class R$id {
  /**
   * Nine bind_phone IDs. These include separate has_bind and no_bind containers, a phone text view
   * next to a phone edit text, and a status holder plus title back and title views.
   */
  public static final int jbuser_bind_phone_confirm_button = 2131231402;
  
  public static final int jbuser_bind_phone_has_bind_container = 2131231403;
  
  public static final int jbuser_bind_phone_no_bind_container = 2131231404;
  
  public static final int jbuser_bind_phone_phone_edit_text = 2131231405;
  
  public static final int jbuser_bind_phone_phone_text_view = 2131231406;
  
  public static final int jbuser_bind_phone_smscode_edit_text = 2131231407;
  
  public static final int jbuser_bind_phone_status_view_holder = 2131231408;
  
  public static final int jbuser_bind_phone_title_back_view = 2131231409;
  
  public static final int jbuser_bind_phone_title_title_view = 2131231410;
  
  /**
   * Five change_phone IDs: phone and SMS-code edit texts, a status holder, and title back and
   * title views. There is no confirm button in this group.
   */
  public static final int jbuser_change_phone_phone_edit_text = 2131231411;
  
  public static final int jbuser_change_phone_smscode_edit_text = 2131231412;
  
  public static final int jbuser_change_phone_status_view_holder = 2131231413;
  
  public static final int jbuser_change_phone_title_back_view = 2131231414;
  
  public static final int jbuser_change_phone_title_title_view = 2131231415;
  
  /**
   * Six shared IDs: four common dialog views (cancel, confirm, content, title), a top image view
   * and a dialog holder view.
   */
  public static final int jbuser_common_dialog_cancel_view = 2131231416;
  
  public static final int jbuser_common_dialog_confirm_view = 2131231417;
  
  public static final int jbuser_common_dialog_content_view = 2131231418;
  
  public static final int jbuser_common_dialog_title_view = 2131231419;
  
  public static final int jbuser_common_top_image_view = 2131231420;
  
  public static final int jbuser_dialog_common_holder_view = 2131231421;
  
  /**
   * Eighteen login IDs. They cover the phone and SMS-code fields with their edit lines, the
   * SMS-code button, the protocol checkbox and its container, the login type views, and the
   * welcome texts.
   */
  public static final int jbuser_login_login_button = 2131231422;
  
  public static final int jbuser_login_other_login_container = 2131231423;
  
  public static final int jbuser_login_phone_edit_line = 2131231424;
  
  public static final int jbuser_login_phone_edit_text = 2131231425;
  
  public static final int jbuser_login_protocol_checkbox = 2131231426;
  
  public static final int jbuser_login_protocol_container = 2131231427;
  
  public static final int jbuser_login_protocol_view = 2131231428;
  
  public static final int jbuser_login_smscode_button_view = 2131231429;
  
  public static final int jbuser_login_smscode_edit_line = 2131231430;
  
  public static final int jbuser_login_smscode_edit_text = 2131231431;
  
  public static final int jbuser_login_status_view_holder = 2131231432;
  
  public static final int jbuser_login_title_back_view = 2131231433;
  
  public static final int jbuser_login_title_title_view = 2131231434;
  
  public static final int jbuser_login_type_onekey_view = 2131231435;
  
  public static final int jbuser_login_type_other_container = 2131231436;
  
  public static final int jbuser_login_type_wechat_view = 2131231437;
  
  public static final int jbuser_login_welcome_desc = 2131231438;
  
  public static final int jbuser_login_welcome_login = 2131231439;
  
  /**
   * Five onekey IDs: a close view, an "other" container with its title, and phone and wechat type
   * views.
   */
  public static final int jbuser_onekey_close_view = 2131231440;
  
  public static final int jbuser_onekey_other_container = 2131231441;
  
  public static final int jbuser_onekey_other_title = 2131231442;
  
  public static final int jbuser_onekey_type_phone_view = 2131231443;
  
  public static final int jbuser_onekey_type_wechat_view = 2131231444;
  
  /**
   * The prefix here is phone_change, the reverse of change_phone above. So these two IDs, a
   * confirm button and an SMS-code get view, sort apart from that group.
   */
  public static final int jbuser_phone_change_confirm_button = 2131231445;
  
  public static final int jbuser_phone_change_smscode_get_view = 2131231446;
  
  /**
   * Nineteen profile IDs. They cover the avatar, user ID and username rows, logout and revoke
   * containers, name-edit dialog views, and pick-picture and take-picture options.
   */
  public static final int jbuser_profile_avatar_container = 2131231447;
  
  public static final int jbuser_profile_avatar_image = 2131231448;
  
  public static final int jbuser_profile_avatar_text = 2131231449;
  
  public static final int jbuser_profile_logout_container = 2131231450;
  
  public static final int jbuser_profile_modify_cancel_view = 2131231451;
  
  public static final int jbuser_profile_modify_confirm_view = 2131231452;
  
  public static final int jbuser_profile_modify_edit_container = 2131231453;
  
  public static final int jbuser_profile_modify_edit_view = 2131231454;
  
  public static final int jbuser_profile_modify_title_view = 2131231455;
  
  public static final int jbuser_profile_pick_picture = 2131231456;
  
  public static final int jbuser_profile_revoke_container = 2131231457;
  
  public static final int jbuser_profile_status_view_holder = 2131231458;
  
  public static final int jbuser_profile_take_picture = 2131231459;
  
  public static final int jbuser_profile_title_back_view = 2131231460;
  
  public static final int jbuser_profile_title_title_view = 2131231461;
  
  public static final int jbuser_profile_userid_container = 2131231462;
  
  public static final int jbuser_profile_userid_text_view = 2131231463;
  
  public static final int jbuser_profile_username_container = 2131231464;
  
  public static final int jbuser_profile_username_text_view = 2131231465;
  
  /**
   * Fifteen revoke IDs. They cover the confirm dialog with its SMS-code row, a reason checkbox and
   * text per list item, the reason recycler view, title views and a risk tip.
   */
  public static final int jbuser_revoke_confirm_button = 2131231466;
  
  public static final int jbuser_revoke_confirm_cancel_view = 2131231467;
  
  public static final int jbuser_revoke_confirm_confirm_view = 2131231468;
  
  public static final int jbuser_revoke_confirm_desc_view = 2131231469;
  
  public static final int jbuser_revoke_confirm_smscode_button = 2131231470;
  
  public static final int jbuser_revoke_confirm_smscode_container = 2131231471;
  
  public static final int jbuser_revoke_confirm_smscode_edittext = 2131231472;
  
  public static final int jbuser_revoke_confirm_title_view = 2131231473;
  
  public static final int jbuser_revoke_item_checkbox = 2131231474;
  
  public static final int jbuser_revoke_item_reason = 2131231475;
  
  public static final int jbuser_revoke_reason_recycler_view = 2131231476;
  
  public static final int jbuser_revoke_status_view_holder = 2131231477;
  
  public static final int jbuser_revoke_title_back_view = 2131231478;
  
  public static final int jbuser_revoke_title_title_view = 2131231479;
  
  public static final int jbuser_revoke_tv_risk_tip = 2131231480;
  
  /**
   * The only verify ID, a web view, is the highest value in the class.
   */
  public static final int jbuser_verify_webview = 2131231481;
  
  /**
   * The constructor is private, so no instance of this class can be created and only its static
   * constants are reachable.
   */
  private R$id() {}
}
