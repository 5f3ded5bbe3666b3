/*
 * Performs one deferred UI action for each type value given at construction, casting target to the
 * class that branch expects. The branches refresh feedback images, load a text-chain ad, and start
 * a marquee. Others leave the splash screen for province selection or jump the fifteen-day pager
 * to a pending date. The rest scroll, preload, resume and animate views, play the current playlist
 * item, or reset a video seek bar.
 */
package app.ui.callbacks;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import app.common.WidgetHelper;
import miderel.NewsFlowToastExpandListener;
import miderel.NewsFlowToastHideListener;
import playlist.PlaylistController;
import app.preference.PreferenceHelper;
import app.util.AppUtils;
import brivolor.CloudVideoPlayer;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.zalnevan.feedback.widget.FeedbackEditView;
import com.zalnevan.weather.advertise.textchain.BaiTextChainAdView;
import com.zalnevan.weather.common.widget.MarqueeTextView;
import com.zalnevan.weather.databinding.ActivityFifteenDaysBinding;
import com.zalnevan.weather.entry.SplashActivity;
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity;
import com.zalnevan.weather.home.module.forty.FortyFragment;
import com.zalnevan.weather.home.module.main.HomeFragment;
import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard;
import com.zalnevan.weather.home.news.widget.CircleBallAnimView;
import com.zalnevan.weather.home.news.widget.NewsFlowToastView;
import com.zalnevan.weather.module.citys.ChooseProvinceActivity;

public final class RunnableTask implements Runnable {
    public final int type;
    public final Object target;

    public RunnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Values 0 to 10 each pick one branch, and any other value is treated as the video player
        // case, so a mismatched target throws ClassCastException.
        switch (this.type) {
            case 0:
                FeedbackEditView feedbackEditView = (FeedbackEditView) this.target;
                AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
                feedbackEditView.refreshImages();
                return;
            case 1:
                BaiTextChainAdView baiTextChainAdView = (BaiTextChainAdView) this.target;
                AppUtils.checkParameterNotNull(baiTextChainAdView, "this$0");
                // Nothing happens while the view is paused or a load is already in progress.
                if (!baiTextChainAdView.isPaused && !baiTextChainAdView.isLoading) {
                    // The view is hidden when there is no ad manager, or when the stored dislike
                    // time falls on the same day as now.
                    if (baiTextChainAdView.nativeManager == null || WidgetHelper.isSameDayMillis(PreferenceHelper.BooleanPrefs.getLong("sp_advertise_click_dislike_index_text_chain", 0L), System.currentTimeMillis())) {
                        baiTextChainAdView.setVisibility(View.GONE);
                        return;
                    }
                    // isLoading is set before the request, so a second run of this task skips the
                    // load while this one is pending.
                    baiTextChainAdView.isLoading = true;
                    BaiduNativeManager baiduNativeManager = baiTextChainAdView.nativeManager;
                    if (baiduNativeManager == null) {
                        return;
                    }
                    baiduNativeManager.loadFeedAd(null, baiTextChainAdView.adListener);
                    return;
                }
                return;
            case 2:
                MarqueeTextView marqueeTextView = (MarqueeTextView) this.target;
                AppUtils.checkParameterNotNull(marqueeTextView, "this$0");
                marqueeTextView.startScroll();
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashActivity.Launcher launcher = SplashActivity.launcher;
                AppUtils.checkParameterNotNull(splashActivity, "this$0");
                String str = splashActivity.startOrigin;
                // Opens province selection with automatic location requested and the original
                // start origin passed on, then closes the splash screen with a fade.
                Intent intent = new Intent(splashActivity, ChooseProvinceActivity.class);
                intent.putExtra("start_origin_key", str);
                intent.putExtra("args_auto_locate", true);
                splashActivity.startActivity(intent);
                splashActivity.finishWithFade();
                return;
            case 4:
                FifteenDaysActivity fifteenDaysActivity = (FifteenDaysActivity) this.target;
                FifteenDaysActivity.Starter starter = FifteenDaysActivity.starter;
                AppUtils.checkParameterNotNull(fifteenDaysActivity, "this$0");
                final long j = fifteenDaysActivity.targetDateMillis;
                // A value of 0 or less means no date is pending.
                if (j <= 0) {
                    return;
                }
                // The pending date is cleared before use, so it is applied only once, even if no
                // page matches it.
                fifteenDaysActivity.targetDateMillis = -1L;
                String formatDate = WidgetHelper.formatDate(j, "MM/dd");
                if (formatDate != null) {
                    // Pages are looked up by a MM/dd key. A missing key gives -1 and the pager
                    // stays where it is; otherwise it jumps without animation.
                    Number number = (Integer) fifteenDaysActivity.dateIndexMap.get(formatDate);
                    final int intValue = number == null ? -1 : number.intValue();
                    if (intValue >= 0) {
                        ((ActivityFifteenDaysBinding) fifteenDaysActivity.getBinding()).viewPager.setCurrentItem(intValue, false);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((FortyFragment) this.target).scrollToTopPosition(0L);
                return;
            case 6:
                HomeFragment homeFragment = (HomeFragment) this.target;
                AppUtils.checkParameterNotNull(homeFragment, "this$0");
                homeFragment.preloadWeatherFragment();
                homeFragment.pauseFragmentAdvertise();
                return;
            case 7:
                FifteenDayViewCard fifteenDayViewCard = (FifteenDayViewCard) this.target;
                AppUtils.checkParameterNotNull(fifteenDayViewCard, "this$0");
                fifteenDayViewCard.resumeTextChainAd();
                return;
            case 8:
                CircleBallAnimView circleBallAnimView = (CircleBallAnimView) this.target;
                AppUtils.checkParameterNotNull(circleBallAnimView, "this$0");
                // Both flags are reset before the animator starts again, so the view's animation
                // state is cleared first.
                circleBallAnimView.isStarted = false;
                circleBallAnimView.reversed = false;
                circleBallAnimView.animator.start();
                return;
            case 9:
                final NewsFlowToastView newsFlowToastView = (NewsFlowToastView) this.target;
                AppUtils.checkParameterNotNull(newsFlowToastView, "this$0");
                // Animates a value from 1 to 0 over 300 ms. The update listener gets each value,
                // and the other listener is notified at the animator's lifecycle events.
                ValueAnimator duration = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(300L);
                duration.addUpdateListener(new NewsFlowToastExpandListener(newsFlowToastView));
                duration.addListener(new NewsFlowToastHideListener(newsFlowToastView));
                duration.start();
                return;
            case 10:
                PlaylistController playlistController = (PlaylistController) this.target;
                AppUtils.checkParameterNotNull(playlistController, "this$0");
                playlistController.playCurrent();
                return;
            default:
                CloudVideoPlayer cloudVideoPlayer = (CloudVideoPlayer) this.target;
                AppUtils.checkParameterNotNull(cloudVideoPlayer, "this$0");
                ProgressBar progressBar = cloudVideoPlayer.getSeekBar();
                // If there is no seek bar, nothing is reset.
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(0);
                return;
        }
    }
}
