/*
 * Supplies FifteenDailyFragment pages to a pager from a list that setFragments replaces as a
 * whole.
 */
package com.zalnevan.weather.home.module.fifteen.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalnevan.weather.home.module.fifteen.FifteenDailyFragment

class FifteenDaysPageAdapter(manager: FragmentManager) :
    FragmentStatePagerAdapter(manager) {

    val fragments = ArrayList<FifteenDailyFragment>()

    fun setFragments(data: List<FifteenDailyFragment>?) {
        // A null or empty list keeps the current pages, but the pager is still notified.
        if (!data.isNullOrEmpty()) {
            fragments.clear()
            fragments.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // A position past the list gets a fresh, empty FifteenDailyFragment instead of an index
        // error.
        if (position > fragments.size - 1) return FifteenDailyFragment()
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes the pager treat every page as gone on each notifyDataSetChanged, so
        // replaced fragments are shown instead of stale ones.
        return POSITION_NONE
    }

    override fun saveState(): Parcelable? {
        return null
    }
}
