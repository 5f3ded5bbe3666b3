/*
 * Contract for turning a source of type T into a Resource of Z at a given width and height.
 * handles reports whether the decoder accepts a source under the given options.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    @Nullable
    Resource<Z> decode(
            @NonNull T source,
            int width,
            int height,
            @NonNull Options options)
            throws IOException;
}
