/*
 * Handles a debounced click on an image-and-text self ad by first notifying the optional ad
 * callback and then running the ad's action with the view's context.
 */
package advertise.selfad

import android.view.View
import app.ui.click.DebouncedClickListener
import adprovider.AdCallback
import com.zalnevan.weather.advertise.config.objects.AdvertiseSelf
import com.zalnevan.weather.advertise.provider.self.view.SelfAdImageTextView

class SelfAdImageTextClickListener(
    val listener: AdCallback?,
    val advertise: AdvertiseSelf,
    val view: SelfAdImageTextView
) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View?) {
        listener?.onAdClick()
        advertise.performAction(view.context)
    }
}
