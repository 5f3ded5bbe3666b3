/*
 * Picks a Transition for a resource based on where it was loaded from.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface TransitionFactory<R> {
    Transition create(DataSource dataSource);
}
