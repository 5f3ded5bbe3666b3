/*
 * Supplies a ViewPager with week views that the caller puts into views, and passes day selections
 * on to an optional listener. instantiateItem attaches the stored view for the position and
 * returns that view as the page key. isViewFromObject then matches it by identity, and destroyItem
 * detaches it.
 */
package com.zalnevan.weather.home.module.forty.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherWeekView
import listener.DrawDayListener
import java.util.ArrayList
import java.util.Calendar

class FortyFloatViewAdapter(mContext: Context) : PagerAdapter(), DrawDayListener {
    val views: ArrayList<FortyWeatherWeekView> = arrayListOf()
    var calendar: Calendar? = null
    var listener: DrawDayListener? = null
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The same view object is added back each time.
        val weekView = views[position]
        // Android's addView throws if the view still has a parent, so each view must have been
        // detached by destroyItem before the pager asks for it again.
        container.addView(weekView)
        return weekView
    }

    /**
     * A null item is forwarded as it is; with no listener set, the selection is dropped.
     */
    override fun onDaySelected(item: DrawDayItem?) {
        if (listener != null) {
            listener!!.onDaySelected(item)
        }
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    // Makes the pager rebuild every page on notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
