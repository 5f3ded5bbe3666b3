package steps

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalnevan.weather.entry.protocol.ProtocolDialog

/**
 * Declining the first protocol dialog asks once more; declining that closes the app.
 */
class NegativeClickListener(
    private val dialog: ProtocolDialog,
    private val runner: StepRunner,
    private val fragmentManager: FragmentManager
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        if (dialog.dialogType == 0) {
            val second = ProtocolDialog().setDialogType(1)
            second.setCancelOutside(false)
            second.setNegativeClickListener(NegativeClickListener(second, runner, fragmentManager))
            second.setPositiveClickListener(PositiveClickListener(second, runner))
            second.show(fragmentManager, "protocol_second")
        } else {
            runner.cancel()
        }
    }
}
