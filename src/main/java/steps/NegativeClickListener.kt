/*
 * Handles the decline button of the protocol dialog: it dismisses the dialog, then tells the
 * StepRunner's callback, if one is set, that the launch was cancelled.
 */
package steps

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalnevan.weather.entry.protocol.ProtocolDialog

/**
 * Declining the protocol closes the app.
 */
class NegativeClickListener(
    private val dialog: ProtocolDialog,
    private val runner: StepRunner,
    private val fragmentManager: FragmentManager
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismissAllowingStateLoss()
        runner.cancel()
    }
}
