/*
 * An option identified only by its key string, holding a default value and an updater that writes
 * the option and its value into a disk-cache key digest. Options looks options up by this key and
 * calls their updaters.
 */
package app.option;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * A shared no-op updater: an option built with of() adds nothing to the digest.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public final void update(
                @NonNull byte[] keyBytes,
                @NonNull Object value,
                @NonNull MessageDigest messageDigest) {

        }
    };

    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;

    /**
     * Filled lazily by Options.updateDiskCacheKey and reused. A race between threads only repeats the
     * same encoding.
     */
    public volatile byte[] cachedKeyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        // Null and zero-length keys are rejected, so equals and hashCode always have a key to use.
        if (TextUtils.isEmpty(key))
            throw new IllegalArgumentException("Must not be null or empty");

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>empty());
    }

    @SuppressWarnings("unchecked")
    private static <T> CacheKeyUpdater<T> empty() {
        // One instance serves every T, because its update body reads none of its arguments.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Only keys are compared, so two options with the same key but different defaults or
            // updaters are equal and replace each other as map keys.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface CacheKeyUpdater<T> {
        void update(
                @NonNull byte[] keyBytes,
                @NonNull T value,
                @NonNull MessageDigest messageDigest);
    }
}
