/*
 * Opens BrivoLorActivity when the video card is clicked, passing the card's satellite image URLs
 * as frame images. With no network it only shows a toast. If any link from the card control to the
 * satellites list is null, the click does nothing.
 */
package app.card.click

import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.ToastUtils
import com.zalnevan.weather.home.module.main.card.impl.VideoInfoViewCard
import com.weather.lib_video.BrivoLorActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.NetworkUtils

class BrivoLorClickListener(private val card: VideoInfoViewCard) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        if (!NetworkUtils.isNetworkAvailable(card.context)) {
            ToastUtils.show("请连接网络")
            return
        }

        val viewCardInfo = card.mViewCardControl
        val weatherData = viewCardInfo?.weatherData
        val extras = weatherData?.extras
        val satellites = extras?.satellites
        if (satellites != null) {
            val frameList = ArrayList<String>()
            // Entries with a null or empty url are skipped, so three satellites with one blank url
            // give two frames.
            for (satellite in satellites) {
                if (!satellite.url.isNullOrEmpty()) {
                    frameList.add(satellite.url!!)
                }
            }

            val context: Context? = card.context
            if (context != null) {
                val intent = Intent(context, BrivoLorActivity::class.java)
                // The extra is added only when at least one URL was found; an empty list still
                // launches the activity, just without frame_images.
                if (frameList.isNotEmpty()) {
                    intent.putStringArrayListExtra("frame_images", frameList)
                }
                ActivityUtils.startActivitySafely(context, intent)
            }
        }
    }

}
