/*
 * One listener class serves two switches, chosen by kind. Kind 0 handles the resident-notification
 * switch on the settings screen, and any other kind handles the more-days switch on the widget
 * settings screen. Each branch stores the new state as a boolean preference, updates its screen,
 * and logs an analytics event.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import com.zalnevan.weather.module.setting.SettingActivity;
import com.zalnevan.weather.module.widget.setting.WidgetSettingActivity;
import com.dordenia.common.app.KiiBaseActivity;
import app.logger.Logger;
import app.preference.PreferenceHelper;
import app.util.AppUtils;
import widget.WidgetUtils;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the settings-activity branch and every other value selects the widget branch, so
     * the activity passed in must match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final KiiBaseActivity activity;

    public SettingSwitchListener(KiiBaseActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                SettingActivity ref = (SettingActivity) activity;
                PreferenceHelper.booleanPrefs.put("sp_resident_notification_setting_key", isChecked);
                Boolean notificationsEnabled = null;
                try {
                    notificationsEnabled = NotificationManagerCompat.from(ref).areNotificationsEnabled();
                } catch (Throwable e) {
                    // a failed lookup counts as disabled
                }
                // The screen is updated with both the system notification setting and the switch's
                // own state.
                ref.updateNotificationState(notificationsEnabled != null ? notificationsEnabled.booleanValue() : false, isChecked);
                String eventId = isChecked ? "cbl_tzl_kq" : "cbl_tzl_gb";
                AppUtils.INSTANCE.logEvent(eventId, null);
                break;
            }

            default: {
                WidgetSettingActivity ref = (WidgetSettingActivity) activity;
                PreferenceHelper.booleanPrefs.put("sp_widget_setting_more_day_enable_key", isChecked);
                ref.updateMoreDayVisibility(isChecked);
                try {
                    WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                    // Widgets are redrawn only when at least one exists; a failure is logged, and
                    // the analytics event below is still sent.
                    if (widgetUtils.hasWidgets(ref)) {
                        widgetUtils.update(ref, true);
                    }
                } catch (Throwable e) {
                    Logger.errorWithTag("Utils.runSafety", e);
                }
                String eventId = isChecked ? "xzj_drtq_on" : "xzj_drtq_off";
                // This event passes a second argument to logEvent, while the other events in these
                // listeners pass null.
                AppUtils.INSTANCE.logEvent(eventId, "normal_setting");
                break;
            }
        }
    }
}
