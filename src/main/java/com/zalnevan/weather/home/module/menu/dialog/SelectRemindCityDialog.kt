/*
 * Dialog that lets the user pick the remind city from a two-column grid of all cities. Setup reads
 * the current city from the database as the first choice and fills RemindCityAdapter. Each tap on
 * an item moves the choice by resetting selectedCity and redrawing the grid. Confirm saves the
 * choice through WidgetUtils, then calls the ConfirmListener if one was set with
 * setSelectListener, and dismisses. Cancel only dismisses.
 */
package com.zalnevan.weather.home.module.menu.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.databinding.SelectRemindCityDialogBinding
import com.zalnevan.weather.home.module.menu.adapter.RemindCityAdapter
import com.dordenia.common.app.KiiBaseDialog
import com.dordenia.database.core.room.AppDatabase
import city.CityManager
import widget.WidgetUtils

class SelectRemindCityDialog : KiiBaseDialog<SelectRemindCityDialogBinding>() {

    private var mRecyclerView: RecyclerView? = null
    private var mRecyclerAdapter: RemindCityAdapter? = null
    /**
     * While this is null, confirm still saves the choice and dismisses.
     */
    private var mSelectListener: ConfirmListener? = null

    fun setSelectListener(selectListener: ConfirmListener?) {
        mSelectListener = selectListener
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach2Root: Boolean
    ): SelectRemindCityDialogBinding {
        return SelectRemindCityDialogBinding.inflate(inflater, container, attach2Root)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        val context = requireContext()

        // A database failure is logged and leaves the grid with no first selection.
        val city = try {
            AppDatabase.getInstance().menuCityDao.queryCurrentCity()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }

        mRecyclerAdapter = RemindCityAdapter(context, city)
        binding.selectRemindCityRecyclerView.adapter = mRecyclerAdapter
        binding.selectRemindCityRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        mRecyclerAdapter?.setData(CityManager.getAllCities())
        mRecyclerAdapter?.mItemClickListener = object : BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Every row is redrawn because the old and the new selected rows both change icon;
                // a null item clears the selection.
                mRecyclerAdapter?.selectedCity = mRecyclerAdapter?.getItem(position)
                mRecyclerAdapter?.notifyDataSetChanged()
            }
        }

        binding.selectRemindCityCancelView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Cancel saves nothing, so the stored remind city stays as it was.
                dismissAllowingStateLoss()
            }
        })
        binding.selectRemindCityConfirmView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // onConfirm carries no city: the choice is saved as the remind city first, where
                // the listener reads it. It runs before the dialog is dismissed.
                WidgetUtils.saveCity(mRecyclerAdapter?.selectedCity)
                mSelectListener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Selected Listener
     */
    interface ConfirmListener {
        fun onConfirm()
    }
}
