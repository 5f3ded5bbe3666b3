package app.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.target.ImageTarget;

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
        ImageTarget imageTarget = (ImageTarget) viewAdapter;
        Drawable currentDrawable = ((ImageView) imageTarget.view).getDrawable();
        if (currentDrawable != null) {
            colorDrawable = currentDrawable;
        } else {
            colorDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{colorDrawable, drawable});
        transitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
        transitionDrawable.startTransition(this.durationMillis);
        imageTarget.setDrawable(transitionDrawable);
        return true;
    }
}
