/*
 * Handles a debounced retry tap on the live-index view. With no network it shows a retry tip toast
 * and stops. Otherwise it runs the action carried by the view's lunar info, if there is one.
 */
package app.forty

import android.content.Context
import android.view.View
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherLiveIndexView
import com.dordenia.common.utils.NetworkUtils

class NetworkRetryClickListener(
    private val context: Context,
    private val liveIndexView: FortyWeatherLiveIndexView
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(R.string.app_string_network_retry_tips)
            return
        }
        val lunarInfo = liveIndexView.lunarInfo
        val action = lunarInfo?.action
        action?.perform(context)
    }

}
