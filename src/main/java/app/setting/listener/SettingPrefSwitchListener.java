/*
 * Stores the switch's checked state as a boolean preference, with no other side effect.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import com.zalnevan.weather.module.setting.SettingActivity;
import app.preference.PreferenceHelper;

public final class SettingPrefSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public SettingPrefSwitchListener(SettingActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity ref = activity;
        // The key is read from the activity on every change, so the preference always lands under
        // the activity's current key.
        PreferenceHelper.booleanPrefs.put(ref.personalizedRecommendKey, isChecked);
    }
}
