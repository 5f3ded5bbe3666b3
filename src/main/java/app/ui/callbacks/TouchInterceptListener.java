/*
 * Touch listener, shared through one static instance, that stops a view's parent from taking over
 * the view's gesture.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptListener implements View.OnTouchListener {
    public static final TouchInterceptListener instance = new TouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // On down (0) or move (2), the parent is told not to intercept. On up (1) or cancel (3),
        // interception is allowed again. Other actions and a null event change nothing.
        Integer valueOf = motionEvent == null ? null : Integer.valueOf(motionEvent.getAction());
        boolean z = true;
        if ((valueOf != null && valueOf.intValue() == 0) || (valueOf != null && valueOf.intValue() == 2)) {
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        } else {
            if (!((valueOf != null && valueOf.intValue() == 3) || (valueOf != null && valueOf.intValue() == 1))) {
                z = false;
            }
            if (z && view != null) {
                ViewParent parent2 = view.getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
