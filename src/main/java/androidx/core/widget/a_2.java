package androidx.core.widget;

import com.zalnevan.weather.entry.SplashActivity;
import com.zalnevan.weather.home.HomePageActivity;
import com.zalnevan.weather.home.module.main.HomeFragment;
import com.zalnevan.weather.home.module.main.widget.WeatherTitleView;

import app.ui.callbacks.RunnableTask;
import playlist.PlaylistController;

/**
 * A posted task of the app's own screens (not a library class), chosen by type. The target must
 * be the class the matching case casts to; types above 10 go on to RunnableTask.
 */
public final class a_2 implements Runnable {
    public final int type;
    public final Object target;

    public a_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                // The splash was shown long enough: go on to the home page.
                ((SplashActivity) this.target).jumpToHomeIfReady();
                return;
            case 3:
                // After a notification click the home tab may already be current, so its new
                // arguments are handled here rather than on becoming visible.
                HomeFragment homeFragment = ((HomePageActivity) this.target).getHomeFragment();
                if (homeFragment != null && homeFragment.isAdded()) {
                    homeFragment.dealArguments();
                }
                return;
            case 6:
                WeatherTitleView.showDeviceTimeError((WeatherTitleView) this.target);
                return;
            case 11:
                // The end of the list was reached: playback is over.
                ((PlaylistController) this.target).release();
                return;
            default:
                new RunnableTask(this.target, this.type).run();
        }
    }
}
