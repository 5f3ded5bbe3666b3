package guide

import com.zalnevan.dragonflyweather.R

/** The pictures of "how to add the desktop widget", in step order. */
object WidgetGuideImages {

    @JvmField
    val animateWidgetSettingImages = intArrayOf(
        R.mipmap.widget_guide_image_1,
        R.mipmap.widget_guide_image_2,
        R.mipmap.widget_guide_image_3
    )
}
