/*
 * Loads an image into an ImageView through Glide and falls back to a transparent drawable. Each
 * call builds fresh RequestOptions from the optional placeholder, error and transformation
 * arguments. It caches the transformed resource on disk and keys local files by their modification
 * time. It then starts a cross-faded request bound to the view. A null source, or any throwable
 * during setup, leaves the view showing emptyDrawable.
 */
package image

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import java.io.File

object ImageLoader {

    init {
        // Unused drawable created during initialization
        ColorDrawable(0)
    }

    /**
     * Shared transparent drawable shown for a null source or a failed setup; the same instance is
     * set on every such view.
     */
    val emptyDrawable: ColorDrawable = ColorDrawable(0)

    @JvmStatic
    fun loadImage(imageView: ImageView, imageSource: Any?, placeholder: Any?, error: Any?, transformation: Transformation<Bitmap>?) {
        // A null source shows emptyDrawable and returns before any Glide request is built.
        if (imageSource == null) {
            imageView.setImageDrawable(emptyDrawable)
            return
        }
        try {
            val options: BaseRequestOptions<*> = RequestOptions()
            // Only Int resource ids and Drawable instances are applied, here and for error; any
            // other type is silently ignored.
            if (placeholder != null) {
                when (placeholder) {
                    is Int -> options.placeholder(placeholder)
                    is Drawable -> options.placeholder(placeholder)
                }
            }
            if (error != null) {
                when (error) {
                    is Int -> options.error(error)
                    is Drawable -> options.error(error)
                }
            }
            if (transformation != null) {
                options.transform(transformation)
            }
            // RESOURCE writes the decoded, transformed result to the disk cache rather than the
            // source data.
            options.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            // For an existing local file path, the cache signature adds the modification time:
            // /x.png modified at 1234 gives /x.png_1234, so replacing the file misses the old
            // cache entry. Other strings and non-string sources keep Glide's default key.
            if (imageSource is String) {
                val pathFile = File(imageSource)
                if (pathFile.exists() && pathFile.isFile()) {
                    options.signature(ObjectKey(imageSource + "_" + pathFile.lastModified()))
                }
            }
            val request = Glide.with(imageView)
                .load(imageSource)
                .apply(options)
            // The 300 ms cross-fade is set before into(), which binds the request to the view and
            // starts it.
            request.transition(DrawableTransitionOptions.withCrossFade(300))
            request.into(imageView)
        } catch (ex: Throwable) {
            imageView.setImageDrawable(emptyDrawable)
        }
    }
}
