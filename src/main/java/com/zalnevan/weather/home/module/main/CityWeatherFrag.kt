/*
 * Shows one city's weather as a pull-to-refresh card list inside a multi-city pager, and drives
 * the parent's shared background, background mask and news title through the BackgroundCallback.
 * The host calls setMenuCity, setPosition and setFragCtrl; becoming visible or resuming then
 * schedules doActionWhenVisibleToUser. That method either fetches fresh data
 * (triggerRequestWeather, then startRequestWeatherData, then WeatherDataManager) or rebinds the
 * cache. Loader results come back through mOnCityDataChangedListener into
 * onRequestWeatherComplete, which ends in notifyRefreshCityWeather. Whether mCurrentWeather is
 * null decides between the loading and list views and whether card ads are requested.
 */
package com.zalnevan.weather.home.module.main

import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cardcontrol.ViewCardControl
import city.CityManager
import app.ui.click.DebouncedClickListener
import download.DownloadTask
import com.bumptech.glide.f_2
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.common.rxevent.OperatorRefreshNowEvent
import com.zalnevan.weather.common.rxevent.WeatherVoiceStateChanged
import com.zalnevan.weather.databinding.FragmentCityWeatherBinding
import com.zalnevan.weather.event.EventPageChanged
import com.zalnevan.weather.home.module.main.adapter.WeatherAdapter
import com.zalnevan.weather.home.module.main.widget.NestRecyclerView
import com.zalnevan.weather.module.lunar.objects.LunarRequestResult
import com.zalnevan.weather.module.voice.resource.DownloadTracker
import com.zalnevan.weather.module.voice.resource.VoiceCityFilesManager
import com.zalnevan.weather.module.weather.CityQuery
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.WeatherLoader
import com.zalnevan.weather.module.weather.objects.weather.Background
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.zalnevan.weather.operator.OperatorData
import com.zalnevan.weather.operator.model.BaseAdvertise
import com.zalnevan.weather.operator.model.OperatorAdver
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dordenia.common.storage.StorageDirType
import com.dordenia.common.utils.NetworkUtils
import com.dordenia.common.utils.StorageUtils
import com.dordenia.database.core.model.DBMenuCity
import debounce.DebounceController
import debounce.DebounceListener
import download.DownloadQueue
import app.user.UserFlags
import app.common.WidgetHelper
import app.logger.Logger
import lunarinfo.LunarInfoLoader
import app.preference.PreferenceHelper
import app.event.AppEventBus
import app.ui.result.MultiResultHandler
import splashad.SplashAdController
import voice.WeatherVoiceHelper
import weather.BackgroundCallback
import java.io.File
import java.util.ArrayList
import kotlin.math.abs

/**
 * Implements ViewCardControl so cards can read the city, the weather and the child fragment
 * manager from this page, and LunarInfoListener so a finished lunar request refreshes the live
 * index card.
 */
class CityWeatherFrag :
    KiiNavFragment<FragmentCityWeatherBinding>(),
    ViewCardControl,
    LunarInfoLoader.LunarInfoListener {

    /**
     * Returns the same value as getWeatherCity.
     */
    fun getMenuCity(): DBMenuCity? = mCurrentMenuCity

    /**
     * Set only by setMenuCity; while it is null, every cityId lookup passes null to
     * WeatherDataManager and CityQuery.
     */
    private var mCurrentMenuCity: DBMenuCity? = null

    // 界面是第几个位置
    private var mPosition: Int = -1

    /**
     * Last non-null weather shown. notifyRefreshCityWeather never sets it back to null, so once
     * this page has data it keeps showing it even when a later load fails.
     */
    private var mCurrentWeather: WeatherObject? = null

    /**
     * Mask ratio from 0 to 1, kept between refreshes so that refreshWeatherBackground can reapply
     * the last scroll state after changing the background.
     */
    private var mBackgroundMaskPercent: Float = 0F

    /**
     * Created in onViewInitialized; until then most methods that need cards return early.
     */
    private var mWeatherAdapter: WeatherAdapter? = null

    // 计算RecyclerView滚动时所使用的距离值（第一个卡片高度）
    private var mCalculateScrollHeight: Int = 0

    // 父级控制器,用于执行对应的操作
    private var mCityFragmentCtrl: BackgroundCallback? = null

    // 是否已经执行第一次自动刷新
    private var mFirstAutoRefreshExecuted: Boolean = false

    // 定位任务
    private var mLocationExecutor: DebounceController? = null

    // page 可见时执行的方法
    private val mVisibleToUserActionRunnable = Runnable { doActionWhenVisibleToUser() }

    override fun inflateBinding(inflater: LayoutInflater, parentContainer: ViewGroup?, attachParent: Boolean): FragmentCityWeatherBinding {
        return FragmentCityWeatherBinding.inflate(inflater, parentContainer, attachParent)
    }

    /**
     * Returns early when the fragment is not attached. The final call shows cached data at once
     * for pages within one position of the current page.
     */
    override fun onViewInitialized(view: View) {
        if (!isAdded || context == null) return
        // The spinner is closed right away instead of when data arrives; request progress is
        // reported to the parent through notifyRefreshState.
        binding.pullRefreshLayout.setOnRefreshListener {
            finishPullToRefresh()
            postRunnable(Runnable { triggerRequestWeather() })
        }

        val activity = requireActivity()
        mWeatherAdapter = WeatherAdapter(activity, this)

        childFragmentManager
        binding.cityWeatherFragRecyclerView.layoutManager = object : LinearLayoutManager(context) {}
        binding.cityWeatherFragRecyclerView.adapter = mWeatherAdapter

        // The outer list may nest-scroll only while the news flow card is at its top. A missing
        // card yields null, and null != false is true, so nesting is then allowed.
        binding.cityWeatherFragRecyclerView.setNestScrollChild(object : NestRecyclerView.NestScrollChild {
            override fun canNestScroll(): Boolean {
                val b = mWeatherAdapter?.newsFlowCard?.isAtTop() != false
                return b
            }
        })

        // Caches the item views of the type 2 and type 10 cards. They are dropped when scrolling
        // goes idle, so the next scroll looks them up again after recycling or rebinding.
        binding.cityWeatherFragRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstView: View? = null
            private var secondView: View? = null
            private var isShow = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstView = null
                    secondView = null
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 获取第一行所在卡片的测量高度，用于计算背景Mask的比例
                if (mCalculateScrollHeight <= 0) {
                    val type1Position = mWeatherAdapter?.getPositionForType(1)
                    if (type1Position != null) {
                        mCalculateScrollHeight = recyclerView.findViewHolderForAdapterPosition(type1Position)?.itemView?.measuredHeight ?: 0
                    }
                }
                if (mCalculateScrollHeight <= 0) {
                    return
                }

                run {
                    // The top of this card, relative to the list, drives the background mask.
                    if (firstView == null) {
                        val type3Pos = mWeatherAdapter?.getPositionForType(2)
                        if (type3Pos != null) {
                            firstView = recyclerView.findViewHolderForAdapterPosition(type3Pos)?.itemView
                        }
                    }
                    if (firstView != null) {
                        // return@run leaves only this block, so the news title check below still
                        // runs.
                        val top = firstView?.top ?: return@run
                        doActionWhenRecyclerViewScrolled(top)
                    }
                }

                run {
                    // isShow makes showOrHideNewsTitle fire only on transitions. For example, tops
                    // of 40, 5 and 1 give one true call at 1; a later top of 2, or a view that
                    // can't be found (null), gives one false call.
                    if (secondView == null) {
                        val type3Pos = mWeatherAdapter?.getPositionForType(10)
                        if (type3Pos != null) {
                            secondView = recyclerView.findViewHolderForAdapterPosition(type3Pos)?.itemView
                        }
                    }
                    val top = secondView?.top
                    if (top != null && top <= 1 && !isShow) {
                        isShow = true
                        mCityFragmentCtrl?.showOrHideNewsTitle(true)
                    }
                    if ((top == null || top > 1) && isShow) {
                        isShow = false
                        mCityFragmentCtrl?.showOrHideNewsTitle(false)
                    }
                }

            }
        })

        // 点击无网络界面
        binding.cityWeatherFragNoNetwork.containerLayout.setOnClickListener(object : DebouncedClickListener() {
            // Retrying from the no-network view goes through the same posted request path as
            // pull-to-refresh.
            override fun onDebouncedClick(view: View?) {
                postRunnable({ triggerRequestWeather() })
            }
        })

        refreshFragmentWithCacheWhenEmpty()
    }

    /**
     * Paired with reRegisterWeatherDataChangedListener and onDestroyView.
     */
    private fun unRegisterWeatherDataChangedListener() {
        WeatherDataManager.removeListener(mOnCityDataChangedListener)
    }

    /**
     * onVisibleToUser and onPageResume both schedule the same runnable after removing any pending
     * one, so when both fire close together it runs only once, 150 ms after the later call.
     */
    override fun onVisibleToUser() {
        removeCallbacks(mVisibleToUserActionRunnable) // onPageResume 也会触发，使用延迟操作
        postRunnable(mVisibleToUserActionRunnable, 150)
    }

    /**
     * Checks the position again because the user may have swiped away during the 150 ms delay.
     */
    private fun doActionWhenVisibleToUser() {
        // 执行检测刷新操作
        if (!isCurrentVisibleToUser()) {
            return
        }
        // Ads are requested here only when data is already shown; for an empty page,
        // onRequestWeatherComplete requests them once the first data arrives.
        if (!isCurrentWeatherEmpty()) {
            startRequestAdvertise()
        }
        // The first visibility always fetches, even when the cache is fresh; later visibilities
        // fetch only once the cache for this city has expired.
        if (!mFirstAutoRefreshExecuted || WeatherDataManager.isWeatherExpired(mCurrentMenuCity?.cityId)) {
            mFirstAutoRefreshExecuted = true
            scrollToTopPosition()
            postRunnable(Runnable { triggerRequestWeather() })
        } else {
            finishPullToRefresh() // 结束加载中界面
            // loadWeather may return null, in which case notifyRefreshCityWeather keeps the
            // current mCurrentWeather.
            notifyRefreshCityWeather(WeatherDataManager.loadWeather(mCurrentMenuCity?.cityId), false)
            refreshWeatherBackground()
        }
    }

    /**
     * mPosition is -1 until setPosition is called.
     */
    private fun isCurrentVisibleToUser(): Boolean {
        return mPosition == CityManager.currentPosition
    }

    /**
     * Closes the header only while it is in the Refreshing state; in any other state it is left
     * alone.
     */
    private fun finishPullToRefresh() {
        // 强制关闭下拉刷新框
        if (RefreshState.Refreshing == binding.pullRefreshLayout.getState()) {
            binding.pullRefreshLayout.finishRefresh(0, true, false)
        }
    }

    /**
     * Reuses the background object stored in the current weather and changes it in place, filling
     * in a missing type and updating the daytime flag on every call. A fresh reset Background is
     * built only when the weather has none.
     */
    private fun getCurrentBackground(): Background? {
        var conditions: Background? = mCurrentWeather?.conditions?.background
        if (conditions == null) {
            conditions =
                Background().apply {
                    reset()
                    type = mCurrentWeather?.conditions?.type
                    isDaytime = WidgetHelper.isDaytime()
                }
        } else {
            if (conditions.type == null) {
                conditions.type = mCurrentWeather?.conditions?.type
            }
            conditions.isDaytime = WidgetHelper.isDaytime()
        }
        return conditions
    }

    /**
     * Same debounced scheduling as onVisibleToUser.
     */
    override fun onPageResume() {
        removeCallbacks(mVisibleToUserActionRunnable)
        postRunnable(mVisibleToUserActionRunnable, 150)
    }

    /**
     * Maps the tracked card's top onto a mask ratio. With a height of 400, a top of 300 gives
     * (400-300)/400 = 0.25, a top of 400 or more gives 0, and a top of 0 or less gives 1.
     */
    private fun doActionWhenRecyclerViewScrolled(top: Int) {
        // top 为卡片顶部相对RecyclerView的位置
        if (mCalculateScrollHeight <= 0) {
            // 背景无遮罩
            mBackgroundMaskPercent = 0F
            mCityFragmentCtrl?.setBackgroundMask(mBackgroundMaskPercent)
            return
        }

        when {
            top >= mCalculateScrollHeight -> {
                // 无遮罩
                mBackgroundMaskPercent = 0F
                mCityFragmentCtrl?.setBackgroundMask(0F)
            }
            // A full mask is sent only once per reach, so repeated overscroll does not call the
            // parent again.
            top <= 0 -> {
                // 遮罩全满
                if (mBackgroundMaskPercent < 1F) {
                    mBackgroundMaskPercent = 1F
                    mCityFragmentCtrl?.setBackgroundMask(1F)
                }
            }
            else -> {
                mBackgroundMaskPercent = (mCalculateScrollHeight - top).toFloat() / mCalculateScrollHeight
                mCityFragmentCtrl?.setBackgroundMask(mBackgroundMaskPercent)
            }
        }
    }

    /**
     * Always detaches first; a null or empty city id leaves the listener detached.
     */
    private fun reRegisterWeatherDataChangedListener(city: DBMenuCity?) {
        unRegisterWeatherDataChangedListener()
        if (!city?.cityId.isNullOrEmpty()) {
            WeatherDataManager.addListener(city?.cityId, mOnCityDataChangedListener)
        }
    }

    // setMenuCity registers this before the page has a view; until it has one, the page shows the
    // cached weather when it becomes visible instead.
    private val mOnCityDataChangedListener = object : WeatherLoader.WeatherListener {
        override fun onWeatherLoaded(cityId: String?, weatherObject: WeatherObject) {
            if (getBinding() != null) onRequestWeatherComplete(cityId, weatherObject)
        }

        override fun onWeatherFailed(cityId: String?) {
            if (getBinding() != null) onRequestWeatherComplete(cityId, null)
        }
    }

    /**
     * Drops results for any other city. Data whose updateTime differs from now by more than 10 min
     * in either direction is reported as state 3: for example, 15 min old is 900000 ms, which is
     * more than 600000. Otherwise, including a failure with null data, state 4 is reported. On
     * failure the cached weather is used instead.
     */
    private fun onRequestWeatherComplete(cityId: String?, weatherData: WeatherObject?) {
        if (cityId.isNullOrEmpty() || cityId != mCurrentMenuCity?.cityId) {
            return
        }
        val weatherObject: WeatherObject? = weatherData
        val updateTime = weatherObject?.baseInfos?.updateTime
        if (updateTime != null && abs(System.currentTimeMillis() - updateTime) > 10 * 60 * 1000) {
            // 数据无更新
            mCityFragmentCtrl?.notifyRefreshState(3, mPosition)
            // Failures here are only logged, so the page update below still runs.
            try {
                SplashAdController().initialize()
            } catch (throwable: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", throwable)
            }
        } else {
            mCityFragmentCtrl?.notifyRefreshState(4, mPosition)
        }
        val currentWeather: WeatherObject? = if (weatherObject == null) {
            WeatherDataManager.loadWeather(mCurrentMenuCity?.cityId)
        } else {
            weatherObject
        }

        if (currentWeather == null) {
            // 加载也无数据
            showEmptyCityWeatherView()
        } else {
            // 加载有数据
            showFillCityWeatherView()
            // Read before notifyRefreshCityWeather fills mCurrentWeather, so ads are requested
            // only on the change from empty to filled. fromHttp is true only when the loader
            // actually returned data.
            val isCurrentWeatherEmpty = isCurrentWeatherEmpty()
            notifyRefreshCityWeather(currentWeather, weatherObject != null)
            if (isCurrentWeatherEmpty) {
                startRequestAdvertise()
            }
            refreshWeatherBackground()
        }
    }

    /**
     * Does nothing once weather is shown or when detached. With no cache and no network it shows
     * the empty view. Pages more than one position from the current one are left as they are. An
     * adjacent page with no cache but with network shows an empty list, and mCurrentWeather stays
     * null.
     */
    fun refreshFragmentWithCacheWhenEmpty() {
        if (mCurrentWeather != null || !isAdded) {
            return
        }
        val weatherData: WeatherObject? =
            WeatherDataManager.loadWeather(mCurrentMenuCity?.cityId)
        if (weatherData == null && !NetworkUtils.isNetworkAvailable(activity)) {
            showEmptyCityWeatherView()
        } else if (shouldPreLoadWeather()) {
            showFillCityWeatherView()
            notifyRefreshCityWeather(weatherData, false)
        }
    }

    /**
     * Only the visible page may change the parent's shared background, so pages preloaded off
     * screen don't overwrite it.
     */
    private fun refreshWeatherBackground() {
        if (!isCurrentVisibleToUser()) {
            return
        }
        val background = getCurrentBackground() ?: return
        mCityFragmentCtrl?.changeBackground(background)
        mCityFragmentCtrl?.setBackgroundMask(mBackgroundMaskPercent) // 上次滚动的比例
    }

    // current position 前后页面自动加载
    private fun shouldPreLoadWeather(): Boolean {
        val currentPageChanged = CityManager.currentPosition
        val preloadChanged = abs(currentPageChanged - mPosition)
        return preloadChanged <= 1
    }

    /**
     * The empty, filled and loading states differ only in which of the no-network view and the
     * list are shown; loading hides both.
     */
    private fun showEmptyCityWeatherView() {
        binding.cityWeatherFragNoNetwork.root.visibility = View.VISIBLE
        binding.cityWeatherFragRecyclerView.visibility = View.INVISIBLE
    }

    private fun showFillCityWeatherView() {
        binding.cityWeatherFragNoNetwork.root.visibility = View.GONE
        binding.cityWeatherFragRecyclerView.visibility = View.VISIBLE
    }

    private fun showLoadingWeatherView() {
        binding.cityWeatherFragNoNetwork.root.visibility = View.GONE
        binding.cityWeatherFragRecyclerView.visibility = View.GONE
    }

    private val mLocationRequestCallback = object : DebounceListener {
        override fun onFlush() {
            startRequestWeatherData()
        }
    }

    /**
     * Re-registers on every request so the listener follows the city set at that moment. An
     * invalid query is completed as a failure on the next post, so the refresh state and the cache
     * fallback still happen.
     */
    private fun startRequestWeatherData() {
        // 请求天气
        reRegisterWeatherDataChangedListener(mCurrentMenuCity)
        val cityQuery = CityQuery(mCurrentMenuCity)
        if (cityQuery.isValid()) {
            WeatherDataManager.fetchWeather(cityQuery)
            // Passing this means getLunarInfoComplete refreshes the live index card when the lunar
            // request ends.
            LunarInfoLoader.requestLunarInfo(System.currentTimeMillis(), this)
        } else {
            postRunnable({ onRequestWeatherComplete(mCurrentMenuCity?.cityId, null) })
        }
    }

    /**
     * A null activity counts as online. Online sends state 1 and keeps an existing list visible,
     * or shows the loading state when empty. Offline shows a toast, falls back to the cache and
     * sends state 2.
     */
    fun triggerRequestWeather() {
        val activity = activity
        if (activity == null || NetworkUtils.isNetworkAvailable(activity)) {
            mCityFragmentCtrl?.notifyRefreshState(1, mPosition)
            if (isCurrentWeatherEmpty()) {
                showLoadingWeatherView()
            } else {
                showFillCityWeatherView()
            }
            startRequestWeatherData()
        } else {
            ToastUtils.show(R.string.app_string_network_retry_tips)
            val weatherObject = WeatherDataManager.loadWeather(mCurrentMenuCity?.cityId)
            if (weatherObject != null) {
                showFillCityWeatherView()
                // Same capture-before-notify pattern as in onRequestWeatherComplete, so ads start
                // only when the cache fills an empty page.
                val isCurrentWeatherEmpty = isCurrentWeatherEmpty()
                notifyRefreshCityWeather(weatherObject, false)
                if (isCurrentWeatherEmpty) {
                    startRequestAdvertise()
                }
            } else {
                showEmptyCityWeatherView()
            }
            mCityFragmentCtrl?.notifyRefreshState(2, mPosition)
        }
    }

    /**
     * Needs the adapter. The condition card's operator ad is handled only when its preference is
     * on, and it is hidden when the ad id or url is empty or the ad was closed today. After that,
     * the lower-left ad and the other ad cards are refreshed on their own conditions.
     */
    private fun startRequestAdvertise() {
        if (!isAdded) {
            return
        }
        val cardPositions = mWeatherAdapter ?: return
        val conditionCard = cardPositions.conditionCard
        if (conditionCard != null) {
            // 运营弹窗
            val enableOperationActivity = PreferenceHelper.getBoolean("enable_operation_activity_key", false)
            if (enableOperationActivity) {
                val operatorAdView = conditionCard.binding.operatorAdView
                val adId = operatorAdView.adId
                if (!adId.isNullOrEmpty()) {
                    val adUrl = operatorAdView.adUrl
                    if (!adUrl.isNullOrEmpty()) {
                        // 是否当天删除了
                        val delTime = PreferenceHelper.getLong("sp_home_operate_ad_close_key", 0L)
                        if (WidgetHelper.isSameDayMillis(delTime, System.currentTimeMillis())) {
                            operatorAdView.visibility = View.GONE
                        } else {
                            // 运营广告数据
                            val operatorAdvers = StorageUtils.readObject("sp_operator_adver_data_key") as OperatorData.OperatorAdvers?
                            val version = operatorAdvers?.version
                            if (operatorAdvers == null || version.isNullOrEmpty()) {
                                // 版本号失效处理
                                PreferenceHelper.remove("sp_operator_adver_data_key")
                            }
                            // Only entries whose category is "hudong" are considered, and the
                            // first one wins. With no such entry, chosenAds stays null and so does
                            // operator.
                            val operationsList = operatorAdvers?.operations

                            var operator: OperatorAdver? = null
                            if (!operationsList.isNullOrEmpty()) {
                                val alternatives: ArrayList<BaseAdvertise>? = ArrayList()
                                for (ad in operationsList) {
                                    if (ad.category == "hudong") {
                                        alternatives?.add(ad)
                                    }
                                }
                                var chosenAds: ArrayList<BaseAdvertise>? = null
                                if (alternatives?.isNotEmpty() == true) {
                                    chosenAds = alternatives
                                }

                                val first = chosenAds?.first()
                                operator = first as OperatorAdver?
                            }

                            // adData is assigned even when null, but visibility is switched on
                            // only for a found ad; a null result leaves the current visibility
                            // unchanged.
                            operatorAdView.adData = operator
                            if (operator != null) {
                                operatorAdView.setVisibility(View.VISIBLE)
                                operatorAdView.checkImageAdViewVisibility()
                            }
                        }
                    } else {
                        operatorAdView.visibility = View.GONE
                    }
                } else {
                    operatorAdView.visibility = View.GONE
                }
            }

            // 天气卡片广告
            val justNewUserSetTime = PreferenceHelper.getLong("just_new_user_set_time_key", 0L)
            // Suppressed only when both hold: the just-new-user flag is set and its timestamp
            // falls on today. On any other day, or without the flag, the ad is requested if the
            // preference is on.
            val isSameDayMillis = WidgetHelper.isSameDayMillis(justNewUserSetTime, System.currentTimeMillis())
            val isJustNewUserSet = UserFlags.isJustNewUserSet

            val isEnable = PreferenceHelper.getBoolean("enable_advertise_left_key", false)
            if (!(isSameDayMillis && isJustNewUserSet) && isEnable) {
                // 展示广告
                conditionCard.binding.lowerLeftAdView.requestAdvertise()
            }
        }

        // These cards are refreshed even when there is no condition card.
        cardPositions.below24AdCard?.refreshVisibility()
        cardPositions.fifteenDayCard?.resumeTextChainAd()
        cardPositions.bottomAdsCard?.refreshVisibility()
    }

    /**
     * 刷新界面数据
     *
     * @param weatherObject 城市天气对象
     */
    private fun notifyRefreshCityWeather(weatherObject: WeatherObject?, fromHttp: Boolean = false) {
        if (weatherObject != null) {
            mCurrentWeather = weatherObject
        }

        if (weatherObject?.extras != null) {
            val voice = weatherObject.extras
            val voiceText = voice!!.voiceText
            val c = getMenuCity()
            val cityId = c?.cityId
            if (!voiceText.isNullOrEmpty() && !cityId.isNullOrEmpty()) {
                val old = VoiceCityFilesManager.getCityVoiceFile(cityId)
                if (old == null || !old.exists()) {
                    if (!VoiceCityFilesManager.pendingFileNames.contains(cityId)) {
                        VoiceCityFilesManager.pendingFileNames.add(cityId)
                        val realDownloadPath = "city_voice" + File.separator + cityId + ".mp3"
                        DownloadQueue.enqueue(DownloadTask(voiceText, realDownloadPath, DownloadTracker(cityId), StorageDirType.VOICE))
                    }
                }
            }
        }

        // Before the view exists, the voice download above still happens but no card is bound.
        val cardPositions = mWeatherAdapter ?: return
        // Only fresh network data resets the horizontal scroll of the 24-hour and fifteen-day
        // cards; cache rebinds keep the user's scroll.
        if (fromHttp) {
            cardPositions.latest24HCard?.resetScrollPosition()

            // 十五日天气刷新
            cardPositions.fifteenDayCard?.resetScrollPosition()
        }

        // Each card is created through the adapter if it is missing, so the bind calls that follow
        // have a target. The live index card is only created here and is refreshed elsewhere.
        if (cardPositions.latest24HCard == null) {
            cardPositions.getOrCreateCard(3)
        }
        cardPositions.latest24HCard?.bindWeatherData()

        if (cardPositions.fifteenDayCard == null) {
            cardPositions.getOrCreateCard(5)
        }
        cardPositions.fifteenDayCard?.updateWeatherData()

        if (cardPositions.liveIndexCard == null) {
            cardPositions.getOrCreateCard(6)
        }

        if (cardPositions.fortyDaysCard == null) {
            cardPositions.getOrCreateCard(8)
        }
        cardPositions.fortyDaysCard?.bindDescription()

        cardPositions.notifyDataSetChanged()
    }

    /**
     * Resets the stored mask to 0 without sending it; the parent gets it on the next scroll or
     * refreshWeatherBackground. The nested news list is scrolled to its top before the outer list.
     * Any throwable is logged.
     */
    fun scrollToTopPosition(smooth: Boolean = true) {
        if (!isAdded) {
            return
        }
        try {
            // 重置背景的遮罩值
            mBackgroundMaskPercent = 0F
            mCityFragmentCtrl?.showOrHideNewsTitle(false)

            binding.cityWeatherFragRecyclerView.dispatchToChild = false
            val newsFlowCard = mWeatherAdapter?.newsFlowCard
            newsFlowCard?.scrollToTop()

            if (smooth) {
                binding.cityWeatherFragRecyclerView.smoothScrollToPosition(0)
            } else {
                binding.cityWeatherFragRecyclerView.scrollToPosition(0)
            }
        } catch (t: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", t)
        }
    }

    /**
     * Registers the listener for the new city right away, even before the view exists.
     */
    fun setMenuCity(menuCity: DBMenuCity) {
        mCurrentMenuCity = menuCity
        reRegisterWeatherDataChangedListener(menuCity)
    }

    override fun getRecyclerView(): View? = binding.cityWeatherFragRecyclerView

    /**
     * Returns null when either bitmap is missing, when the list has no children yet, or on any
     * throwable. The capture starts at the type 5 card; the end is the type 4 card only when the
     * daily ad preference is on, and -1 otherwise.
     */
    fun getShareBitmap(location: Bitmap?, qrCode: Bitmap?): Bitmap? {
        try {
            if (location == null || qrCode == null) {
                return null
            }
            if (binding.cityWeatherFragRecyclerView.childCount <= 0 || mWeatherAdapter == null) {
                return null
            }
            val adapter = mWeatherAdapter
            val start = adapter?.getPositionForType(5) ?: -1
            var end = -1
            val enableAdvertiseDaily = PreferenceHelper.getBoolean("enable_advertise_daily_key", false)
            if (enableAdvertiseDaily) {
                end = adapter?.getPositionForType(4) ?: -1
            }
            val bitmap: Bitmap? =
                f_2.captureRecyclerView(binding.cityWeatherFragRecyclerView, start, location, qrCode, end)
            return bitmap
        } catch (ignore: Throwable) {}
        return null
    }

    override fun getWeatherCity(): DBMenuCity? {
        return mCurrentMenuCity
    }

    override fun getWeatherData(): WeatherObject? = mCurrentWeather

    /**
     * Because mCurrentWeather is never cleared, this turns false for good after the first
     * successful bind.
     */
    private fun isCurrentWeatherEmpty(): Boolean = mCurrentWeather == null

    private fun isLocationCity(): Boolean {
        return getMenuCity()?.isLocation ?: false
    }

    /**
     * Cards use this to host their own child fragments.
     */
    override fun provideFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    /**
     * Unregisters so loader callbacks stop reaching this page after its view is gone. It then
     * destroys every card ad that doPauseActions pauses, stops card and global voice playback, and
     * drops the location task.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // 解绑
        unRegisterWeatherDataChangedListener()

        // 停止广告
        val adapterPositions = mWeatherAdapter
        val conditionCard = adapterPositions?.conditionCard
        if (conditionCard != null) {
            conditionCard.binding.lowerLeftAdView.destroyAdvertise()
            conditionCard.stopVoice()
        }
        adapterPositions?.below24AdCard?.binding?.adContainer?.destroyAdvertise()
        adapterPositions?.fifteenDayCard?.stopTextChainAd()
        adapterPositions?.bottomAdsCard?.binding?.adContainer?.destroyAdvertise()

        // 停止语音
        WeatherVoiceHelper.release()

        // 停止定位任务
        if (mLocationExecutor != null) {
            mLocationExecutor?.cancel()
        }
        mLocationExecutor = null
    }

    /**
     * The two steps of the operator event are in separate try blocks, so a failure in the parent's
     * refreshAdvertise does not skip the live index refresh.
     */
    override fun onRegisterEvents() {
        AppEventBus.subscribe(this, OperatorRefreshNowEvent::class.java) { _: OperatorRefreshNowEvent ->
            // 统一处理广告运营类型数据
            try {
                mCityFragmentCtrl?.refreshAdvertise()
            } catch (throwable: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", throwable)
            }
            try {
                val adapter = mWeatherAdapter
                val liveIndexCard = adapter?.liveIndexCard
                liveIndexCard?.refresh()
            } catch (throwable: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", throwable)
            }
            Unit
        }

        // Any page change stops voice playback.
        AppEventBus.subscribe(this, EventPageChanged::class.java) { WeatherVoiceHelper.release() }

        AppEventBus.subscribe(this, WeatherVoiceStateChanged::class.java, MultiResultHandler(this, 1))
    }

    /**
     * Does nothing without a condition card or for states other than 0, 1 and 2. States 1 and 2
     * stop the card's voice and give up audio focus unless the helper is still playing. State 0
     * starts the voice animation. Failures in either branch are swallowed.
     */
    fun onVoiceStateChanged(changed: WeatherVoiceStateChanged?) {
        val adapter = mWeatherAdapter
        val conditionCard = adapter?.conditionCard
        if (conditionCard != null) {
            val tag = changed?.state
            when (tag) {
                2, 1 -> {
                    conditionCard.stopVoice()
                    if (!WeatherVoiceHelper.isPlaying()) {
                        try {
                            WeatherVoiceHelper.audioManager?.abandonAudioFocus(WeatherVoiceHelper.audioFocusListener)
                        } catch (ignore: Throwable) {
                        }
                    }
                }
                0 -> {
                    try {
                        conditionCard.binding.conditionWeatherVoiceView.setImageResource(R.drawable.voice_anim)
                        // The cast throws if the view's drawable is not an AnimationDrawable; the
                        // surrounding catch ignores that.
                        val mAnimation = conditionCard.binding.conditionWeatherVoiceView.drawable as AnimationDrawable?
                        mAnimation?.start()
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * The error code and response are ignored; the card is refreshed either way.
     */
    override fun getLunarInfoComplete(errorCode: Int, response: LunarRequestResult.LunarInfo?) {
        mWeatherAdapter?.liveIndexCard?.refresh()
    }

    /**
     * The parent callback stays null until this is set, and every parent notification in this page
     * is skipped until then.
     */
    fun setFragCtrl(ctrl: BackgroundCallback?) {
        mCityFragmentCtrl = ctrl
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    /**
     * Jumps without animation, unlike the default smooth scroll.
     */
    fun resetRecyclerViewPosition() {
        scrollToTopPosition(false)
    }

    /**
     * Pauses the same ads that onDestroyView destroys.
     */
    override fun onPagePause() {
        super.onPagePause()
        doPauseActions()
    }

    /**
     * 使用于onPause方法
     */
    fun doPauseActions() {
        if (!isAdded) {
            return
        }
        // 停止广告
        val adapter = mWeatherAdapter
        val conditionCard = adapter?.conditionCard
        if (conditionCard != null) {
            conditionCard.binding.lowerLeftAdView.pauseAdvertise()
        }
        adapter?.below24AdCard?.binding?.adContainer?.pauseAdvertise()
        adapter?.fifteenDayCard?.pauseTextChainAd()
        adapter?.bottomAdsCard?.binding?.adContainer?.pauseAdvertise()
    }

    /**
     * Gives the string "null" when no city is set, because toString on a null receiver returns
     * "null".
     */
    override fun toString(): String {
        return mCurrentMenuCity?.cityName.toString()
    }

}
