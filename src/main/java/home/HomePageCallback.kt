/*
 * Runs after the popup flow. It checks for an app update, and when showPendingDialog(true) returns
 * false it decides whether to ask the launcher to pin the home-screen widget. The decision reads
 * and updates request stamps and a request count kept in PreferenceHelper.
 */
package home

import com.zalnevan.weather.home.HomePageActivity
import app.common.WidgetHelper
import popup.PopupController
import app.preference.PreferenceHelper
import app.update.AppUpdateChecker
import app.util.AppUtils
import widget.WidgetUtils

class HomePageCallback(
    private val activity: HomePageActivity
) : PopupController.Callback {

    override fun onResult() {
        activity.appUpdateChecker.checkUpdate(
            false,
            object : AppUpdateChecker.UpdateCallback {
                override fun onFinished() {
                    if (!activity.showPendingDialog(true)) {
                        var mayRequestWidget = false
                        val sp = PreferenceHelper
                        // On that day only the last-request time is stamped; the count is left
                        // untouched.
                        if (WidgetHelper.today(
                                sp.getLong("new_or_upgrade_set_time_key", 0L),
                                System.currentTimeMillis()
                            )
                        ) {
                            //新安装或升级今天不请求加桌面组件
                            sp.putLong(
                                "sp_request_pin_app_widget_last_time",
                                System.currentTimeMillis()
                            )
                        } else if (!WidgetUtils.hasWidgets(AppUtils.application.applicationContext) && sp.getInt(
                                "sp_request_pin_app_widget_total_times",
                                0
                            ) < 1
                        ) {
                            // Reached only when no widget is placed and the stored count is below
                            // 1; a request stamped today still blocks it. Example: count 0, last
                            // stamp yesterday, no widget, so a request is made.
                            if (!WidgetHelper.today(
                                    sp.getLong("sp_request_pin_app_widget_last_time"),
                                    System.currentTimeMillis()
                                )
                            ) {
                                mayRequestWidget = true
                            }
                        }

                        if (mayRequestWidget) {
                            // The stamp and count change only when requestPinWidget returns true.
                            // A refused or unsupported request leaves both unchanged, so it is
                            // tried again on a later run.
                            if (WidgetUtils.requestPinWidget(activity)) {
                                //添加桌面请求至少1天弹一次
                                sp.putLong(
                                    "sp_request_pin_app_widget_last_time",
                                    System.currentTimeMillis()
                                )
                                // Once the count reaches 1, the count check above fails, so a
                                // successful request is never repeated.
                                sp.putInt(
                                    "sp_request_pin_app_widget_total_times",
                                    sp.getInt("sp_request_pin_app_widget_total_times", 0) + 1
                                )
                            }
                        }

                    }
                }
            }
        )
    }

}
