/*
 * Serializable holder of a tab's title and subtitle text.
 */
package com.zalnevan.weather.home.module.fifteen.bean

import java.io.Serializable

class TabEntity : Serializable {
    var tabTitle: String? = null
    var tabSubTitle: String? = null
    private var iconRes = 0
}
