package androidx.core.widget;

import com.zalnevan.weather.entry.SplashActivity;
import com.zalnevan.weather.home.HomePageActivity;
import com.zalnevan.weather.home.module.main.widget.WeatherTitleView;

import app.preference.PreferenceHelper;
import device.register.OaidManager;

/**
 * A posted task of the app's own screens (not a library class), chosen by type.
 */
public final class d_2 implements Runnable {
    public final int type;
    public final Object target;

    public d_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 4:
                // Device ids are registered only once the protocol was accepted.
                if (PreferenceHelper.BooleanPrefs.getBoolean("protocol_for_user_1.0", false)) {
                    OaidManager.INSTANCE.registerOaid((SplashActivity) this.target);
                }
                return;
            case 5:
                ((HomePageActivity) this.target).showInteractionAdNow();
                return;
            case 10:
                WeatherTitleView.showUpdateTime((WeatherTitleView) this.target);
                return;
            default:
        }
    }
}
