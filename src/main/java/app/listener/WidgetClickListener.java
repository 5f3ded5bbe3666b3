/*
 * Dispatches clicks through a switch on the field named size, casting the shared target to that
 * case's type. The actions are finishing a widget configuration after refreshing widgets, running
 * a dislike dialog's action, and switching tabs in a common tab layout. The others dismiss an
 * alert dialog, hand off to a feedback edit view, close the main feedback screen, and reset a
 * video load view. Sizes 0 to 5 each have a case, and any other value falls to the video branch.
 * Several branches catch any Throwable and only log it under the same tag.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalnevan.feedback.activity.FeedbackMainActivity;
import com.zalnevan.feedback.widget.FeedbackEditView;
import com.zalnevan.weather.home.module.main.dialog.WeatherAlertDialog;
import com.zalnevan.weather.home.tab.CommonTabLayout;
import com.zalnevan.weather.module.widget.config.AppWidgetConfigure;

import activity.ActivityStack;
import advert.DislikeDialog;
import app.logger.Logger;
import app.util.AppUtils;
import brivolor.VideoLoadView;
import widget.WidgetUtils;

/**
 * Click listener shared by several owners; {@code size} selects what {@code target} is.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final int size;
    public final Object target;

    public WidgetClickListener(Object target, int size) {
        this.size = size;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.size) {
            case 5: {
                AppWidgetConfigure appWidgetConfigure = (AppWidgetConfigure) target;
                AppUtils.checkParameterNotNull(appWidgetConfigure, "this$0");
                // AppUtils.application must be set before this click. If it is null, the branch
                // throws instead of finishing.
                Context context = AppUtils.application;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    try {
                        WidgetUtils widgetUtils = WidgetUtils.INSTANCE;
                        // The update runs only when hasWidgets returns true. Any failure is logged
                        // and does not block the result below.
                        if (widgetUtils.hasWidgets(applicationContext)) {
                            widgetUtils.update(applicationContext, true);
                        }
                    } catch (Throwable e) {
                        Logger.error("Utils.runSafety", e);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("appWidgetId", appWidgetConfigure.getAppWidgetId());
                    // -1 is Activity.RESULT_OK. The Intent returns the widget id under
                    // appWidgetId, the extra a widget host reads back from a configuration
                    // activity.
                    appWidgetConfigure.setResult(-1, intent);
                    appWidgetConfigure.finish();
                    break;
                } else {
                    AppUtils.throwUninitialized("application");
                    // throw null raises NullPointerException if throwUninitialized returns, so
                    // this branch never falls through to the next case.
                    throw null;
                }
            }
            case 2: {
                DislikeDialog dislikeDialog = (DislikeDialog) target;
                AppUtils.checkParameterNotNull(dislikeDialog, "this$0");
                try {
                    DislikeDialog.ClickListener clickListener = dislikeDialog.clickListener;
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    // This runs after the click listener inside the same try, so an exception from
                    // the listener skips the prompt activity and is only logged.
                    dislikeDialog.startPersonalizePromptActivity();
                } catch (Throwable e) {
                    Logger.error("Utils.runSafety", e);
                }
                break;
            }
            case 4: {
                CommonTabLayout commonTabLayout = (CommonTabLayout) target;
                AppUtils.checkParameterNotNull(commonTabLayout, "this$0");
                ViewGroup tab = commonTabLayout.tabContainer;
                if (tab != null) {
                    try {
                        int indexOfChild = tab.indexOfChild(view);
                        // A new index is stored, passed with its tab entity to onTabSelect, and
                        // the tabs are redrawn. Tapping the current tab only fires onTabReselect,
                        // e.g. a tap on child 1 while currentTab is 1.
                        if (commonTabLayout.currentTab != indexOfChild) {
                            commonTabLayout.currentTab = indexOfChild;
                            CommonTabLayout.OnTabSelectListener selectTab = commonTabLayout.tabSelectListener;
                            if (selectTab != null) {
                                selectTab.onTabSelect(commonTabLayout.getTabEntity(indexOfChild));
                            }
                            commonTabLayout.updateTabViews(commonTabLayout.currentTab);
                        } else {
                            CommonTabLayout.OnTabSelectListener reselectTab = commonTabLayout.tabSelectListener;
                            if (reselectTab != null) {
                                reselectTab.onTabReselect(commonTabLayout.getTabEntity(indexOfChild));
                            }
                        }
                    } catch (Throwable e) {
                        Logger.error("Utils.runSafety", e);
                    }
                    break;
                }
                break;
            }
            // The dialog closes even if its host has already saved state.
            case 3: {
                ((WeatherAlertDialog) target).dismissAllowingStateLoss();
                break;
            }
            case 1: {
                FeedbackEditView.handleClick((FeedbackEditView) target);
                break;
            }
            case 0: {
                FeedbackMainActivity feedbackMainActivity = (FeedbackMainActivity) target;
                AppUtils.checkParameterNotNull(feedbackMainActivity, "this$0");
                ActivityStack.finishActivity(feedbackMainActivity);
                break;
            }
            // Any size outside 0 to 5 lands here. The view is reset before its reload callback
            // runs, so the callback sees the reset state.
            default: {
                VideoLoadView videoLoadView = (VideoLoadView) target;
                AppUtils.checkParameterNotNull(videoLoadView, "this$0");
                videoLoadView.resetState();
                VideoLoadView.Callback loadViewClickedCallback = videoLoadView.callback;
                if (loadViewClickedCallback != null) {
                    loadViewClickedCallback.onReloadClick();
                    break;
                }
                break;
            }
        }
    }
}
