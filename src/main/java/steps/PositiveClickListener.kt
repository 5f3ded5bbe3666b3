package steps

import android.view.View
import app.preference.PreferenceHelper
import app.util.AppUtils
import com.zalnevan.weather.WeatherApplication
import com.zalnevan.weather.entry.protocol.ProtocolDialog

/**
 * Accepting the protocol stores the consent, tells AMap and goes on with the launch.
 */
class PositiveClickListener(
    private val dialog: ProtocolDialog,
    private val runner: StepRunner
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PreferenceHelper.booleanPrefs.putBoolean("protocol_for_user_1.0", true)
        WeatherApplication.agreeMapPrivacy(AppUtils.application)
        dialog.dismissAllowingStateLoss()
        runner.proceed()
    }
}
