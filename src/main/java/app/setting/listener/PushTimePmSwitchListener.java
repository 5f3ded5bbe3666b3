/*
 * Handles the evening push-time switch. On each toggle it updates the activity's evening state,
 * stores the choice under its preference key, caches the current city read from the database, and
 * logs an analytics event picked by the new state, in that order.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import cache.CityCache;
import com.zalnevan.weather.module.setting.PushTimeActivity;
import com.dordenia.database.core.model.DBMenuCity;
import com.dordenia.database.core.room.AppDatabase;
import app.logger.Logger;
import app.preference.PreferenceHelper;
import app.util.AppUtils;

public final class PushTimePmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PushTimeActivity activity;

    public PushTimePmSwitchListener(PushTimeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updatePmState(isChecked, null, false);
        PreferenceHelper.booleanPrefs.put("sp_push_time_enable_pm_key", isChecked);

        //缓存一份
        DBMenuCity currentCity;
        try {
            // Any failure while reading the city is logged and turned into null, so the cache step
            // and the event logging still run.
            currentCity = AppDatabase.Companion.getInstance().getMenuCityDao().queryCurrentCity();
        } catch (Throwable e) {
            Logger.errorWithTag("Utils.runSafety", e);
            currentCity = null;
        }

        CityCache.save(currentCity);

        String eventId = isChecked ? "cbl_wjtx_kq" : "cbl_wjtx_gb";
        AppUtils.INSTANCE.logEvent(eventId, null);
    }
}
