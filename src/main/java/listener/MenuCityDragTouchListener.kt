/*
 * On each touch-down, asks the adapter's listener to start dragging the bound row; the touch is
 * never consumed.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.weather.home.module.menu.adapter.MenuCityAdapter

/** A press on a row's sort handle starts dragging that row. */
class MenuCityDragTouchListener(
    private val adapter: MenuCityAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.listener?.onDragStarted(holder)
        }
        // Returning false leaves the event to the view's other handlers, such as clicks.
        return false
    }
}
