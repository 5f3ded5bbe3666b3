/*
 * A map from Option to a chosen value that serves as a Glide cache Key. get falls back to an
 * option's default, and updateDiskCacheKey has each option's updater write its key bytes and value
 * into the digest. Equality and hash come from the map contents.
 */
package app.option;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater<Object> updater = (Option.CacheKeyUpdater<Object>) option.updater;
            // The key bytes are encoded once with the Key interface's CHARSET and kept on the
            // Option for later digests.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final <T> T get(@NonNull Option<T> option) {
        // containsKey is checked instead of testing get for null, so a value stored explicitly as
        // null comes back as null, not the default.
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{" + "values=" + values + '}';
    }

    public final void putAll(@NonNull Options other) {
        this.values.putAll((SimpleArrayMap<? extends Option<?>, ?>) other.values);
    }
}
