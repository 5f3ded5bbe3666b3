/*
 * Click listener that acts on the type given at construction, with each value tied to one kind of
 * target. Type 0 forwards to the feedback view's listener and 1 dismisses the update dialog. Type
 * 2 refreshes home-screen widgets, then finishes the widget configuration screen with a result.
 * Type 3 records when the operator ad was closed and hides it. Any other value forwards to the
 * video control bar's callback.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import feedbackedit.FeedbackEditListener;
import app.logger.Logger;
import app.preference.PreferenceHelper;
import app.util.AppUtils;
import brivolor.VideoControlBar;
import widget.WidgetUtils;

import com.zalnevan.feedback.widget.FeedbackEditView;
import com.zalnevan.weather.module.update.AppUpdateDialog;
import com.zalnevan.weather.module.widget.config.AppWidgetConfigure;
import com.zalnevan.weather.operator.OperatorAdView;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeedbackEditView feedbackEditView = (FeedbackEditView) this.target;
                AppUtils.checkParameterNotNull(feedbackEditView, "this$0");
                FeedbackEditListener listener = feedbackEditView.listener;
                if (listener == null) {
                    return;
                }
                listener.onActionClick();
                return;
            case 1:
                ((AppUpdateDialog) this.target).dismissAllowingStateLoss();
                return;
            case 2:
                AppWidgetConfigure appWidgetConfigure = (AppWidgetConfigure) this.target;
                AppUtils.checkParameterNotNull(appWidgetConfigure, "this$0");
                // The application reference must be set before this click; if not,
                // throwUninitialized reports it and the click ends with an exception.
                Context context = AppUtils.application;
                if (context == null) {
                    AppUtils.throwUninitialized("application");
                    throw null;
                }
                Context applicationContext = context.getApplicationContext();
                AppUtils.checkExpressionNotNull(applicationContext, "application.applicationContext");
                // A failure while refreshing widgets is logged and swallowed, so the configuration
                // screen still returns its result and closes.
                try {
                    WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                    if (widgetUtils.hasWidgets(applicationContext)) {
                        widgetUtils.update(applicationContext, true);
                    }
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Utils.runSafety", th);
                }
                Intent intent = new Intent();
                intent.putExtra("appWidgetId", appWidgetConfigure.getAppWidgetId());
                // -1 is Activity.RESULT_OK, and the intent carries the widget id back to the
                // caller that started configuration.
                appWidgetConfigure.setResult(-1, intent);
                appWidgetConfigure.finish();
                return;
            case 3:
                OperatorAdView operatorAdView = (OperatorAdView) this.target;
                AppUtils.checkParameterNotNull(operatorAdView, "this$0");
                // Saves the close time in epoch milliseconds under this key, then hides the view.
                PreferenceHelper.BooleanPrefs.putLong("sp_home_operate_ad_close_key", System.currentTimeMillis());
                operatorAdView.setVisibility(View.GONE);
                return;
            default:
                VideoControlBar controlBar = (VideoControlBar) this.target;
                AppUtils.checkParameterNotNull(controlBar, "this$0");
                // The click is ignored when the bar is not clickable or has no callback.
                if (controlBar.clickable) {
                    VideoControlBar.Callback callback = controlBar.callback;
                    if (callback != null) {
                        callback.onAction();
                    }
                    return;
                }
                return;
        }
    }
}
