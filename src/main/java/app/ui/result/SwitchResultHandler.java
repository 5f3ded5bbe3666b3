/*
 * Handles events and activity results for several owners, with the branch chosen by the kind given
 * at construction. As an event consumer, kind 0 closes a condition card's open alert dialog on a
 * notification click, kind 1 forwards page changes to the menu, and other kinds show or hide the
 * settings screen's new-version tag from a stored flag. As a result callback, kind 0 completes a
 * permission request given as a name-to-Boolean map, and other kinds act on a Boolean result using
 * the helper's stored captureUri.
 */
package app.ui.result;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import app.event.EventConsumer;
import app.logger.Logger;
import app.preference.PreferenceHelper;
import app.util.AppUtils;

import com.zalnevan.uc.helper.JBUserCenterPLHelper;
import com.zalnevan.weather.common.rxevent.VersionStateChangedEvent;
import com.zalnevan.weather.databinding.ActivityMainSettingBinding;
import com.zalnevan.weather.event.EventNotificationClick;
import com.zalnevan.weather.event.EventPageChanged;
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard;
import com.zalnevan.weather.home.module.menu.MenuFragment;
import com.zalnevan.weather.module.setting.SettingActivity;
import com.dordenia.common.app.KiiBaseDialog;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import permissions.PermissionRequester;

public final class SwitchResultHandler implements ActivityResultCallback, EventConsumer {
    /**
     * The same value selects the branch in both accept and onActivityResult.
     */
    public final int kind;
    public final Object target;

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ConditionViewCard conditionViewCard = (ConditionViewCard) this.target;
                EventNotificationClick eventNotificationClick = (EventNotificationClick) obj;
                AppUtils.checkParameterNotNull(conditionViewCard, "this$0");
                try {
                    Fragment dialogFragment = conditionViewCard.alertDialog;
                    // Only a dialog that is still added gets dismissed; a detached or missing one
                    // leaves the field as it is.
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        KiiBaseDialog kiiBaseDialog = conditionViewCard.alertDialog;
                        if (kiiBaseDialog != null) {
                            // dismissAllowingStateLoss does not throw if the host has already
                            // saved its state; the field is then cleared so a later click finds
                            // nothing to dismiss.
                            kiiBaseDialog.dismissAllowingStateLoss();
                        }
                        conditionViewCard.alertDialog = null;
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Utils.runSafety", th);
                    return;
                }
            case 1:
                ((MenuFragment) this.target).onPageChangedEvent((EventPageChanged) obj);
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) this.target;
                VersionStateChangedEvent versionStateChangedEvent = (VersionStateChangedEvent) obj;
                AppUtils.checkParameterNotNull(settingActivity, "this$0");
                // The stored flag defaults to false, so with no saved value the tag is hidden; 0
                // is View.VISIBLE and 8 is View.GONE.
                if (PreferenceHelper.BooleanPrefs.getBoolean("sp_app_has_new_update_key", false)) {
                    ((ActivityMainSettingBinding) settingActivity.getBinding()).mainSettingWidgetNewVersionTag.setVisibility(0);
                    return;
                } else {
                    ((ActivityMainSettingBinding) settingActivity.getBinding()).mainSettingWidgetNewVersionTag.setVisibility(8);
                    return;
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                PermissionRequester permissionRequester = (PermissionRequester) this.target;
                Map<String, Boolean> map = (Map) obj;
                AppUtils.checkParameterNotNull(permissionRequester, "this$0");
                AppUtils.checkExpressionNotNull(map, "it");
                Pair<Boolean, List<String>> pair = permissionRequester.parseResult(map);
                permissionRequester.handleResult(pair.getFirst().booleanValue(), pair.getSecond());
                return;
            default:
                JBUserCenterPLHelper jBUserCenterPLHelper = (JBUserCenterPLHelper) this.target;
                Boolean bool = (Boolean) obj;
                AppUtils.checkParameterNotNull(jBUserCenterPLHelper, "this$0");
                AppUtils.checkExpressionNotNull(bool, "it");
                // Success needs both a true result and a non-null captureUri; in any other case
                // the helper's callback receives null.
                if (bool.booleanValue() && jBUserCenterPLHelper.captureUri != null) {
                    // With cropping on, captureUri goes to the crop launcher instead of
                    // handleImageResult.
                    if (jBUserCenterPLHelper.cropEnabled) {
                        jBUserCenterPLHelper.cropLauncher.launch(jBUserCenterPLHelper.captureUri);
                        return;
                    } else {
                        jBUserCenterPLHelper.handleImageResult(jBUserCenterPLHelper.captureUri);
                        return;
                    }
                } else {
                    JBUserCenterPLHelper.Callback callback = jBUserCenterPLHelper.callback;
                    if (callback != null) {
                        callback.onResult(null);
                        return;
                    }
                    return;
                }
        }
    }

    public SwitchResultHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
