/*
 * Opens a WeatherAlertDialog for the tapped row of the card's pre-alert list, storing it on the
 * card so the next tap can replace it.
 */
package app.card.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard
import com.zalnevan.weather.home.module.main.dialog.WeatherAlertDialog
import com.zalnevan.weather.module.weather.objects.weather.PreAlert
import app.logger.Logger

class AlertItemClickListener(
    private val card: ConditionViewCard
) : BaseRecyclerAdapter.ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val item = card.preAlertAdapter?.getItem(position) as PreAlert? ?: return
        try {
            val context = card.context
            // Only a FragmentActivity context supplies the fragment manager the dialog needs; any
            // other context ignores the tap.
            if (context == null || context !is FragmentActivity) return
            val alertDialog = card.alertDialog
            // Only an added dialog is dismissed, allowing state loss; any failure in this block is
            // logged rather than thrown.
            if (alertDialog != null && alertDialog.isAdded) {
                card.alertDialog?.dismissAllowingStateLoss()
                card.alertDialog = null
            }
            card.alertDialog = WeatherAlertDialog()
            card.alertDialog?.setAlertData(item)
            card.alertDialog?.show(context.supportFragmentManager, "alert")
        } catch (t: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", t)
        }
    }
}
