/*
 * Each reminder keeps two preferences: an enable flag that defaults to true and a time in
 * milliseconds that is -1 until one is picked. initView paints both rows from these with
 * updateSwitch true, and only then attaches the switch listeners. Tapping a row opens pickTime,
 * which stores the confirmed time and repaints the row through the callback it is given.
 * updateAmState and updatePmState are public and share updateState, which sets the text, enabled
 * state and dimming.
 */
package com.zalnevan.weather.module.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import activity.ActivityStack
import app.common.WidgetHelper
import app.preference.PreferenceHelper
import app.setting.listener.PushTimeAmSwitchListener
import app.setting.listener.PushTimePmSwitchListener
import app.ui.click.DebouncedClickListener
import com.dordenia.common.app.KiiBaseActivity
import com.zalnevan.weather.common.picker.TimeSelectPicker
import com.zalnevan.weather.common.widget.SwitchButton
import com.zalnevan.weather.databinding.ActivityPushTimeBinding
import java.util.Calendar

/**
 * 推送时间: the morning and evening weather reminders, each switched on or off and with its time
 * (morning 00–11 h, default 07:30; evening 12–23 h, default 17:30). SettingActivity shows the
 * choice read back from the same preferences.
 */
class PushTimeActivity : KiiBaseActivity<ActivityPushTimeBinding>() {

    override fun initView() {
        binding.pushTimeBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityStack.finishActivity(this@PushTimeActivity)
            }
        })
        // The rows are painted before the switch listeners are attached, so this first paint
        // cannot trigger them.
        updateAmState(PreferenceHelper.getBoolean("sp_push_time_enable_am_key", true), null, true)
        updatePmState(PreferenceHelper.getBoolean("sp_push_time_enable_pm_key", true), null, true)
        binding.pushTimeAmSwitch.setOnCheckedChangeListener(PushTimeAmSwitchListener(this))
        binding.pushTimePmSwitch.setOnCheckedChangeListener(PushTimePmSwitchListener(this))
        binding.pushTimeAmLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Morning hours are 0 to 11, with a start hour of 7 (pickTime adds minute 30). The
                // picked millis go straight to updateAmState, so it does not reread preferences,
                // and the switch keeps its current state.
                pickTime("sp_reminder_time_am_key", 7, 0, 11) { updateAmState(binding.pushTimeAmSwitch.isChecked, it, false) }
            }
        })
        binding.pushTimePmLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Evening hours are 12 to 23, with a start of 17:30 when nothing is stored.
                pickTime("sp_reminder_time_pm_key", 17, 12, 23) { updatePmState(binding.pushTimePmSwitch.isChecked, it, false) }
            }
        })
    }

    /**
     * Shows the morning reminder as on or off with its time ([timeMillis], or the stored one when
     * null); [updateSwitch] also sets the switch, without firing its listener.
     */
    fun updateAmState(enabled: Boolean, timeMillis: Long?, updateSwitch: Boolean) {
        // An explicit time wins. Otherwise the stored one is used, and a stored -1 falls through
        // to the "07:30" text.
        updateState(binding.pushTimeAmSwitch, binding.pushTimeAmView, enabled,
            timeMillis ?: PreferenceHelper.getLong("sp_reminder_time_am_key", -1L), "07:30", updateSwitch)
    }

    /** The evening counterpart of updateAmState. */
    fun updatePmState(enabled: Boolean, timeMillis: Long?, updateSwitch: Boolean) {
        updateState(binding.pushTimePmSwitch, binding.pushTimePmView, enabled,
            timeMillis ?: PreferenceHelper.getLong("sp_reminder_time_pm_key", -1L), "17:30", updateSwitch)
    }

    /**
     * The switch is moved only when updateSwitch is set, and then silently, so repainting from a
     * listener never re-enters it.
     */
    private fun updateState(switch: SwitchButton, timeView: TextView, enabled: Boolean, timeMillis: Long, defaultText: String, updateSwitch: Boolean) {
        if (updateSwitch) {
            switch.setCheckedImmediatelyNoEvent(enabled)
        }
        // -1 means no time has been picked yet.
        timeView.text = if (timeMillis == -1L) defaultText else WidgetHelper.formatDate(timeMillis, "HH:mm")
        // A disabled row still shows its time, but it is disabled and dimmed to 40% opacity.
        timeView.isEnabled = enabled
        timeView.alpha = if (enabled) 1f else 0.4f
    }

    /** Opens the time picker limited to [startHour]..[endHour]; a confirmed time is stored under [key]. */
    private fun pickTime(key: String, defaultHour: Int, startHour: Int, endHour: Int, onPicked: (Long) -> Unit) {
        // The picker opens at the stored time when there is one. Only its hour and minute are
        // read, so the stored date does not matter.
        val stored = PreferenceHelper.getLong(key, -1L)
        val calendar = Calendar.getInstance()
        if (stored != -1L) {
            calendar.timeInMillis = stored
        } else {
            // With nothing stored, the picker starts at the default hour and minute 30, e.g. 17:30
            // for the evening, which matches the default text.
            calendar.set(Calendar.HOUR_OF_DAY, defaultHour)
            calendar.set(Calendar.MINUTE, 30)
        }
        val picker = TimeSelectPicker()
        picker.setHourRange(startHour, endHour)
        picker.setSelectTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        picker.setTimeSelectListener(object : TimeSelectPicker.TimeSelectListener {
            override fun onTimeSelected(hour: Int, minute: Int) {
                // The picked time is today's date at the chosen hour and minute, with seconds and
                // milliseconds zeroed. For example, 8:15 is stored as today 08:15:00.000 in
                // millis; only HH:mm is shown.
                val picked = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // The time is stored before the callback runs, so anything reading the preference
                // afterwards sees the new value.
                PreferenceHelper.putLong(key, picked)
                onPicked(picked)
            }
        })
        picker.show(supportFragmentManager, "select_remind_time")
    }

    override fun useDarkStatusBarText(): Boolean = true

    override fun inflateBinding(inflater: LayoutInflater): ActivityPushTimeBinding {
        return ActivityPushTimeBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }
}
