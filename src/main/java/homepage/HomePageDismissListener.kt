package homepage

import android.content.DialogInterface
import com.zalnevan.weather.home.HomePageActivity

/**
 * The exit dialog closed: the next back press may show it again.
 */
class HomePageDismissListener(private val activity: HomePageActivity) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        activity.exitDialog = null
    }
}
