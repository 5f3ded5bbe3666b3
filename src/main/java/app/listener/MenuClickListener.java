/*
 * Dispatches one click to an owner chosen by an integer kind fixed at construction, casting the
 * stored target to that kind's type. The actions are toggling controls on a video player or load
 * view, finishing a feedback activity, recording an ad dislike and dismissing the ad, or handing
 * off to a menu fragment or update dialog. A kind that does not match the target's type throws
 * ClassCastException when clicked.
 */
package app.listener;

import android.view.View;

import com.zalnevan.feedback.activity.FeedbackMineActivity;
import com.zalnevan.weather.advertise.provider.self.view.SelfAdImageTextView;
import com.zalnevan.weather.home.module.menu.MenuFragment;
import com.zalnevan.weather.module.update.AppUpdateDialog;

import activity.ActivityStack;
import advertise.selfad.ViewDismissListener;
import app.preference.PreferenceHelper;
import app.util.AppUtils;
import brivolor.CloudVideoPlayer;
import brivolor.VideoLoadView;

/**
 * Click listener shared by several owners; {@code kind} selects what {@code target} is.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 to 4 each pick a type. The default, though written second, covers every other
        // kind and treats the target as a VideoLoadView.
        switch (this.kind) {
            case 4: {
                CloudVideoPlayer player = (CloudVideoPlayer) target;
                AppUtils.checkParameterNotNull(player, "this$0");
                // A click hides controls that are showing and shows them otherwise.
                if (player.getControlsShown()) {
                    player.hideControls();
                } else {
                    player.showControls();
                }
                break;
            }
            default: {
                VideoLoadView videoLoadView = (VideoLoadView) target;
                AppUtils.checkParameterNotNull(videoLoadView, "this$0");
                if (videoLoadView.isControlsShown) {
                    videoLoadView.hideControls();
                } else {
                    videoLoadView.showControls();
                }
                break;
            }
            case 0: {
                FeedbackMineActivity feedbackMineActivity = (FeedbackMineActivity) target;
                AppUtils.checkParameterNotNull(feedbackMineActivity, "this$0");
                ActivityStack.finishActivity(feedbackMineActivity);
                break;
            }
            case 1: {
                SelfAdImageTextView adImageTextView = (SelfAdImageTextView) target;
                AppUtils.checkParameterNotNull(adImageTextView, "this$0");
                String advertiseKey = adImageTextView.advertiseNameKey;
                // isEmpty is true for a null or zero-length key. Only a named ad gets its dislike
                // time stored, e.g. key "top" is stored under "sp_advertise_click_dislike_top".
                boolean isEmpty = (advertiseKey != null && advertiseKey.length() != 0 ? 0 : 1) != 0;
                if (!isEmpty) {
                    PreferenceHelper.prefs.putLong("sp_advertise_click_dislike_" + advertiseKey, System.currentTimeMillis());
                }
                // The dismiss callback runs whether or not a time was stored. With no listener
                // set, the click only records the time.
                ViewDismissListener viewDismissListener = adImageTextView.dislikeListener;
                if (viewDismissListener != null) {
                    viewDismissListener.onDismiss();
                    break;
                }
                break;
            }
            case 2: {
                ((MenuFragment) target).onEditButtonClicked(v);
                break;
            }
            case 3: {
                AppUpdateDialog.confirmClick((AppUpdateDialog) target, v);
                break;
            }
        }
    }
}
