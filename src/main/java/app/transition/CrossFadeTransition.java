/*
 * Fades a new drawable in over whatever the target ImageView currently shows. A two-layer
 * TransitionDrawable runs for durationMillis and replaces the view's drawable. The view adapter
 * must be an ImageViewTarget whose view is an ImageView, or the casts fail.
 */
package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeTransition implements Transition<Drawable> {
    public final boolean crossFadeEnabled;
    public final int durationMillis;

    public CrossFadeTransition(int i, boolean z) {
        this.durationMillis = i;
        this.crossFadeEnabled = z;
    }

    @Override
    public final boolean transition(Drawable drawable, ViewAdapter viewAdapter) {
        Drawable colorDrawable;
        ImageViewTarget<?> imageTarget = (ImageViewTarget<?>) viewAdapter;
        Drawable currentDrawable = ((ImageView) imageTarget.getView()).getDrawable();
        if (currentDrawable != null) {
            colorDrawable = currentDrawable;
        } else {
            // With nothing shown yet, a transparent ColorDrawable becomes the first layer, so the
            // new image fades in from clear.
            colorDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{colorDrawable, drawable});
        // When this is false, the first layer stays drawn under the second layer as it fades in,
        // instead of fading out.
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.durationMillis);
        imageTarget.setDrawable(transitionDrawable);
        // Returning true tells Glide that the transition set the drawable itself.
        return true;
    }
}
