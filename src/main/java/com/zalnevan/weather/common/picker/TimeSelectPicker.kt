/*
 * Shows a dialog with two wheels for choosing an hour and a minute, and reports the pair to a
 * listener when confirmed. The hour and minute item lists are built at construction with
 * zero-padded labels. The public setters only store values. onInitializeView then hands the lists,
 * wrap flags and selection to the wheels, so the setters take effect only if called before that.
 * Each wheel's change callback updates selectHour or selectMinute, and the confirm click passes
 * those values to timeSelectListener.
 */
package com.zalnevan.weather.common.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.DebouncedClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.TimeSelectPickerBinding
import com.dordenia.common.app.KiiBaseDialog
import app.model.NamedItem
import java.util.Locale

class TimeSelectPicker : KiiBaseDialog<TimeSelectPickerBinding>() {

    private var timeSelectListener: TimeSelectListener? = null
    private var selectHour = 0
    private var selectMinute = 0

    private var hourWheelLoop: Boolean = true
    private var minuteWheelLoop: Boolean = true

    private val hourDataList = ArrayList<NamedItem>()
    private val minuteDataList = ArrayList<NamedItem>()

    /**
     * Fills both lists at construction so they already exist before any setter runs; setHourRange
     * may later replace the hour list.
     */
    init {
        run {
            refreshHourRange()
            refreshMinuteRange()
        }
    }

    private fun refreshHourRange() {
        hourDataList.clear()
        for (hour in 0 until 24) {
            hourDataList.add(NamedItem(formatTimeString(hour), hour))
        }
    }

    private fun refreshMinuteRange() {
        minuteDataList.clear()
        for (minute in 0 until 60) {
            minuteDataList.add(NamedItem(formatTimeString(minute), minute))
        }
    }

    private fun setWheelValue() {
        // A selection outside the current hour list falls back to its first entry, e.g. range
        // 8..20 with the default selectHour 0 gives 8; selectMinute gets no such check.
        if (hourDataList.none { it.value == selectHour }) {
            selectHour = hourDataList[0].value
        }
        binding.d.value = formatTimeString(selectHour)
        binding.e.value = formatTimeString(selectMinute)
    }

    override fun onInitializeView(savedInstanceState: Bundle?) {
        binding.d.setOnValueChangedListener(object : KiiSectionPicker.OnValueChangedListener<NamedItem> {
            override fun onValueChanged(picker: KiiSectionPicker<NamedItem>, oldVal: NamedItem, newVal: NamedItem) {
                selectHour = newVal.value
            }
        })
        binding.d.setWrapSelectorWheel(hourWheelLoop)

        binding.e.setOnValueChangedListener(object : KiiSectionPicker.OnValueChangedListener<NamedItem> {
            override fun onValueChanged(picker: KiiSectionPicker<NamedItem>, oldVal: NamedItem, newVal: NamedItem) {
                selectMinute = newVal.value
            }
        })
        binding.e.setWrapSelectorWheel(minuteWheelLoop)

        // This click only closes the dialog; the listener is not called.
        binding.b.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })
        binding.c.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // With no listener set, the dialog just closes; the values are whatever the wheels
                // last reported or setSelectTime stored.
                timeSelectListener?.onTimeSelected(selectHour, selectMinute)
                dismissAllowingStateLoss()
            }
        })

        // The wheel range spans list indices, so a 13-entry hour list from setHourRange(8, 20)
        // gives 0..12.
        binding.d.maxValue = hourDataList.size - 1
        binding.d.minValue = 0
        binding.d.displayedValues = hourDataList

        binding.e.maxValue = minuteDataList.size - 1
        binding.e.minValue = 0
        binding.e.displayedValues = minuteDataList

        // Runs last, after both wheels have their item lists, so any hour fallback is applied to
        // the filled wheels.
        setWheelValue()
    }

    /**
     * 有效范围 [0, 23]
     */
    fun setHourRange(startHour: Int, endHour: Int) {
        // Clamps the range to 0..23, so (-3, 30) becomes 0..23; a range still reversed after
        // clamping, e.g. (20, 5), leaves the current list untouched. selectHour is not adjusted
        // here but in setWheelValue.
        var fixStartHour: Int = startHour
        if (fixStartHour < 0) {
            fixStartHour = 0
        }
        var fixEndHour: Int = endHour
        if (fixEndHour > 23) {
            fixEndHour = 23
        }
        if (fixStartHour > fixEndHour) {
            return
        }

        hourDataList.clear()
        for (hour in fixStartHour..fixEndHour) {
            hourDataList.add(NamedItem(formatTimeString(hour), hour))
        }
    }

    /**
     * Neither value is range-checked here.
     */
    fun setSelectTime(hour: Int, minute: Int) {
        selectHour = hour
        selectMinute = minute
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): TimeSelectPickerBinding {
        // Inflated without attaching and then added by hand only when attachToRoot is true.
        val rootView = inflater.inflate(R.layout.time_select_picker, container, false)
        if (attachToRoot) {
            container?.addView(rootView)
        }
        return TimeSelectPickerBinding.bind(rootView)
    }

    private fun formatTimeString(time: Int): String {
        // Pads to two digits, e.g. 7 becomes "07".
        return String.format(Locale.getDefault(), "%02d", time)
    }

    // ***************************************** public ***************************************** //

    fun setHourWrap(loop: Boolean) {
        this.hourWheelLoop = loop
    }

    fun setMinuteWrap(loop: Boolean) {
        this.minuteWheelLoop = loop
    }

    fun setTimeSelectListener(listener: TimeSelectListener?) {
        this.timeSelectListener = listener
    }


    /**
     * Receives the chosen hour and minute on confirm.
     */
    interface TimeSelectListener {
        fun onTimeSelected(hour: Int, minute: Int);
    }
}
