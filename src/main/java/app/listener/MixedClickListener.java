/*
 * Handles clicks for three owners chosen by kind. Kind 1 copies the feedback contact number to the
 * clipboard through the stored Context, and kind 0 opens FeedbackMineActivity from
 * FeedbackMainActivity. Any other kind records a dislike time for a large-image ad and dismisses
 * it. The target must match the kind's cast, or the click throws ClassCastException.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.ToastUtils;
import com.zalnevan.feedback.activity.FeedbackMainActivity;
import com.zalnevan.feedback.activity.FeedbackMineActivity;
import com.zalnevan.feedback.widget.FeedbackEditView;
import com.zalnevan.weather.advertise.provider.self.view.SelfAdBigImageView;

import advertise.selfad.ViewDismissListener;
import app.preference.PreferenceHelper;
import feedback.FeedbackInfo;
import app.common.CommonUtils;
import app.util.AppUtils;

/**
 * Click listener shared by several owners; {@code kind} selects what {@code target} is.
 */
public final class MixedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MixedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Context context = (Context) target;
                AppUtils.checkParameterNotNull(context, "$context");
                String copyText = FeedbackInfo.INSTANCE.getContactNumber();
                // Clipboard errors are caught and passed to CommonUtils.createFailure. A failed
                // copy or a missing clipboard service does not stop the toast below, which shows
                // on every path.
                try {
                    Object systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    if (clipboardManager != null) {
                        ClipData clipData = ClipData.newPlainText(null, copyText);
                        clipboardManager.setPrimaryClip(clipData);
                    }
                } catch (Throwable e) {
                    CommonUtils.createFailure(e);
                }
                ToastUtils.show("已复制到剪切板");
                break;
            }
            case 0: {
                FeedbackMainActivity feedbackMainActivity = (FeedbackMainActivity) target;
                AppUtils.checkParameterNotNull(feedbackMainActivity, "this$0");
                // Launches FeedbackMineActivity through ActivityUtils.startActivitySafely, with
                // the main feedback activity as both the context and the Intent's source.
                com.dordenia.common.utils.ActivityUtils.startActivitySafely(feedbackMainActivity, new Intent(feedbackMainActivity, FeedbackMineActivity.class));
                break;
            }
            default: {
                SelfAdBigImageView imageView = (SelfAdBigImageView) target;
                AppUtils.checkParameterNotNull(imageView, "this$0");
                String advertiseKey = imageView.advertiseNameKey;
                // A null or empty advertiseNameKey skips storing the dislike timestamp. The
                // dismiss listener is still called if one is set.
                boolean isEmpty = (advertiseKey != null && advertiseKey.length() != 0 ? 0 : 1) != 0;
                if (!isEmpty) {
                    // Uses the same dislike key prefix as the other ad listeners here, so a view
                    // named "x" writes sp_advertise_click_dislike_x.
                    PreferenceHelper.prefs.putLong("sp_advertise_click_dislike_" + advertiseKey, System.currentTimeMillis());
                }
                ViewDismissListener viewDismissListener = imageView.dislikeListener;
                if (viewDismissListener != null) {
                    viewDismissListener.onDismiss();
                }
            }
        }
    }
}
