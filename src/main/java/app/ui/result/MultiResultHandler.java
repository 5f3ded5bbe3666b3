/*
 * Acts as event consumer, block handler and activity-result callback for several owners, with the
 * branch picked by the kind given at construction and the owner held as an untyped target. As an
 * event consumer, kind 0 reopens the home tab from a notification click, kind 1 forwards
 * voice-state changes and other kinds forward menu weather changes. As a result callback, kind 0
 * completes a permission request and other kinds deliver phone-change verification strings.
 * runBlock ignores kind and treats the target as a function to invoke.
 */
package app.ui.result;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.block.BlockHandler;
import app.block.CompletionCallback;
import app.event.EventConsumer;
import app.logger.Logger;
import app.util.AppUtils;

import com.zalnevan.uc.phone.JBUserCenterChangePhoneActivity;
import com.zalnevan.weather.common.rxevent.MenuWeatherDataChanged;
import com.zalnevan.weather.common.rxevent.WeatherVoiceStateChanged;
import com.zalnevan.weather.event.EventNotificationClick;
import com.zalnevan.weather.home.HomePageActivity;
import com.zalnevan.weather.home.module.main.CityWeatherFrag;
import com.zalnevan.weather.home.module.menu.MenuFragment;
import com.zalnevan.weather.module.weather.objects.weather.PreAlert;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import functions.NullaryFunction;
import permissions.PermissionRequester;

public final class MultiResultHandler implements ActivityResultCallback, EventConsumer, BlockHandler {
    /**
     * The same value steers both accept and onActivityResult, so kind 0 means a different owner
     * type in each one.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                HomePageActivity homePageActivity = (HomePageActivity) this.target;
                EventNotificationClick eventNotificationClick = (EventNotificationClick) obj;
                HomePageActivity.Launcher launcher = HomePageActivity.launcher;
                AppUtils.checkParameterNotNull(homePageActivity, "this$0");
                // A null event is ignored and the activity is left untouched.
                if (eventNotificationClick != null) {
                    // The alert and origin are stored first and read back after prepareStart, so
                    // the tab bundle carries whatever values the activity holds at that point.
                    homePageActivity.setPreAlert(eventNotificationClick.getPreAlert());
                    homePageActivity.setStartOrigin(eventNotificationClick.getOrigin());
                    homePageActivity.prepareStart();
                    Bundle bundle = new Bundle();
                    String str = homePageActivity.getStartOrigin();
                    // Each key is added only when its value is non-null, so the home tab sees a
                    // missing key rather than a null value.
                    if (str != null) {
                        bundle.putString("start_origin_key", str);
                    }
                    PreAlert preAlert = homePageActivity.getPreAlert();
                    if (preAlert != null) {
                        bundle.putSerializable("start_prealert_key", preAlert);
                    }
                    homePageActivity.switchTab("tab_home", bundle);
                    // The follow-up runs 100 ms later; a throw while scheduling it is logged and
                    // not passed back to the caller of accept.
                    try {
                        homePageActivity.runDelayed(new androidx.core.widget.a_2(homePageActivity, 3), 100L);
                        return;
                    } catch (Throwable th) {
                        Logger.errorWithThrowable("Utils.runSafety", th);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                ((CityWeatherFrag) this.target).onVoiceStateChanged((WeatherVoiceStateChanged) obj);
                return;
            default:
                ((MenuFragment) this.target).onMenuWeatherDataChanged((MenuWeatherDataChanged) obj);
                return;
        }
    }

    @Override
    public void runBlock(CompletionCallback completionCallback) {
        NullaryFunction block = (NullaryFunction) this.target;
        AppUtils.checkParameterNotNull(block, "$block");
        // The completion callback is signalled only after invoke returns; if the block throws, it
        // is skipped.
        block.invoke();
        completionCallback.onComplete();
    }

    @Override
    public void onActivityResult(Object object) {
        switch (this.kind) {
            case 0:
                PermissionRequester permissionRequester = (PermissionRequester) this.target;
                Map<String, Boolean> map = (Map) object;
                AppUtils.checkParameterNotNull(permissionRequester, "this$0");
                AppUtils.checkExpressionNotNull(map, "it");
                // parseResult splits the permission map into a Boolean and a list of names, and
                // handleResult then receives both.
                Pair<Boolean, List<String>> pair = permissionRequester.parseResult(map);
                permissionRequester.handleResult(pair.getFirst().booleanValue(), pair.getSecond());
                return;
            default:
                JBUserCenterChangePhoneActivity jBUserCenterChangePhoneActivity = (JBUserCenterChangePhoneActivity) this.target;
                ActivityResult activityResult = (ActivityResult) object;
                AppUtils.checkParameterNotNull(jBUserCenterChangePhoneActivity, "this$0");
                // -1 is Activity.RESULT_OK; on any other code the activity receives (null, null).
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    String ticket = null;
                    String randomStr = data != null ? data.getStringExtra("extra_random_str") : null;
                    Intent ticketData = activityResult.getData();
                    if (ticketData != null) {
                        ticket = ticketData.getStringExtra("extra_ticket_str");
                    }
                    jBUserCenterChangePhoneActivity.onVerifyResult(randomStr, ticket);
                    return;
                }
                jBUserCenterChangePhoneActivity.onVerifyResult(null, null);
                return;
        }
    }

    public MultiResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
