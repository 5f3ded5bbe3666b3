package resources

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.AppUtils

/** The app's resources read through the application context; a missing resource gives null. */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes id: Int): String? = try {
        AppUtils.application.getString(id)
    } catch (e: Resources.NotFoundException) {
        null
    }

    @JvmStatic
    fun getDimension(@DimenRes id: Int): Float = AppUtils.application.resources.getDimension(id)

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = try {
        ContextCompat.getDrawable(AppUtils.application, id)
    } catch (e: Resources.NotFoundException) {
        null
    }

    @JvmStatic
    fun loadDrawable(@DrawableRes id: Int): Drawable? = getDrawable(id)

    @JvmStatic
    fun resolveResource(@DrawableRes id: Int): Drawable? = getDrawable(id)

    @JvmStatic
    fun loadBitmap(@DrawableRes id: Int): Bitmap? =
        BitmapFactory.decodeResource(AppUtils.application.resources, id)

    /** The id of the drawable called [name], or 0. */
    @JvmStatic
    fun getDrawableResId(name: String): Int = AppUtils.application.resources
        .getIdentifier(name, "drawable", AppUtils.application.packageName)

    /** The text of a raw resource, or null when it is missing or unreadable. */
    @JvmStatic
    fun readRawString(context: Context, id: Int): String? = try {
        context.resources.openRawResource(id).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }
}
