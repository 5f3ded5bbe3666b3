package com.zalnevan.weather.home.module.forty.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

/**
 * Pages are built ahead in views; count limits how many of them are shown.
 */
class FortyViewPagerAdapter : PagerAdapter() {
    val views: ArrayList<Any> = arrayListOf()

    /**
     * With 4 views, count 3 shows the first three pages; count 5 or -1 shows none.
     */
    @JvmField
    var count = 0
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    /** Replaces the pages; every one of them is shown. */
    fun reset(pages: List<View>) {
        views.clear()
        views.addAll(pages)
        count = pages.size
        notifyDataSetChanged()
    }

    // The page count only applies while it fits the list of views.
    override fun getCount(): Int {
        return if (count < 0 || count > views.size) 0 else count
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Entries must be Views, or this cast throws.
        val view = views[position] as View
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    // Makes the pager rebuild every page on notifyDataSetChanged.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
