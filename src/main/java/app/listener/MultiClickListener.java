/*
 * Dispatches clicks through a switch on kind, and each case casts the shared target. The actions
 * are tab selection in a sliding tab layout, reload or retry on feedback and air-quality screens,
 * and dislike handling for two lower-left ad views. Others start a login, forward a cancel click
 * to the update dialog, dismiss a dialog, notify a video player's callback, and toggle play and
 * pause on a video load view. Kinds 0 to 9 each have a case, and any other value falls to the
 * video load view branch. Cases share no state; each reads and writes only its own target's
 * fields.
 */
package app.listener;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalnevan.feedback.activity.FeedbackMineActivity;
import com.zalnevan.feedback.widget.FeedbackLoadView;
import com.zalnevan.uc.login.JBUserCenterLoginActivity;
import com.zalnevan.weather.advertise.provider.bai.view.BaiAdLowerLeftView;
import com.zalnevan.weather.advertise.provider.self.view.SelfAdLowerLeftView;
import com.zalnevan.weather.home.module.aqi.AirQualityFragment;
import com.zalnevan.weather.home.module.fifteen.widget.FifteenSlidingTabLayout;
import com.zalnevan.weather.home.module.main.LiveIndexDialog;
import com.zalnevan.weather.module.update.AppUpdateDialog;
import com.weather.lib_video.widget.CustomVideoView;

import adprovider.AdCallback;
import advertise.selfad.ViewDismissListener;
import app.loadview.LoadViewCallback;
import app.preference.PreferenceHelper;
import app.usercenter.LoginHelper;
import app.util.AppUtils;
import brivolor.CloudVideoPlayer;
import brivolor.VideoLoadView;

/**
 * Click listener shared by several owners; {@code kind} selects what {@code target} is.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 6: {
                FifteenSlidingTabLayout fifteenSlidingTabLayout = (FifteenSlidingTabLayout) target;
                AppUtils.checkParameterNotNull(fifteenSlidingTabLayout, "this$0");
                // indexOfChild returns -1 when the clicked view is not a direct child of
                // tabContainer. That case, like a missing pager, does nothing.
                int indexOfChild = fifteenSlidingTabLayout.tabContainer.indexOfChild(v);
                ViewPager viewPager = fifteenSlidingTabLayout.viewPager;
                if (viewPager != null && indexOfChild != -1) {
                    // Clicking a different tab moves the pager and fires onTabSelect. Clicking the
                    // current one leaves the pager as is and fires onTabReselect, e.g. tapping tab
                    // 2 while page 2 shows is a reselect.
                    if (viewPager.getCurrentItem() != indexOfChild) {
                        ViewPager currentPager = fifteenSlidingTabLayout.viewPager;
                        AppUtils.checkNotNullSimple(currentPager);
                        currentPager.setCurrentItem(indexOfChild);
                        FifteenSlidingTabLayout.OnTabSelectListener listener = fifteenSlidingTabLayout.tabSelectListener;
                        if (listener != null) {
                            listener.onTabSelect();
                        }
                    } else {
                        FifteenSlidingTabLayout.OnTabSelectListener reselectListener = fifteenSlidingTabLayout.tabSelectListener;
                        if (reselectListener != null) {
                            reselectListener.onTabReselect();
                        }
                    }
                }

                break;
            }
            case 0: {
                FeedbackMineActivity feedbackMineActivity = (FeedbackMineActivity) target;
                AppUtils.checkParameterNotNull(feedbackMineActivity, "this$0");
                feedbackMineActivity.reload();
                break;
            }
            case 4: {
                SelfAdLowerLeftView adLowerLeftView = (SelfAdLowerLeftView) target;
                AppUtils.checkParameterNotNull(adLowerLeftView, "this$0");
                String advertiseKey = adLowerLeftView.advertiseNameKey;
                // isEmpty holds for a null or zero-length key, so unnamed ads record no dislike
                // time but are still dismissed.
                boolean isEmpty = (advertiseKey == null || advertiseKey.length() == 0 ? 1 : 0) != 0;
                if (!isEmpty) {
                    PreferenceHelper.prefs.putLong("sp_advertise_click_dislike_" + advertiseKey, System.currentTimeMillis());
                }
                ViewDismissListener viewDismissListener = adLowerLeftView.dislikeListener;
                if (viewDismissListener != null) {
                    viewDismissListener.onDismiss();
                }
                break;
            }
            case 2: {
                JBUserCenterLoginActivity jbUserCenterLoginActivity = (JBUserCenterLoginActivity) target;
                AppUtils.checkParameterNotNull(jbUserCenterLoginActivity, "this$0");
                LoginHelper login = jbUserCenterLoginActivity.loginHelper;
                // loginHelper is used without a null check, so the activity must have set it
                // before this click.
                login.startLogin();
                break;
            }
            case 8: {
                // Kind 8 is the cancel counterpart of MenuClickListener kind 3, which calls
                // AppUpdateDialog.confirmClick.
                AppUpdateDialog.cancelClick((AppUpdateDialog) target, v);
                break;
            }
            case 1: {
                FeedbackLoadView feedbackLoadView = (FeedbackLoadView) target;
                AppUtils.checkParameterNotNull(feedbackLoadView, "this$0");
                LoadViewCallback loadViewCallback = feedbackLoadView.loadViewCallback;
                if (loadViewCallback != null) {
                    // Retry is requested only through the load view's callback. With none set, the
                    // click does nothing.
                    loadViewCallback.onRetry();
                }
                break;
            }
            case 5: {
                AirQualityFragment.invokeRetryClick((AirQualityFragment) target, v);
                break;
            }
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state. That dismissal is not kept if the state is later restored.
            case 7: {
                ((LiveIndexDialog) target).dismissAllowingStateLoss();
                break;
            }
            case 9: {
                CloudVideoPlayer videoPlayer = (CloudVideoPlayer) target;
                AppUtils.checkParameterNotNull(videoPlayer, "this$0");
                // The player does not start itself here; starting is left to whatever callback it
                // holds.
                CloudVideoPlayer.PlayerCallback playerCallback = videoPlayer.getCallback();
                if (playerCallback != null) {
                    playerCallback.onPlay();
                }
                break;
            }
            case 3: {
                // Unlike kind 4, this ad view hides itself and reports onAdClose instead of
                // calling a dismiss listener.
                BaiAdLowerLeftView adLowerLeftView = (BaiAdLowerLeftView) target;
                AppUtils.checkParameterNotNull(adLowerLeftView, "this$0");
                String advertiseKey = adLowerLeftView.advertiseNameKey;
                boolean isEmpty = (advertiseKey == null || advertiseKey.length() == 0 ? 1 : 0) != 0;
                if (!isEmpty) {
                    PreferenceHelper.prefs.putLong("sp_advertise_click_dislike_" + advertiseKey, System.currentTimeMillis());
                }
                // 4 is View.INVISIBLE: the ad disappears but keeps its layout space, and then its
                // listener is told it closed.
                adLowerLeftView.setVisibility(4);
                AdCallback adListener = adLowerLeftView.advertiseListener;
                if (adListener != null) {
                    adListener.onAdClose();
                }
                break;
            }
            // Any kind outside 0 to 9 lands here. A playing video is paused; otherwise it is
            // rewound if finished and started. The play-state UI is refreshed on every path.
            default: {
                VideoLoadView videoLoadView = (VideoLoadView) target;
                AppUtils.checkParameterNotNull(videoLoadView, "this$0");
                CustomVideoView videoView = videoLoadView.videoView;
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        CustomVideoView playingView = videoLoadView.videoView;
                        AppUtils.checkNotNullSimple(playingView);
                        playingView.pause();
                    } else {
                        // A finished video is rewound first. The completed flag is cleared even
                        // when an ongoing seek skips the rewind below.
                        if (videoLoadView.isCompleted) {
                            videoLoadView.isCompleted = false;
                            CustomVideoView resetView = videoLoadView.videoView;
                            if (resetView != null && !videoLoadView.isSeeking) {
                                // The duration is read once and written into the total-time label.
                                // The current-time label is reset to formatTime(0).
                                int endTime = resetView.getDuration();
                                ProgressBar progressBar = videoLoadView.progressBar;
                                if (progressBar != null) {
                                    progressBar.setProgress(0);
                                    CustomVideoView seekView = videoLoadView.videoView;
                                    if (seekView != null) {
                                        // The seek to position 0 happens only when a progress bar
                                        // exists, since it sits inside that check.
                                        seekView.seekTo(0);
                                    }

                                    CustomVideoView bufferView = videoLoadView.videoView;
                                    AppUtils.checkNotNullSimple(bufferView);
                                    int bufferPercentage = bufferView.getBufferPercentage();
                                    ProgressBar bar = videoLoadView.progressBar;
                                    AppUtils.checkNotNullSimple(bar);
                                    // The buffer percentage is multiplied by 10 for the secondary
                                    // progress, e.g. 45 becomes 450.
                                    bar.setSecondaryProgress(bufferPercentage * 10);
                                }

                                TextView currentTimeView = videoLoadView.currentTimeView;
                                if (currentTimeView != null) {
                                    currentTimeView.setText(videoLoadView.formatTime(0));
                                }

                                TextView totalTimeView = videoLoadView.totalTimeView;
                                if (totalTimeView != null) {
                                    totalTimeView.setText(videoLoadView.formatTime(endTime));
                                }
                            }
                        }

                        CustomVideoView urlView = videoLoadView.videoView;
                        if (urlView != null) {
                            // The URL is set again before every start, both when resuming and
                            // after a rewind.
                            urlView.setVideoUrl(videoLoadView.videoUrl);
                        }

                        CustomVideoView startView = videoLoadView.videoView;
                        if (startView != null) {
                            startView.start();
                        }

                        Handler handler = videoLoadView.handler;
                        if (handler != null) {
                            // Message 4097 is posted to the view's handler after start is
                            // requested. What it does is defined by that handler.
                            handler.sendEmptyMessage(4097);
                        }
                    }
                }
                // This runs even when videoView is null, so the shown play state is refreshed on
                // every click.
                videoLoadView.refreshPlayState();
                break;
            }
        }

    }
}
