/*
 * On a debounced click, reports the adapter item at the stored position through onRemindToggled,
 * then redraws the whole list.
 */
package app.menu.listener

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.menu.adapter.MenuCityAdapter

class MenuCityRemoveClickListener(
    private val adapter: MenuCityAdapter,
    private val itemPosition: Int
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        val item = adapter.getItem(itemPosition)
        // A null item at that position skips both the listener call and the list refresh.
        if (item != null) {
            adapter.listener?.onRemindToggled(item)
            adapter.notifyDataSetChanged()
        }
    }

}
