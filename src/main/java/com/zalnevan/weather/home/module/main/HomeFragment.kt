/*
 * Shows one swipeable weather page per city and keeps the pager, the title bar, the shared
 * animated background and the launch arguments in step with CityManager. refreshWeatherFragments
 * rebuilds mPageFragments from CityManager.getAllCities(), reusing existing pages by city id.
 * WeatherPagerAdapter serves that list directly, so the list must be rebuilt before the adapter is
 * notified. CityManager.currentPosition is the shared current index: page selection writes it, and
 * correctCurrentItem, notifyDataChanged, preloadWeatherFragment and share read it.
 * onViewInitialized must run first, because it creates the adapter and the location controller
 * that later calls and onDestroy rely on.
 */
package com.zalnevan.weather.home.module.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.AppUtils
import app.event.AppEventBus
import cache.CityCache
import weather.BackgroundCallback
import city.CityManager
import app.ui.callbacks.RunnableTask
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.f_2
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.databinding.FragmentHomeBinding
import com.zalnevan.weather.event.EventCityChanged
import com.zalnevan.weather.event.EventJumpToPage
import com.zalnevan.weather.event.EventPageChanged
import com.zalnevan.weather.home.HomeBaseFragment
import com.zalnevan.weather.home.module.forty.FortyFragment
import com.zalnevan.weather.home.module.main.dialog.WeatherAlertDialog
import com.zalnevan.weather.module.share.ShareImageActivity
import com.zalnevan.weather.module.weather.objects.weather.Background
import com.zalnevan.weather.module.weather.objects.weather.PreAlert
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import app.common.CommonUtils
import app.common.WidgetHelper
import com.dordenia.common.utils.ActivityUtils
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import app.display.DensityUtils
import debounce.DebounceController
import debounce.DebounceListener
import app.logger.Logger
import app.preference.PreferenceHelper
import resources.ResourceUtils
import zallatra.ZallatraBgManager
import widget.WidgetUtils
import app.network.ServiceLocator
import app.rx.MainScheduler
import app.rx.SchedulerProvider
import com.zalnevan.weather.home.service.OperatorApi
import com.zalnevan.weather.home.service.OperatorConsumer

class HomeFragment : HomeBaseFragment<FragmentHomeBinding>(), BackgroundCallback {

    /**
     * Created in onViewInitialized with a LocationFailureListener; cancelled and nulled in
     * onDestroy.
     */
    private var mLocationExecutor: DebounceController? = null

    /**
     * Origin tag read from the argument bundle by dealArguments; onVisibleToUser clears it 100 ms
     * after each show.
     */
    private var mSourceFrom: String? = null

    /**
     * Alert read from the same bundle; shown only by refreshByMenuSelect when the jump origin is
     * the alert notification.
     */
    private var mPreAlert: PreAlert? = null

    /**
     * Null until onViewInitialized, which is why the notify paths call it with a safe call.
     */
    private var mWeatherPagerAdapter: WeatherPagerAdapter? = null

    /**
     * One reused instance lets changeBackground remove a pending post before posting again, so
     * only the latest background is applied.
     */
    private val mChangeBackgroundRunnable = ChangeBackgroundRunnable()
    /**
     * Backing list for the adapter; index i holds the page for CityManager.getAllCities()[i] after
     * each refreshWeatherFragments.
     */
    private val mPageFragments = ArrayList<CityWeatherFrag>()

    /**
     * Carries the background from the most recent changeBackground call to the posted run.
     */
    private inner class ChangeBackgroundRunnable : Runnable {

        var background: Background? = null

        override fun run() {
            refreshWeatherBackground(background)
        }

    }


    /**
     * The pager is corrected to CityManager.currentPosition before dealArguments, so any jump it
     * triggers starts from the stored city.
     */
    override fun onVisibleToUser() {
        correctCurrentItem()
        resumeCurrentBackgroundAnim()
        dealArguments()
        // The origin stays readable for 100 ms after the show, then is dropped so a later show
        // without new arguments does not reuse it.
        postRunnable(Runnable {
            mSourceFrom = null
        }, 100L)
    }

    override fun onHiddenToUser() {
        pauseCurrentBackgroundAnim()
    }

    override fun onRegisterEvents() {
        // Both subscriptions ignore events that arrive while the fragment is not added.
        AppEventBus.subscribe(this, EventCityChanged::class.java) {
            if (it != null && isAdded) {
                notifyDataChanged()
            }
        }
        AppEventBus.subscribe(this, EventJumpToPage::class.java) {
            if (it == null || !isAdded) {
                return@subscribe
            }
            // A show position is turned into a jump bundle for the forty-day page; without one,
            // the page opens with a null bundle.
            if ("tab_forty" == it.getPageTag()) {
                mHomeFragController?.let { controller ->
                    val bundle = if (it.getShowPosition() != null) {
                        FortyFragment.generateJumpBundle(it.getShowPosition()!!)
                    } else {
                        null
                    }
                    controller.jumpToPageTag("tab_forty", bundle)
                }
                return@subscribe
            }
            if ("tab_aqi" == it.getPageTag()) {
                mHomeFragController?.switchSecondLevelPage("tab_aqi")
                return@subscribe
            }
        }
    }

    /**
     * Wires the title-bar buttons, builds the pager and its listener, then resets the title and
     * background to their initial state.
     */
    override fun onViewInitialized(view: View) {
        getBinding().homeWeatherMenuView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // The menu button toggles the sub tab according to the controller's current state.
                if (mHomeFragController?.isSubTabEnable() == true) {
                    mHomeFragController?.hideSubTab()
                } else {
                    mHomeFragController?.showSubTab()
                }
            }
        })
        // view pager 初始化
        mWeatherPagerAdapter = WeatherPagerAdapter(childFragmentManager)
        // Passing 0 still raises the limit to 20, because refreshViewPagerOffscreenPageLimit never
        // uses less than 20.
        refreshViewPagerOffscreenPageLimit(0)
        getBinding().homeWeatherViewPager.adapter = mWeatherPagerAdapter
        getBinding().homeWeatherViewPager.currentItem = 0
        // The title view follows this pager, so it must be bound after the adapter is set.
        getBinding().homeWeatherTitleView.setViewPager(getBinding().homeWeatherViewPager)
        getBinding().homeWeatherViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The position is stored before refreshWeatherTitle, which reads the city through
                // CityManager.getCurrentCity.
                CityManager.currentPosition = position
                refreshWeatherTitle()
                // Posted so neighbour preloading, and pausing the other pages' ads, run after the
                // selection callback has returned.
                postRunnable(RunnableTask(this@HomeFragment, 6))
                AppEventBus.post(EventPageChanged())
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
        // 天气分享
        getBinding().homeWeatherTitleShareView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
               onHomeWeatherShare()
            }
        })
        // Needs an attached activity, so it is built here rather than at field initialisation.
        mLocationExecutor = DebounceController(requireActivity(), LocationFailureListener())
        // new title 返回按钮点击, 回到顶部
        getBinding().homeWeatherNewsTitleBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Scrolls the page under the pager's current item back to the top.
                getCurrentWeatherFragment()?.scrollToTopPosition(false)
            }
        })
        // 初始化复位
        refreshWeatherTitle()
        // With null, a default background is applied only when ZallatraBgManager has none yet.
        refreshWeatherBackground(null)
        refreshAdvertise()
    }

    override fun refreshAdvertise() {

    }

    /**
     * The reg-id request runs at most once per calendar day: the stored value is the time of the
     * last request, and 0 on the first run. When it is not the same day as now, the request is
     * sent and the current time is stored.
     */
    override fun performDataRequest() {
        if (!WidgetHelper.isSameDayMillis(
                PreferenceHelper.BooleanPrefs.getLong("sp_request_with_reg_id_count_key", 0L),
                System.currentTimeMillis()
            )
        ) {
            // If reading the current city throws, the error is logged and requestWithRegId
            // receives null.
            CityCache.requestWithRegId(try {
                AppDatabase.getInstance().menuCityDao.queryCurrentCity()
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
                null
            })
            PreferenceHelper.BooleanPrefs.putLong(
                "sp_request_with_reg_id_count_key",
                System.currentTimeMillis()
            )
        }

        // 运营位数据
        ServiceLocator.createService(OperatorApi::class.java).fetchOperatorData(LinkedHashMap())
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(OperatorConsumer())

        // Rebuilds the pages from CityManager on every data request.
        notifyDataChanged()

        // Widgets are refreshed only while an activity is attached; any failure is logged and not
        // rethrown.
        activity?.let {
            try {
                if (WidgetUtils.hasWidgets(it)) {
                    WidgetUtils.update(it, true)
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
        }
    }

    /**
     * 显示或者隐藏标题新闻资讯视图
     *
     * @param isShow true 显示标题新闻资讯, false 隐藏标题新闻资讯
     */
    override fun showOrHideNewsTitle(isShow: Boolean) {
        // The news title is filled only when it is being shown; hiding leaves its old contents in
        // place.
        if (isShow) {
            refreshNewsTitle()
        }
        // 1. 禁止或者允许 ViewPager左右滑动切换天气
        getBinding().homeWeatherViewPager.forbiddenScroll = isShow
        // 2. 设置 weatherNormalTitle 背景色
        getBinding().homeWeatherTitleBar.setBackgroundColor(if (isShow) Color.parseColor("#4791FF") else Color.TRANSPARENT)
        // 3. 设置 weatherNormalTitle 的 statusBar Height Space背景色
        getBinding().homeWeatherStatusView.setBackgroundColor(if (isShow) Color.parseColor("#4791FF") else Color.TRANSPARENT)
        // 4. 设置 weatherNormalTitle 菜单按钮和分享按钮可见性
        getBinding().homeWeatherNormalTitleGroup.visibility = if (isShow) View.GONE else View.VISIBLE
        // 5. 设置 weatherNewsTitle 可见性
        getBinding().homeWeatherNewsTitleGroup.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun provideStatusBarView(): View {
        return getBinding().homeWeatherStatusView
    }

    /**
     * 当前城市天气刷新,更新归属地名称及天气ICON
     */
    @SuppressLint("SetTextI18n")
    private fun refreshNewsTitle() {
        // Falls back to CityManager's current city when there is no page at the pager position or
        // that page has no city.
        val curFrag = getCurrentWeatherFragment()
        var curCity = curFrag?.getMenuCity()
        if (curFrag == null || curCity == null) {
            curCity = CityManager.getCurrentCity()
        }
        val curFragWeatherData = curFrag?.getWeatherData()

        curCity?.let { menuCity ->
            // title text
            if (menuCity.isLocation()) {
                getBinding().homeWeatherNewsTitleLocationView.visibility = View.VISIBLE
                getBinding().homeWeatherNewsTitleCityView.text =
                    "${menuCity.getCityName() ?: ""} ${menuCity.getStreetName() ?: ""}"
            } else {
                getBinding().homeWeatherNewsTitleLocationView.visibility = View.GONE
                getBinding().homeWeatherNewsTitleCityView.text = "${menuCity.getCityName() ?: ""}"
            }
            // icon weather
            curFragWeatherData?.let {
                getBinding().homeWeatherNewsTitleWeatherView.setImageResource(
                    WeatherIconMapper.getWeatherIconRes(
                        it.getConditions()?.getConditionCode()
                    )
                )
                val weatherTemp = it.getConditions()?.getTemperature()
                weatherTemp?.let {
                    getBinding().homeWeatherNewsTitleTempView.text = "$it°"
                }
            }
        }
    }

    private fun refreshWeatherTitle() {
        // Does nothing when CityManager has no current city.
        CityManager.getCurrentCity()?.let {
            getBinding().homeWeatherTitleView.setCityName(it)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, viewGroup, attachToRoot)
    }

    // 标题栏刷新状态: 1 刷新中, 2 刷新失败, 3 刷新成功, 0/4 结束刷新
    override fun notifyRefreshState(refreshState: Int, updateTime: Int) {
        // Any value outside 0 to 4 leaves the title view unchanged.
        when (refreshState) {
            1 -> getBinding().homeWeatherTitleView.applyStartRefresh()
            2 -> getBinding().homeWeatherTitleView.applyRefreshError()
            3 -> getBinding().homeWeatherTitleView.applyRefreshSuccess()
            0, 4 -> getBinding().homeWeatherTitleView.applyFinishRefresh()
            else -> {
                // nothing to do
            }
        }
    }

    // 1. ViewPager 偏移范围缓存
    private fun refreshViewPagerOffscreenPageLimit(adv: Int) {
        // The limit only grows and never goes below 20. For example, 5 cities give 20, and 25
        // cities give 25 if the current limit is lower.
        val oop = getBinding().homeWeatherViewPager.offscreenPageLimit
        val newOop = if (adv < 20) 20 else adv
        if (newOop > oop) {
            getBinding().homeWeatherViewPager.offscreenPageLimit = newOop
        }
    }

    class LocationFailureListener : DebounceListener {

        /**
         * Only logs; a failed automatic location triggers no UI change.
         */
        override fun onFlush() {
            Logger.debugWithTag("HomeFragment", "auto location failed")
        }

    }

    /**
     * Every callback indexes mPageFragments directly, so the list must already be rebuilt when
     * notifyDataSetChanged is called.
     */
    inner class WeatherPagerAdapter(val fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {

        override fun getPageTitle(position: Int): CharSequence? {
            // The title comes from getCityShowName; a page without a city has no title.
            val menuCity = mPageFragments[position].getMenuCity()
            menuCity?.let {
                return getCityShowName(it)
            }
            return null
        }

        override fun saveState(): Parcelable? {
            // Returning null means the adapter contributes no saved page state to the pager's
            // saved state.
            return null
        }

        override fun getItem(position: Int): Fragment {
            // Returns the existing instance from the list instead of creating one.
            return mPageFragments[position]
        }

        override fun getCount(): Int {
            return mPageFragments.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // A page that is not added or has left the list reports POSITION_NONE, so the pager
            // destroys it. A kept page reports its new index, so after a reorder it moves instead
            // of being recreated.
            return if ((`object` as Fragment).isAdded && mPageFragments.contains(`object`)) {
                mPageFragments.indexOf(`object`)
            } else {
                POSITION_NONE
            }
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            try {
                // Anything that is not a Fragment matches no view; this covers the Int that
                // instantiateItem returns on failure.
                if (`object` is Fragment) {
                    return super.isViewFromObject(view, `object`)
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
            return false
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                if (`object` is Fragment) super.setPrimaryItem(container, position, `object`)
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
        }

        /**
         * The superclass may hand back a different fragment for this position than the one in the
         * list. In that case the list's instance is added to the container at once with
         * commitNowAllowingStateLoss, so the pager always shows the list's page. On any failure
         * the error is logged and the Int position is returned instead of a fragment.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return try {
                val fragment = super.instantiateItem(container, position) as Fragment
                val pageFragment = mPageFragments[position]
                if (fragment !== pageFragment) {
                    fragmentManager.beginTransaction()
                        .add(container.id, pageFragment)
                        .commitNowAllowingStateLoss()
                    pageFragment
                } else {
                    fragment
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
                position
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            try {
                // If the object is not a Fragment, for example the Int from a failed
                // instantiateItem, the cast throws and the error is logged.
                val fragment = `object` as Fragment
                // A fragment dropped from the list is removed outright; a page still in the list
                // goes through the superclass path.
                if (!mPageFragments.contains(fragment)) {
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitNowAllowingStateLoss()
                } else {
                    super.destroyItem(container, position, fragment)
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
        }
    }

    private fun getCityShowName(
        city: DBMenuCity?
    ): String? {
        // Returns null for a null city. For a location city the street is appended after a space,
        // and a null street becomes an empty string.
        return city?.let {
            if (it.isLocation()) {
                "${it.getCityName()} ${it.getStreetName() ?: ""}"
            } else {
                it.getCityName()
            }
        }
    }

    private fun getCurrentWeatherFragment(): CityWeatherFrag? {
        // Uses the pager's current item, not CityManager.currentPosition; getOrNull gives null for
        // an empty list or an out-of-range index.
        getBinding().homeWeatherViewPager?.let {
            val currentPosition = it.currentItem
            return mPageFragments.getOrNull(currentPosition)
        }
        return null
    }

    private fun correctCurrentItem() {
        val currentItem = getBinding().homeWeatherViewPager.currentItem
        // CityManager.currentPosition wins; the pager is moved to it whenever they differ.
        if (currentItem != CityManager.currentPosition) {
            getBinding().homeWeatherViewPager.currentItem = CityManager.currentPosition
        }
    }

    private fun refreshWeatherBackground(background: Background?) {
        if (background == null) {
            if (ZallatraBgManager.currentBackground == null) {
                // The default background has weather type "0" and is applied with false. A
                // non-null background is applied with true and always replaces the current one.
                ZallatraBgManager.applyBackground(
                    getBinding().homeWeatherBackgroundView,
                    Background().apply {
                        this.initDefault()
                        this.setWeatherType("0")
                    },
                    false
                )
            }
        } else {
            ZallatraBgManager.applyBackground(getBinding().homeWeatherBackgroundView, background, true)
        }
    }

    // 天气数据变化,ViewPager切换
    private fun notifyDataChanged() {
        // Steps: raise the offscreen limit to the city count, capture the stored position, rebuild
        // the list, notify the adapter and restore the position. The position is read before the
        // adapter is notified because page changes during that call can fire onPageSelected, which
        // overwrites CityManager.currentPosition.
        val currentActivity = try {
            // view pager offscreen cache range
            refreshViewPagerOffscreenPageLimit(CityManager.getAllCities().size)
            val position = CityManager.currentPosition
            // foreach menu city then refresh data
            refreshWeatherFragments()
            // notify data changed
            mWeatherPagerAdapter?.notifyDataSetChanged()
            getBinding().homeWeatherViewPager.currentItem = position
            // from server refresh or drawer remove menu city do refresh ui
            refreshWeatherTitle()
            // The try evaluates to the activity; if none is attached, the notification, widget and
            // alarm steps are skipped.
            activity ?: return
        } catch (th: Throwable) {
            Logger.errorWithTag("Utils.runSafety", th)
            return
        }

        // Widget failures are caught separately, so alarms are still scheduled if a widget update
        // throws.
        try {
            AppUtils.showResidentNotification(currentActivity, false)
            try {
                if (WidgetUtils.hasWidgets(currentActivity)) {
                    WidgetUtils.update(currentActivity, true)
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
            CommonUtils.scheduleWeatherAlarms(currentActivity)
        } catch (th: Throwable) {
            Logger.errorWithTag("Utils.runSafety", th)
        }
    }

    /**
     * Same rebuild as notifyDataChanged, but it jumps without animation and skips the
     * notification, widget and alarm steps.
     */
    private fun notifyDataChangedClickPushNotification() {
        try {
            // view pager offscreen cache range
            refreshViewPagerOffscreenPageLimit(CityManager.getAllCities().size)
            val position = CityManager.currentPosition
            // foreach menu city then refresh data
            refreshWeatherFragments()
            // notify data changed
            mWeatherPagerAdapter?.notifyDataSetChanged()
            getBinding().homeWeatherViewPager.setCurrentItem(position, false)
            // from server refresh or drawer remove menu city do refresh ui
            refreshWeatherTitle()
        } catch (th: Throwable) {
            Logger.errorWithTag("Utils.runSafety", th)
        }
    }

    /**
     * Pages are reused by city id. For example, with pages [A, B] and cities [B, C], B's page
     * moves to index 0, C gets a new page, and A's page is dropped, so getItemPosition later
     * returns POSITION_NONE for it.
     */
    private fun refreshWeatherFragments() {
        val cities = CityManager.getAllCities()
        if (cities.isNullOrEmpty()) {
            mPageFragments.clear()
        } else {
            // Pages without a city are never reused; if two pages share a city id, the later one
            // is kept in the map.
            val oldFragments = HashMap<String?, CityWeatherFrag>()

            mPageFragments.forEach {
                it.getMenuCity()?.let { city ->
                    oldFragments[city.getCityId()] = it
                }
            }

            mPageFragments.clear()

            val screenCount = cities.size
            for (i in 0 until screenCount) {
                val city = cities[i]
                val fragment = if (oldFragments.containsKey(city.getCityId())) {
                    oldFragments[city.getCityId()]
                } else {
                    CityWeatherFrag()
                }
                fragment?.let { weatherFragment ->
                    weatherFragment.setMenuCity(city)
                    weatherFragment.setPosition(i)
                    weatherFragment.setFragCtrl(this)
                    mPageFragments.add(weatherFragment)
                }
            }
        }
    }

    fun preloadWeatherFragment() {
        // Both neighbours reset their list position and fill from cache if empty, while the
        // current page only fills. At the ends of the list, getOrNull skips the missing side.
        val position = CityManager.currentPosition
        mPageFragments.getOrNull(position - 1)?.let {
            it.resetRecyclerViewPosition()
            it.refreshFragmentWithCacheWhenEmpty()
        }
        mPageFragments.getOrNull(position + 1)?.let {
            it.resetRecyclerViewPosition()
            it.refreshFragmentWithCacheWhenEmpty()
        }
        mPageFragments.getOrNull(position)?.let {
            it.refreshFragmentWithCacheWhenEmpty()
        }
    }

    /**
     * The click is logged before any check, so it is counted even when no share follows.
     */
    private fun onHomeWeatherShare() {
        // 统计分享点击
        AppUtils.logEvent("share_index_dj", null)

        try {
            if (!isAdded) {
                return
            }
            // 1.判断位置是否正确
            if (mPageFragments.isEmpty()) {
                return
            }
            // Sharing stops quietly when the stored position has no page.
            if (CityManager.currentPosition < 0 || CityManager.currentPosition >= mPageFragments.size) {
                return
            }
            // 1. 获取基础数据
            val frag: CityWeatherFrag = mPageFragments.getOrNull(CityManager.currentPosition) ?: return

            // 2. 执行绘制逻辑,生成图片资源
            postRunnable(Runnable {
                // 1. 获取背景截屏
                val backgroundBitmap =
                    f_2.captureView(getBinding().homeWeatherBackgroundView)
                // 2. 获取标题栏截屏(不含分享按钮)
                val originalShareViewVisibility = getBinding().homeWeatherTitleShareView.visibility
                // The share button is hidden only while the title bar is captured, then restored
                // to its earlier visibility.
                getBinding().homeWeatherTitleShareView.visibility = View.GONE
                val titleBarBitmap =
                   f_2.captureView(getBinding().homeWeatherTitleBar)
                getBinding().homeWeatherTitleShareView.visibility = originalShareViewVisibility
                // 3. 获取分享图片
                val shareBitmap = frag.getShareBitmap(titleBarBitmap, backgroundBitmap)
                // A null bitmap from the page means the share image could not be drawn, so a toast
                // is shown instead.
                if (shareBitmap != null) {
                    // 1. 拉起图片分享
                    ShareImageActivity.shareBitmap = shareBitmap
                    // The bitmap reaches ShareImageActivity through its static field, set before
                    // the activity is started.
                    requireContext().let {
                        ActivityUtils.startActivitySafely(it, Intent(it, ShareImageActivity::class.java))
                    }
                } else {
                    // 4. 数据错误,绘制失败
                    ToastUtils.show(ResourceUtils.getString(R.string.home_weather_share_init_failed))
                }
            })
        } catch (th: Throwable) {
            // Only errors thrown before the post are caught here; the posted block runs later,
            // outside this try.
            Logger.errorWithTag("Utils.runSafety", th)
        }
    }

    fun pauseFragmentAdvertise() {
        // Pauses every page except the one at CityManager.currentPosition.
        mPageFragments.forEachIndexed { index, fragment ->
            if (index != CityManager.currentPosition) {
                fragment.doPauseActions()
            }
        }
    }

    override fun setBackgroundMask(alpha: Float) {
        if (alpha <= 0) {
            getBinding().ivRenderScript.visibility = View.GONE
        } else {
            // 将透明度映射为 0~200 之间的 alpha 值, 设置黑色遮罩
            getBinding().ivRenderScript.visibility = View.VISIBLE
            // For example, alpha 0.5 gives a mask alpha of 100, and alpha 1 gives 200.
            val maxMaskAlpha = 200 * alpha
            getBinding().ivRenderScript.setBackgroundColor(Color.argb(maxMaskAlpha.toInt(), 0, 0, 0))
        }
    }

    /**
     * Uses pending change arguments from the base class, or else the fragment arguments. Each of
     * the three notification origins jumps to CityManager.getPushCityPosition when it is not
     * negative. The widget origin looks up the default city's position. Pending arguments are then
     * cleared. Location is requested only when an origin is set, unless the origin is in
     * DensityUtils.locationOrigins and the current city is known and is not a location city.
     */
    fun dealArguments() {
        mChangeFragmentArgs = mChangeFragmentArgs ?: arguments
        mChangeFragmentArgs?.let { bundle ->
            mSourceFrom = bundle.getString("start_origin_key")
            // The origin is taken out once read, so a later show does not replay its jump.
            bundle.remove("start_origin_key")
            mPreAlert =
                bundle.getSerializable("start_prealert_key") as PreAlert?
            if (mSourceFrom != null) {
                when (mSourceFrom) {
                    "start_origin_value_notification" -> {
                        val mPosition = CityManager.getPushCityPosition()
                        if (mPosition > -1) {
                            mHomeFragController?.jumpToHomeByRefreshIndex(
                                mPosition,
                                mSourceFrom
                            )
                        }
                    }
                    "start_origin_value_weather_notification" -> {
                        val mPosition = CityManager.getPushCityPosition()
                        if (mPosition > -1) {
                            mHomeFragController?.jumpToHomeByRefreshIndex(
                                mPosition,
                                mSourceFrom
                            )
                        }
                    }
                    "start_origin_value_alert_notification" -> {
                        val mPosition = CityManager.getPushCityPosition()
                        if (mPosition > -1) {
                            mHomeFragController?.jumpToHomeByRefreshIndex(
                                mPosition,
                                mSourceFrom
                            )
                        }
                    }
                    "start_origin_value_widget" -> {
                        val menuCity = try {
                            AppDatabase.getInstance()
                                .menuCityDao
                                .queryDefaultCity()
                        } catch (th: Throwable) {
                            Logger.errorWithTag("Utils.runSafety", th)
                            null
                        }
                        val mCityId = menuCity?.getCityId()
                        // A null or empty city id, or an id with no position, gives -1, and then
                        // no jump happens.
                        val mPosition = if (mCityId.isNullOrEmpty()) {
                            -1
                        } else {
                            CityManager.findPosition(mCityId) ?: -1
                        }
                        if (mPosition > -1) {
                            mHomeFragController?.jumpToHomeByRefreshIndex(
                                mPosition,
                                mSourceFrom
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            // Cleared only when a bundle was found; the next call falls back to the fragment
            // arguments.
            mChangeFragmentArgs = null
        }
        // every launch app or push notification do locate
        if (mSourceFrom == null) {
            return
        }
        val menuCityLocationCurrent = try {
            AppDatabase.getInstance().menuCityDao.queryCurrentCity()
        } catch (th: Throwable) {
            Logger.errorWithTag("Utils.runSafety", th)
            null
        }
        // When the current city cannot be read, this is null, the Boolean check fails and location
        // is requested.
        val menuCityIsLocation = menuCityLocationCurrent?.isLocation()
        if (mSourceFrom in DensityUtils.locationOrigins &&
            menuCityIsLocation is Boolean && !menuCityIsLocation
        ) {
            return
        }
        // 2. 自动定位逻辑
        requestLocation()
    }

    private fun requestLocation() {
    }

    private fun pauseCurrentBackgroundAnim() {
        ZallatraBgManager.currentView?.pauseAnimation()
    }

    private fun resumeCurrentBackgroundAnim() {
        ZallatraBgManager.currentView?.resumeAnimation()
    }

    override fun changeBackground(background: Background?) {
        // Rapid calls collapse into one post that applies only the latest background.
        removeCallbacks(mChangeBackgroundRunnable)
        mChangeBackgroundRunnable.background = background
        postRunnable(mChangeBackgroundRunnable)
    }

    /**
     * Lists the current page, then the next, then the previous one, skipping indexes outside the
     * list. The position comes from CityManager, not from the pager.
     */
    override fun getAdjacentChildFragmentsAsViewPager(): MutableList<KiiNavFragment<*>> {
        val result = mutableListOf<KiiNavFragment<*>>()
        val currentItem: Int = CityManager.currentPosition
        if (currentItem in 0 until mPageFragments.size) {
            result.add(mPageFragments[currentItem])
        }
        if (currentItem + 1 in 0 until mPageFragments.size) {
            result.add(mPageFragments[currentItem + 1])
        }
        if (currentItem - 1 in 0 until mPageFragments.size) {
            result.add(mPageFragments[currentItem - 1])
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationExecutor?.cancel()
        mLocationExecutor = null
        // Resetting the shared state lets the next instance apply the default background, which
        // refreshWeatherBackground(null) does only when none is stored.
        ZallatraBgManager.currentBackground = null
        ZallatraBgManager.currentView?.pauseAnimation()
        ZallatraBgManager.currentView = null
    }

    fun refreshByMenuSelect(
        position: Int,
        jumpPos: String?
    ) {
        if (!isAdded) {
            return
        }
        // The position is stored first so the rebuild jumps to it.
        CityManager.currentPosition = position
        notifyDataChangedClickPushNotification()
        // check is alert push notification to jump
        if (!jumpPos.isNullOrEmpty() && jumpPos == "start_origin_value_alert_notification") {
            // The dialog appears only for the alert origin and only if the last arguments carried
            // an alert.
            showAlertDialogFragment(mPreAlert)
        }
    }

    private fun showAlertDialogFragment(preAlert: PreAlert?) {
        if (preAlert != null) {
            try {
                // Shown on the activity's fragment manager under the tag "alert"; failures are
                // logged.
                WeatherAlertDialog().apply {
                    setAlertData(preAlert)
                    show(requireActivity().supportFragmentManager, "alert")
                }
            } catch (th: Throwable) {
                Logger.errorWithTag("Utils.runSafety", th)
            }
        }
    }
}
