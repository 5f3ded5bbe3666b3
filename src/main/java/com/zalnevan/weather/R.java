package com.zalnevan.weather;

public final class R {
	private R() {
	}

	public static final class anim {
		public static final int anim_activity_close_enter = 2130771980;

		public static final int anim_activity_close_exit = 2130771981;

		public static final int anim_activity_no_anim = 2130771982;

		public static final int anim_activity_open_enter = 2130771983;

		public static final int anim_activity_open_exit = 2130771984;

		public static final int anim_alpha_fade_in = 2130771985;

		public static final int anim_alpha_fade_out = 2130771986;

		public static final int anim_popup_hide = 2130771987;

		public static final int anim_popup_show = 2130771988;

		public static final int anim_progress_rotate = 2130771989;

		public static final int appwidget_refresh_layout_anim = 2130771990;

		private anim() {
		}
	}

	public static final class attr {
		public static final int KiiSectionPickerStyle = 2130903040;

		public static final int centered = 2130903169;

		public static final int circleBallDuration = 2130903201;

		public static final int color1 = 2130903224;

		public static final int color2 = 2130903225;

		public static final int cstrokeColor = 2130903291;

		public static final int fillColor = 2130903391;

		public static final int gap = 2130903428;

		public static final int internalMaxHeight = 2130903471;

		public static final int internalMaxWidth = 2130903472;

		public static final int internalMinHeight = 2130903473;

		public static final int internalMinWidth = 2130903474;

		public static final int kswAnimationDuration = 2130903563;

		public static final int kswAutoAdjustTextPosition = 2130903564;

		public static final int kswBackColor = 2130903565;

		public static final int kswBackDrawable = 2130903566;

		public static final int kswBackMeasureRatio = 2130903567;

		public static final int kswBackRadius = 2130903568;

		public static final int kswFadeBack = 2130903569;

		public static final int kswTextMarginH = 2130903570;

		public static final int kswTextOff = 2130903571;

		public static final int kswTextOn = 2130903572;

		public static final int kswThumbColor = 2130903573;

		public static final int kswThumbDrawable = 2130903574;

		public static final int kswThumbHeight = 2130903575;

		public static final int kswThumbMargin = 2130903576;

		public static final int kswThumbMarginBottom = 2130903577;

		public static final int kswThumbMarginLeft = 2130903578;

		public static final int kswThumbMarginRight = 2130903579;

		public static final int kswThumbMarginTop = 2130903580;

		public static final int kswThumbRadius = 2130903581;

		public static final int kswThumbWidth = 2130903582;

		public static final int kswTintColor = 2130903583;

		public static final int lbr = 2130903656;

		public static final int limit = 2130903659;

		public static final int limitNumber = 2130903661;

		public static final int loadingColor = 2130903680;

		public static final int ltr = 2130903701;

		public static final int ltrScale = 2130903702;

		public static final int marqueeMaxWidth = 2130903703;

		public static final int marqueeText = 2130903704;

		public static final int marqueeTextColor = 2130903705;

		public static final int marqueeTextSize = 2130903706;

		public static final int maxRecyclerHeight = 2130903742;

		public static final int maxScrollHeight = 2130903743;

		public static final int mixColor = 2130903754;

		public static final int pageColor = 2130903816;

		public static final int pauseDuration = 2130903827;

		public static final int radius = 2130903853;

		public static final int radius1 = 2130903854;

		public static final int radius2 = 2130903855;

		public static final int rbr = 2130903860;

		public static final int rtlScale = 2130903870;

		public static final int rtr = 2130903871;

		public static final int scaleEndFraction = 2130903873;

		public static final int scaleStartFraction = 2130903874;

		public static final int selectionDivider = 2130903884;

		public static final int selectionDividerHeight = 2130903885;

		public static final int selectionDividersDistance = 2130903886;

		public static final int snap = 2130903912;

		public static final int space = 2130903913;

		public static final int strokeWidth = 2130903995;

		public static final int tqstyle = 2130904151;

		public static final int vpiCirclePageIndicatorStyle = 2130904177;

		private attr() {
		}
	}

	public static final class color {
		public static final int air_bg = 2131034139;

		public static final int app_card_color = 2131034142;

		public static final int app_common_primary_text_color = 2131034143;

		public static final int app_common_secondary_text_color = 2131034144;

		public static final int app_common_thirdly_text_color = 2131034145;

		public static final int app_disagree_btn_bg_color = 2131034146;

		public static final int app_satellite_cloud_bg_color = 2131034147;

		public static final int black = 2131034152;

		public static final int black_text_normal_common = 2131034153;

		public static final int blue = 2131034154;

		public static final int blue_ice = 2131034155;

		public static final int blur_ic = 2131034156;

		public static final int colorAccent = 2131034170;

		public static final int colorPrimary = 2131034171;

		public static final int colorPrimaryDark = 2131034172;

		public static final int color_008AC5 = 2131034173;

		public static final int color_1976FF = 2131034174;

		public static final int color_276BC8 = 2131034175;

		public static final int color_333333 = 2131034176;

		public static final int color_4791FF = 2131034177;

		public static final int color_65CCFF = 2131034178;

		public static final int color_661466 = 2131034179;

		public static final int color_664791FF = 2131034180;

		public static final int color_666666 = 2131034181;

		public static final int color_7ACC7A = 2131034182;

		public static final int color_7CB1FF = 2131034183;

		public static final int color_8DB6EA = 2131034184;

		public static final int color_992E52 = 2131034185;

		public static final int color_999999 = 2131034186;

		public static final int color_CCCCCC = 2131034187;

		public static final int color_E64545 = 2131034188;

		public static final int color_E66045 = 2131034189;

		public static final int color_EAEAEA = 2131034190;

		public static final int color_EEEEEE = 2131034191;

		public static final int color_F0F0F0 = 2131034192;

		public static final int color_F0F2F5 = 2131034193;

		public static final int color_F5DC62 = 2131034194;

		public static final int color_F5F5F5 = 2131034195;

		public static final int color_FF884D = 2131034196;

		public static final int color_FFA64D = 2131034197;

		public static final int color_FFAD33 = 2131034198;

		public static final int color_bg_app = 2131034199;

		public static final int color_cce64545 = 2131034200;

		public static final int color_f2f2f2 = 2131034201;

		public static final int color_f7f7f7 = 2131034202;

		public static final int color_ff000000 = 2131034203;

		public static final int color_ffb3d1ff = 2131034204;

		public static final int color_fffafcff = 2131034205;

		public static final int color_home_weather_share_bg = 2131034206;

		public static final int dark_gray = 2131034208;

		public static final int dark_gray_button_pressed = 2131034209;

		public static final int darkgray = 2131034210;

		public static final int default_circle_indicator_fill_color = 2131034211;

		public static final int default_circle_indicator_page_color = 2131034212;

		public static final int default_circle_indicator_stroke_color = 2131034213;

		public static final int gray = 2131034268;

		public static final int gray_background_color = 2131034269;

		public static final int gray_divider_line = 2131034270;

		public static final int gray_nap_edit = 2131034271;

		public static final int gray_record_operate_item = 2131034272;

		public static final int gray_seekbar = 2131034273;

		public static final int gray_tab = 2131034274;

		public static final int menu_bg = 2131034319;

		public static final int orange = 2131034379;

		public static final int red = 2131034390;

		public static final int selection_divider_color = 2131034397;

		public static final int transparent = 2131034409;

		public static final int white = 2131034418;

		public static final int yellow = 2131034419;

		public static final int yellow_hot = 2131034420;

		private color() {
		}
	}
}
