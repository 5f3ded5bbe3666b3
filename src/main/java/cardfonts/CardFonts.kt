package cardfonts

import android.graphics.Typeface

/** The typefaces of the weather cards: titles, numbers and the almanac text. */
object CardFonts {

    /** Card titles and their key lines. */
    @JvmField
    val titleTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    @JvmField
    val typeface: Typeface = titleTypeface

    @JvmField
    val mainTypeface: Typeface = titleTypeface

    /** Large temperature figures. */
    @JvmField
    val numberTypeface: Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    /** The lunar-calendar (almanac) line. */
    @JvmField
    val lunarTypeface: Typeface = Typeface.SERIF
}
