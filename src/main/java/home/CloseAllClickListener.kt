/*
 * On a debounced click, finishes every tracked activity and empties ActivityStack.
 */
package home

import activity.ActivityStack
import android.view.View
import app.ui.click.DebouncedClickListener

class CloseAllClickListener : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        ActivityStack.finishAll()
    }

}
