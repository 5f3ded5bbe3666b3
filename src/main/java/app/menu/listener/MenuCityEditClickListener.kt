/*
 * On a debounced click, passes the adapter item at the stored position to the adapter listener's
 * onCityDeleted, if a listener is set.
 */
package app.menu.listener

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.menu.adapter.MenuCityAdapter

class MenuCityEditClickListener(
    private val adapter: MenuCityAdapter,
    private val itemPosition: Int
): DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        adapter.listener?.onCityDeleted(adapter.getItem(itemPosition))
    }

}
