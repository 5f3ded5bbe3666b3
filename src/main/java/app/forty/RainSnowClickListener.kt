/*
 * Opens RainSnowActivity from the given context on a debounced click, with no extras. The clicked
 * view is not used.
 */
package app.forty

import android.content.Context
import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.forty.RainSnowActivity
import com.dordenia.common.utils.ActivityUtils

class RainSnowClickListener(
    private val context: Context
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        ActivityUtils.startActivity(context, RainSnowActivity::class.java, null)
    }

}
