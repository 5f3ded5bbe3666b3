/*
 * Chooses the transition for a loaded drawable. Images from the memory cache appear with no
 * animation. Every other source gets a single cross-fade of durationMillis, which is created on
 * first use and then reused for all later calls.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class CrossFadeFactory implements TransitionFactory<Drawable> {
    public CrossFadeTransition cachedCrossFade;
    public final int durationMillis;

    public CrossFadeFactory(int i) {
        this.durationMillis = i;
    }

    @Override
    public final Transition create(DataSource dataSource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoAnimation.instance;
        }
        if (this.cachedCrossFade == null) {
            this.cachedCrossFade = new CrossFadeTransition(this.durationMillis, false);
        }
        return this.cachedCrossFade;
    }
}
