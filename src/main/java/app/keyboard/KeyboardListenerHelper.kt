/*
 * Detects the soft keyboard opening and closing on a view by watching how the window's visible
 * display frame changes on each global layout pass. All state lives in view tags: the baseline
 * heights, the previous pass's visible height, an opened flag, and the open and close callbacks,
 * which other code must store as (Int) -> Unit. Attaching also marks the view, so a second attach
 * does nothing.
 */
package app.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.e_2
import com.zackratos.kblistener.kblistener.R

object KeyboardListenerHelper {

    @JvmStatic
    fun attachKeyboardListener(target: View) {
        if (target.getTag(R.id.kbl_keyboard_listener) == true) {
            return
        }
        // A view that has not been laid out yet reports 0, so the baselines are left unset here
        // and filled in on the first layout pass instead.
        val originHeight = target.height
        if (originHeight > 0) {
            target.setTag(R.id.kbl_origin_height, originHeight)
            target.setTag(R.id.kbl_origin_visible_height, originHeight)
        }
        target.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{

            override fun onGlobalLayout() {
                if ((target.getTag(R.id.kbl_origin_height) as? Int ?: -1) < 0) {
                    target.setTag(R.id.kbl_origin_height, target.height)
                }
                val rect = Rect()
                target.getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.height()
                if ((target.getTag(R.id.kbl_origin_visible_height) as? Int ?: -1) < 0) {
                    target.setTag(R.id.kbl_origin_visible_height, visibleHeight)
                }
                // Example: a baseline visible height of 1920 and a frame of 1100 after the
                // keyboard shows give 820, which is passed to the open callback if it exceeds the
                // threshold.
                val keyboardHeight = (target.getTag(R.id.kbl_origin_visible_height) as? Int
                    ?: -1) - visibleHeight
                // The open callback fires once per opening, when the drop exceeds
                // e_2.getHundredDpInPx().
                if (target.getTag(R.id.kbl_keyboard_opened) != true &&
                    keyboardHeight > e_2.getHundredDpInPx()
                ) {
                    // The tag must hold an (Int) -> Unit; any other non-null value makes the cast
                    // throw ClassCastException inside the layout pass.
                    target.getTag(R.id.kbl_open_keyboard)
                        ?.let { it as (Int) -> Unit }
                        ?.let {
                            it(keyboardHeight)
                        }
                    target.setTag(R.id.kbl_keyboard_opened, true)
                }
                // Closing is detected when the visible height grows past the previous pass by more
                // than e_2.getHundredDpInPx(); the callback receives the original view height.
                if (target.getTag(R.id.kbl_keyboard_opened) == true &&
                    (target.getTag(R.id.kbl_visible_height) as? Int
                        ?: -1) > 0 && visibleHeight - (
                                target.getTag(R.id.kbl_visible_height) as? Int
                                    ?: -1
                            ) > e_2.getHundredDpInPx()
                ) {
                    target.getTag(R.id.kbl_close_keyboard)
                        ?.let {
                            it as (Int) -> Unit
                        }
                        ?.let {
                            it(target.getTag(R.id.kbl_origin_height) as? Int ?: -1)
                        }
                    target.setTag(R.id.kbl_keyboard_opened, false)
                }
                // This is stored after both checks so that the close test compares against the
                // previous pass; before the first store the tag is missing and reads as -1, so
                // closing cannot fire.
                target.setTag(R.id.kbl_visible_height, visibleHeight)
            }
        })
        target.setTag(R.id.kbl_keyboard_listener, true)
    }

}
