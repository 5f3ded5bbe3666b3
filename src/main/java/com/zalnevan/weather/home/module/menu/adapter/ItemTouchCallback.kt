/*
 * Lets the user reorder the menu city list by dragging rows vertically. Movement flags allow only
 * up and down moves. Long-press drag is off, so each drag has to be started through
 * ItemTouchHelper.startDrag from somewhere else. On each move step the callback swaps two entries
 * in the adapter's list and passes the new order to the adapter's listener. A located city keeps
 * row 0, because a move onto that position is refused.
 */
package com.zalnevan.weather.home.module.menu.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.logger.Logger
import java.util.Collections

class ItemTouchCallback(val adapter: MenuCityAdapter?) : ItemTouchHelper.Callback() {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Stays false when the adapter is null or the move is refused, and the false result tells
        // ItemTouchHelper that no move happened.
        var bSort = false
        adapter?.let { adapter->
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            val locationCity = adapter.findLocatedCity(adapter.mData)
            // Any located city in the list blocks every move onto position 0. For example,
            // dragging row 2 onto row 0 returns false and changes nothing.
            if (locationCity != null && toPosition == 0) {
                // 定位城市不能移动到第一个之前
                return@let
            }

            adapter.notifyItemMoved(fromPosition, toPosition)
            val menuCity = adapter.mData
            if (menuCity != null) {
                try {
                    // If a position falls outside the list, the swap throws and the error is only
                    // logged; the listener below still runs.
                    Collections.swap(menuCity, fromPosition, toPosition)
                } catch (e: Throwable) {
                    Logger.errorWithTag("Utils.runSafety", e)
                }
            }
            // The reported list is a filtered copy with no "fake_location_flag" row, so the
            // listener gets only real cities.
            adapter.listener?.onCitiesReordered(adapter.filterFakeLocation(adapter.mData))
            bSort = true
        }
        return bSort
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The swipe flags are 0, so ItemTouchHelper never starts a swipe and onSwiped is never
        // reached.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

}
