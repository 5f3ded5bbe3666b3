/*
 * Shows the side-menu city list and draws each row in one of two modes. Normal mode shows the
 * cached weather icon, the temperature and a remind flag. Edit mode shows delete, set-remind and
 * drag controls. A row whose cityId equals "fake_location_flag" gets only a location tag and no
 * actions. The isEditable setter updates editMode before it rebinds or replaces rows, because
 * binding reads that field. ItemTouchCallback uses filterFakeLocation and findLocatedCity to guard
 * and report reordering.
 */
package com.zalnevan.weather.home.module.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listener.MenuCityDragTouchListener
import app.menu.listener.MenuCityEditClickListener
import app.menu.listener.MenuCityRemoveClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.module.weather.MenuWeatherCache
import com.dordenia.database.core.model.DBMenuCity
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import java.util.ArrayList

class MenuCityAdapter(context: Context, data: MutableList<DBMenuCity>?)
    : BaseRecyclerAdapter<DBMenuCity, MenuCityAdapter.MenuViewHolder>(context, data) {

    /**
     * Receives the reordered list from ItemTouchCallback; while it is null, reorders are not
     * reported.
     */
    var listener: CityActionListener? = null
    private var editMode = false
    /**
     * The row whose cityId equals this value is drawn selected; rows are compared by id, not by
     * object.
     */
    var selectedCityKey: String? = null

    /**
     * Always returns a new list and leaves the input untouched; null gives an empty list. For
     * example, [fake, A, B] becomes [A, B].
     */
    fun filterFakeLocation(data: MutableList<DBMenuCity>?): MutableList<DBMenuCity> {
        val list = ArrayList<DBMenuCity>()
        data?.let {
            for (item in data) {
                if (item.cityId != "fake_location_flag") {
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Returns the first entry whose isLocation() is true, or null for a null list, an empty list
     * or a list with no located entry.
     */
    fun findLocatedCity(data: MutableList<DBMenuCity>?): DBMenuCity? {
        if (data.isNullOrEmpty()) {
            return null
        }

        for (item in data) {
            if (item.isLocation()) {
                return item
            }
        }
        return null
    }

    /**
     * Entering edit mode with no real located city (none found, or the one found has the fake id)
     * replaces the data with a copy that has the fake row removed. Every other case into edit mode
     * just rebinds the rows. Leaving edit mode with no located city passes setData a fresh copy of
     * the current rows.
     */
    var isEditable: Boolean
        set(editMode) {
            this.editMode = editMode
            val data = mData;
            // With no data yet, only the flag changes, and the next bind reads it.
            if (data == null) {
                return
            }

            val locationCity = findLocatedCity(data)
            if (editMode) {
                if (locationCity == null || locationCity.cityId == "fake_location_flag") {
                    setData(filterFakeLocation(data))
                } else {
                    notifyDataSetChanged()
                }
            } else {
                // 取消编辑模式，应该隐藏删除、修改提醒城市按钮
                if (locationCity != null) {
                    notifyDataSetChanged()
                } else {
                    val menuCities = ArrayList<DBMenuCity>()
                    menuCities.addAll(data)
                    setData(menuCities)
                }
            }
        }
        get() = editMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.menu_city_item_normal_view, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindViewHolder(genericsHolder: MenuViewHolder, position: Int) {
        super.onBindViewHolder(genericsHolder, position)

        val item = getItem(position)
        if (item != null) {
            val isFakeCity = item.cityId == "fake_location_flag"
            genericsHolder.containerView?.isSelected = item.cityId == selectedCityKey
            // The remind flag shows only in normal mode, and only on a real city that is the
            // remind city.
            if (isFakeCity || editMode || !item.isRemindCity()) {
                genericsHolder.remindFlagView?.visibility = View.GONE
            } else {
                genericsHolder.remindFlagView?.visibility = View.VISIBLE
            }

            val id = item.cityId
            // Weather comes from the in-memory cache keyed by cityId. A null or empty id, or a
            // city that is not cached yet, leaves menuWeather null.
            val menuWeather = if (id.isNullOrEmpty()) null else MenuWeatherCache.menuWeathers[id]
            genericsHolder.deleteView?.visibility = if (editMode && !isFakeCity) View.VISIBLE else View.GONE
            genericsHolder.cityNameView?.text = item.cityName
            genericsHolder.locationView?.visibility = if (item.isLocation() && !isFakeCity) View.VISIBLE else View.GONE
            genericsHolder.locationTagView?.visibility = if (isFakeCity) View.VISIBLE else View.GONE
            genericsHolder.remindButton?.visibility = if (editMode && !isFakeCity) View.VISIBLE else View.GONE
            // INVISIBLE keeps the handle's space in the layout, unlike GONE. The located city
            // never gets a drag handle.
            genericsHolder.sortDragView?.visibility = if (editMode && !isFakeCity && !item.isLocation()) View.VISIBLE else View.INVISIBLE
            genericsHolder.weatherIconView?.visibility = if (editMode || isFakeCity)  View.GONE else View.VISIBLE
            genericsHolder.weatherTempView?.visibility = if (editMode || isFakeCity) View.GONE else View.VISIBLE

            if (!isFakeCity) {
                if (editMode) {
                    // Once a city is the remind city, its button is disabled and shows the
                    // already-set text.
                    genericsHolder.remindButton?.isEnabled = !item.isRemindCity()
                    genericsHolder.remindButton?.setText(
                        if (item.isRemindCity()) R.string.menu_city_item_is_remind_city
                        else R.string.menu_city_item_set_remind_city
                    )
                } else {
                    // A missing cache entry or a null formatted value shows an empty temperature,
                    // and the icon mapper then receives a null weather code.
                    genericsHolder.weatherTempView?.text = if (menuWeather == null) "" else menuWeather.formatTemperature() ?: ""
                    genericsHolder.weatherIconView?.setImageResource(WeatherIconMapper.getWeatherIconRes(menuWeather?.weatherCode()))
                }
            }
        }

        // 手动设置排序的拖动view的touch事件
        genericsHolder.sortDragView?.setOnTouchListener(MenuCityDragTouchListener(this, genericsHolder))
        // These listeners read the row's current position at click time.
        genericsHolder.deleteView?.setOnClickListener { v ->
            val pos = genericsHolder.adapterPosition
            // NO_POSITION is skipped, as happens when a tap arrives while the row is being removed
            // or before layout has placed it.
            if (pos != RecyclerView.NO_POSITION) MenuCityRemoveClickListener(this, pos).onClick(v)
        }
        genericsHolder.remindButton?.setOnClickListener { v ->
            val pos = genericsHolder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) MenuCityEditClickListener(this, pos).onClick(v)
        }
    }

    /**
     * Each view is looked up once per holder; an id missing from the layout gives null, and
     * binding reaches these views through safe calls.
     */
    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val containerView = view.findViewById<View>(R.id.menu_city_item_container)
        val cityNameView = view.findViewById<TextView>(R.id.menu_city_item_city_name)
        val locationView = view.findViewById<ImageView>(R.id.menu_city_item_location_view)
        val locationTagView = view.findViewById<ImageView>(R.id.menu_city_item_location_tag)
        val remindFlagView = view.findViewById<View>(R.id.menu_city_item_remind_city_flag)
        val weatherIconView = view.findViewById<ImageView>(R.id.menu_city_item_weather_icon)
        val weatherTempView = view.findViewById<TextView>(R.id.menu_city_item_weather_temp)
        val deleteView = view.findViewById<View>(R.id.menu_city_item_delete_view)
        val sortDragView = view.findViewById<View>(R.id.menu_city_item_sort_drag_view)
        val remindButton = view.findViewById<TextView>(R.id.menu_city_item_remind_button)
    }

    /**
     * Row actions the host handles: reorder, delete, remind toggle and drag start.
     */
    interface CityActionListener {
        fun onCitiesReordered(dbCityList: List<DBMenuCity>)
        fun onCityDeleted(dbCity: DBMenuCity)
        fun onRemindToggled(dbCity: DBMenuCity)
        fun onDragStarted(viewHolder: RecyclerView.ViewHolder)
    }
}
