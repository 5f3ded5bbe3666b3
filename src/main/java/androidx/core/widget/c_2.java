package androidx.core.widget;

import android.content.Intent;

import com.zalnevan.weather.entry.SplashActivity;
import com.zalnevan.weather.home.HomePageActivity;

import app.util.AppUtils;

/**
 * A posted task of the app's own screens (not a library class), chosen by type.
 */
public final class c_2 implements Runnable {
    public final int type;
    public final Object target;

    public c_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                ((SplashActivity) this.target).requestSplashAd();
                return;
            case 3:
                // A plain launch (no start origin): counted with the way it was opened.
                Intent intent = (Intent) this.target;
                AppUtils.logEvent("app_start", intent != null ? intent.getAction() : null);
                return;
            case 4:
                // The cold-start interaction ad, a second after the home page opened.
                ((HomePageActivity) this.target).showInteractionAd(true);
                return;
            default:
        }
    }
}
