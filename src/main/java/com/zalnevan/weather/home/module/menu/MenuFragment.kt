/*
 * Shows the side menu's list of saved cities and handles picking, reordering, deleting, adding and
 * editing them, plus opening settings. onViewInitialized must run first because it creates the
 * adapter that every later handler reaches through a null check; until then those handlers do
 * nothing. Event-bus subscriptions and the public callbacks redraw the list when the page, the
 * menu weather or the city set changes. performDataRequest fills MenuWeatherCache from storage and
 * starts at most one network request for menu weather. A lazily built debounce controller reports
 * why a location attempt failed, while a loading toast is shown.
 */
package com.zalnevan.weather.home.module.menu

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.MenuClickListener
import app.ui.result.MultiResultHandler
import app.ui.result.SwitchResultHandler
import app.util.AppUtils
import app.event.AppEventBus
import city.CityManager
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.e_2
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.common.rxevent.MenuWeatherDataChanged
import com.zalnevan.weather.databinding.FragmentMenuBinding
import com.zalnevan.weather.event.EventPageChanged
import com.zalnevan.weather.event.EventRefreshMenu
import com.zalnevan.weather.home.HomeBaseFragment
import com.zalnevan.weather.home.module.menu.adapter.ItemTouchCallback
import com.zalnevan.weather.home.module.menu.adapter.MenuCityAdapter
import com.zalnevan.weather.home.module.menu.widget.MenuItemDecoration
import com.zalnevan.weather.module.citys.ChooseProvinceActivity
import com.zalnevan.weather.module.notify.NotificationReceiver
import com.zalnevan.weather.module.setting.SettingActivity
import com.zalnevan.weather.module.weather.MenuWeatherCache
import com.zalnevan.weather.module.weather.MenuWeatherCallback
import com.zalnevan.weather.module.weather.objects.menu.MenuWeather
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.StorageUtils
import com.dordenia.common.utils.NetworkUtils
import com.dordenia.common.widget.LoadingToast
import com.dordenia.database.core.model.DBMenuCity
import debounce.DebounceController
import debounce.DebounceListener
import app.event.EventConsumer
import app.display.DensityUtils
import app.common.WidgetHelper
import app.logger.Logger
import app.rx.MainScheduler
import api.WeatherService
import app.rx.SchedulerProvider
import resources.ResourceUtils
import widget.WidgetUtils

/**
 * desc: 菜单(多城市管理)
 */
class MenuFragment : HomeBaseFragment<FragmentMenuBinding>() {

    private val mPermissionHelper: e_2 = e_2.a
    /**
     * At most one loading toast is held; showLoadingDialog dismisses any old one before making a
     * new one, and dismissLoadingDialog sets this back to null.
     */
    private var mLoadingDialog: LoadingToast? = null
    /**
     * Built once by initLocationExecutor and reused by later location attempts; stays null if no
     * context was available.
     */
    private var mLocationExecutor: DebounceController? = null

    /**
     * Created in onViewInitialized and null before then, so every use goes through ?. and early
     * events are ignored.
     */
    private var mMenuCityAdapter: MenuCityAdapter? = null
    private var mMenuTouchHelper: ItemTouchHelper? = null

    /**
     * Always inflates without attaching so that bind gets the inflated root, then adds it by hand;
     * container must be non-null when attachToRoot is true.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentMenuBinding {
        val rootView = inflater.inflate(R.layout.fragment_menu, container, false)
        if (attachToRoot) {
            container!!.addView(rootView)
        }
        return FragmentMenuBinding.bind(rootView)
    }

    /**
     * Each subscription is tied to this fragment as owner; refresh events rebuild the list
     * straight from CityManager.
     */
    override fun onRegisterEvents() {
        AppEventBus.subscribe(this, MenuWeatherDataChanged::class.java, MultiResultHandler(this, 2))

        AppEventBus.subscribe(this, EventPageChanged::class.java, SwitchResultHandler(this, 1))

        AppEventBus.subscribe(this, EventRefreshMenu::class.java, EventConsumer<EventRefreshMenu> {
            refreshAllMenuViews()
        })
    }

    override fun provideStatusBarView(): View {
        return binding.menuStatusViewPlaceholder
    }

    /**
     * The close listener is set before the context check, so the back view works even when the
     * rest of setup is skipped.
     */
    override fun onViewInitialized(view: View) {
        // 关闭侧边菜单栏
        binding.menuTopBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mHomeFragController?.closeMenuDrawer()
            }
        })
        // Without a context the adapter is never created, and every adapter-guarded method below
        // becomes a no-op.
        if (context == null) return

        // 多城市列表
        mMenuCityAdapter = MenuCityAdapter(requireActivity(), ArrayList<DBMenuCity>())
        binding.menuMiddleCityRecyclerView.addItemDecoration(MenuItemDecoration())
        binding.menuMiddleCityRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.menuMiddleCityRecyclerView.adapter = mMenuCityAdapter
        binding.menuMiddleCityRecyclerView.consumeAllTouchEvent = true

        // 拖拽功能
        mMenuTouchHelper = ItemTouchHelper(ItemTouchCallback(mMenuCityAdapter)).apply {
            attachToRecyclerView(binding.menuMiddleCityRecyclerView)
        }

        // 城市选择切换
        mMenuCityAdapter?.itemClickListener = object : BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, pos: Int) {
                // A position with no item ends the click with no effect.
                val data = mMenuCityAdapter?.getItem(pos) ?: return
                // The row whose cityId is "fake_location_flag" takes the permission path and never
                // switches city or closes the drawer.
                if (data.cityId == "fake_location_flag") {
                    startToRequestPermission()
                } else {
                    mMenuCityAdapter?.apply {
                        val cityKey = data.cityId
                        // Redraws only on a real change: tapping the already selected city skips
                        // notifyDataSetChanged but still switches and closes the drawer.
                        if (selectedCityKey != cityKey) {
                            selectedCityKey = cityKey
                            notifyDataSetChanged()
                        }
                    }
                    // If CityManager has no position for the id, no switch happens, yet the drawer
                    // still closes.
                    CityManager.findPosition(data.cityId)?.let {
                        mHomeFragController?.switchToCity(it, null)
                    }
                    mHomeFragController?.closeMenuDrawer()
                }
            }
        }

        // 城市编辑操作相关回调
        mMenuCityAdapter?.listener = object : MenuCityAdapter.CityActionListener {
            // Widget data is updated before CityManager.load, and the reload comes before
            // refreshCityRecyclerView, so the list is rebuilt from the reloaded cities.
            override fun onCityDeleted(data: DBMenuCity) {
                WidgetHelper.removeCity(data)
                WidgetUtils.saveCity(data)
                WidgetUtils.updateIfPinned(context, true)
                CityManager.load()
                refreshCityRecyclerView()
            }

            override fun onRemindToggled(data: DBMenuCity) {
                // The row leaves the list first; MenuCityRemoveClickListener redraws it afterwards.
                mMenuCityAdapter?.dataList?.remove(data)
                try {
                    // A missing adapter counts as zero items, so it takes the empty-list path.
                    if ((mMenuCityAdapter?.itemCount ?: 0) <= 0) {
                        val act: Context? = activity
                        if (act != null) {
                            // Each cancellation has its own try, so a failure in the first still
                            // lets the alarm be cancelled.
                            try {
                                val nMgr = act.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                                nMgr?.cancel(20201203)
                            } catch (e: Throwable) {
                            }

                            try {
                                val alarmMgr = act.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                                if (alarmMgr != null) {
                                    // AlarmManager.cancel only removes alarms whose PendingIntent
                                    // matches this one in target class, action and request code,
                                    // so these must equal the ones used when it was set.
                                    val pIntent = Intent(AppUtils.application.applicationContext, NotificationReceiver::class.java).apply {
                                        action = "action_notify_alarm_event"
                                    }.let { intent -> PendingIntent.getBroadcast(AppUtils.application.applicationContext, 20201204, intent, PendingIntent.FLAG_UPDATE_CURRENT) }
                                    alarmMgr.cancel(pIntent)
                                }
                            } catch (e: Throwable) {
                            }
                        }

                        // With no rows left, the picker opens with the splash origin instead of
                        // the menu origin used by the add button.
                        ChooseProvinceActivity.start(activity!!, "start_origin_value_splash", false)
                    }

                    // Runs whether or not the list emptied; any throwable from this block is
                    // logged under "Utils.runSafety" and dropped.
                    e_2.a.deleteCity(data)
                } catch (e: Throwable) {
                    Logger.errorWithThrowable("Utils.runSafety", e)
                }
            }

            // 拖拽排序处理
            override fun onCitiesReordered(list: List<DBMenuCity>) {
                dealWithMenuCitySortChanged(list)
            }

            // 开始拖拽
            override fun onDragStarted(vh: RecyclerView.ViewHolder) {
                // ItemTouchHelper.startDrag starts a drag at once for this holder, letting the
                // adapter start it without waiting for a long press.
                mMenuTouchHelper?.startDrag(vh)
            }
        }

        // 添加城市
        binding.menuMiddleAddCityView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ChooseProvinceActivity.start(activity!!, "start_origin_value_menu", false)
            }
        })

        // 编辑
        binding.menuTopEditButton.setOnClickListener(MenuClickListener(this, 2))

        // 设置
        binding.menuBottomSettingView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val intent = Intent(context, SettingActivity::class.java)
                ActivityUtils.startActivitySafely(context, intent)
            }
        })

        // 调整城市列表的最大高度
        adjustRecyclerViewHeight()

        // 刷新列表
        refreshCityRecyclerView()
    }

    private fun adjustRecyclerViewHeight() {
        // Example: screen 2340 px, status bar 80, navigation bar 130, 198 dp at density 3 = 594,
        // so the limit is 2340 − 80 − 130 − 594 = 1536 px.
        val adjustRunnable = Runnable {
            if (!isAdded || activity == null) return@Runnable
            val maxHeight = with(DensityUtils) {
                val topHeight = dpToPx(198.0f).toInt()
                val fullHeight = if (hasNavigationBar(activity)) {
                    getScreenHeight(activity) - getStatusBarHeight() - getNavigationBarHeight()
                } else getScreenHeight(activity) - getStatusBarHeight()
                fullHeight - topHeight
            }
            // A zero or negative result leaves the list's current maxHeight unchanged.
            if (maxHeight > 0) {
                binding.menuMiddleCityRecyclerView.maxHeight = maxHeight
            }
        }
        postRunnable(adjustRunnable)
    }

    override fun performDataRequest() {
        // 缓存构建
        run {
            // A null read adds nothing; entries with empty keys or null values are skipped, and
            // stored entries overwrite in-memory ones with the same key.
            val map = StorageUtils.readObject("menu_city_weather_cache_key") as Map<String, MenuWeather?>?
            map?.entries?.forEach {
                val key = it.key
                val value = it.value
                if (key.isNotEmpty() && value != null) {
                    MenuWeatherCache.menuWeathers[key] = value
                }
            }
        }
        // The lock and the menuLoading flag together stop a second request from starting while one
        // is marked in flight; the flag is set before subscribing and is not cleared here.
        synchronized(MenuWeatherCache) {
            // 多城市天气加载
            if (!MenuWeatherCache.menuLoading) {
                val citiesStr = MenuWeatherCache.buildCityListString()
                // Leaves only the synchronized block, with menuLoading still false, so a later
                // call can try again once cities exist.
                if (citiesStr.isNullOrEmpty()) return@synchronized
                val callback = MenuWeatherCallback()
                MenuWeatherCache.menuLoading = true
                // The city list string is sent as the "locations" field; the call runs on the io
                // scheduler and the callback gets results on the main thread.
                WeatherService.Factory.create().requestMenuWeather(LinkedHashMap<String, String>().also {
                    it["locations"] = citiesStr
                }).subscribeOn(SchedulerProvider.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(callback)
            }
        }
    }

    fun onPageChangedEvent(changed: EventPageChanged?) {
        // 选中城市更新
        mMenuCityAdapter?.apply {
            // A null current city sets the selection to null, so no row is highlighted.
            val cityKey = CityManager.getCurrentCity()?.cityId
            if (selectedCityKey != cityKey) {
                selectedCityKey = cityKey
                notifyDataSetChanged()
            }
        }
    }

    fun onMenuWeatherDataChanged(changed: MenuWeatherDataChanged?) {
        // Redraws every row; nothing in the event object is read.
        mMenuCityAdapter?.notifyDataSetChanged()
    }

    private fun dealWithMenuCitySortChanged(list: List<DBMenuCity>?) {
        // The current city is read when the runnable runs, after the new order is saved, and the
        // notification code 4 is sent last.
        val runnable = Runnable {
            e_2.a.saveCityOrder(list, null)
            // 找出当前在首页的city
            val cityKey = CityManager.getCurrentCity()?.cityId
            e_2.a.selectCity(cityKey)
            e_2.a.postCityChanged(4)
        }
        postRunnable(runnable)
    }

    fun notifyMenuDrawerClosed() {
        // The binding is touched below, so a detached fragment returns at once.
        if (!isAdded) return
        // 编辑按钮文字还原并界面还原
        binding.menuTopEditButton.text = ResourceUtils.getString(R.string.menu_string_edit)
        mMenuCityAdapter?.isEditable = false
    }

    fun onEditButtonClicked(view: View) {
        mMenuCityAdapter?.let {
            // Flips edit mode: from false it shows the "complete" text and turns editing on; a
            // second click restores the "edit" text. The view argument is not read.
            val curValue = !it.isEditable
            binding.menuTopEditButton.text = if (curValue) ResourceUtils.getString(R.string.menu_string_complete) else ResourceUtils.getString(R.string.menu_string_edit)
            mMenuCityAdapter?.isEditable = curValue
        }
    }

    private fun startLocation() {
        // The toast is skipped when detached, but the controller is still built and flushed.
        if (isAdded && activity != null) {
            showLoadingDialog()
        }
        // Must come before flush, since flush on a null controller does nothing.
        initLocationExecutor()
        mLocationExecutor?.flush()
    }

    private fun initLocationExecutor() {
        // The check keeps this to a single controller for the fragment's lifetime.
        if (mLocationExecutor == null && context != null) {
            mLocationExecutor = DebounceController(requireActivity(), object : DebounceListener {
                override fun onFlush() {
                    // Reports one of three messages: no network, location on with both permissions
                    // granted (suggest choosing by hand), or anything else (turn on permission and
                    // service).
                    dismissLoadingDialog()
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.show("城市定位失败，请检查您的网络")
                    } else {
                        val ctx = context
                        val open = if (ctx != null) {
                            // Any exception while querying the providers counts as location being
                            // off.
                            runCatching {
                                val locationMgr: LocationManager? = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                                val gpsOpen = locationMgr?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
                                val networkOpen = locationMgr?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
                                gpsOpen || networkOpen
                            }.getOrNull() ?: false
                        } else false
                        if (open) {
                            val allPermissions = arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                            var gotPermission = true
                            // Both permissions must be granted; one missing is enough to take the
                            // permission message.
                            for (permission in allPermissions) {
                                if (ContextCompat.checkSelfPermission(AppUtils.application.applicationContext, permission) != PackageManager.PERMISSION_GRANTED) {
                                    gotPermission = false
                                }
                            }
                            if (gotPermission) {
                                ToastUtils.show("城市定位失败，建议手动选择城市")
                                return
                            }
                        }
                        // Reached when location services are off, the context is gone, or a
                        // permission is missing.
                        ToastUtils.show("定位失败，请开启应用定位权限及服务")
                    }
                }
            })
        }
    }

    private fun showLoadingDialog() {
        // Without a fragment manager no toast is shown and the old one, if any, stays.
        val localFragmentManager = fragmentManager ?: return
        mLoadingDialog?.dismissAllowingStateLoss()
        mLoadingDialog = LoadingToast()
        mLoadingDialog?.apply {
            setToastTips("正在定位...")
            setCancelOutside(true)
            show(localFragmentManager, "loading")
        }
    }

    private fun dismissLoadingDialog() {
        mLoadingDialog?.dismissAllowingStateLoss()
        mLoadingDialog = null
    }

    private fun startToRequestPermission() {
    }

    private fun refreshCityRecyclerView() {
        if (!isAdded) return
        val mutableList = CityManager.getAllCities()
        val chooseCityKey = CityManager.getCurrentCity()?.cityId
        // A null or empty city list leaves the adapter's current rows in place rather than
        // clearing them.
        if (!mutableList.isNullOrEmpty()) {
            val realList = mutableListOf<DBMenuCity>()
            mMenuCityAdapter?.let {
                it.selectedCityKey = chooseCityKey
                val locCity = mutableList.firstOrNull { item -> item.isLocation }
                if (locCity != null || it.isEditable) {
                    // Each branch copies CityManager's cities into a new list in the same order,
                    // so the adapter never holds CityManager's own list.
                    val cities = MutableList(mutableList.size) { index ->
                        mutableList[index]
                    }
                    realList.addAll(cities)
                } else {
                    val cities = MutableList(mutableList.size) { index ->
                        mutableList[index]
                    }
                    realList.addAll(cities)
                }
                it.setData(realList)
            }
        }
    }

    /**
     * 刷新所有城市相关的View
     */
    fun refreshAllMenuViews() {
        refreshCityRecyclerView()
    }

}
