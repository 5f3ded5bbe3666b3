/*
 * A transition that never animates: transition returns false, which leaves Glide to set the
 * resource directly. A shared instance is provided, along with a factory that always returns that
 * instance.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public final class NoAnimation<R> implements Transition<R> {
    public static final NoAnimationFactory factory = new NoAnimationFactory<>();
    public static final NoAnimation<?> instance = new NoAnimation<>();

    public static final class NoAnimationFactory<R> implements TransitionFactory<R> {
        @Override
        public final Transition create(DataSource dataSource) {
            return NoAnimation.instance;
        }
    }

    @Override
    public final boolean transition(R obj, ViewAdapter viewAdapter) {
        return false;
    }
}
