/*
 * Same setup as the bottom ad view, differing only in the name key it returns; carousel is enabled
 * for all three constructors.
 */
package com.zalnevan.weather.home.module.forty.advertise

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class AdFortyMiddleView : AdvertiseBaseView {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  /**
   * The one- and two-argument constructors chain into this one, so carousel is always switched on.
   */
  constructor(context: Context, attrs: AttributeSet?, defAttr: Int) : super(context, attrs, defAttr) {
    enableCarousel(true)
  }

  override fun getDefaultStrategyType(): String {
    return "csj"
  }

  override fun getAdvertiseNameKey(): String {
    return "detail_above24hours"
  }
}
