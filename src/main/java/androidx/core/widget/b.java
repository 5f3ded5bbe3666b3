package androidx.core.widget;

import com.zalnevan.weather.entry.SplashActivity;

/**
 * A posted task of the app's own screens (not a library class), chosen by type.
 */
public final class b implements Runnable {
    public final int type;
    public final Object target;

    public b(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.type == 4) {
            // Requests and shows the splash ads; the controller reports back through
            // SplashAdListener.onSplashAdComplete.
            ((SplashActivity) this.target).showSplashAd();
        }
    }
}
