/*
 * Debounced click handler bound to one adapter position: when an item exists there it refreshes
 * the whole list, and it logs any thrown error instead of letting it propagate.
 */
package app.news.click

import android.view.View
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.news.NewsFlowItemAdapter

class NewsFlowClickListener(private val adapter: NewsFlowItemAdapter, private val position: Int) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View?) {
        try {
            if (adapter.getItem(position) != null) {
                adapter.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            Logger.error("Utils.runSafety", e)
        }
    }

}
