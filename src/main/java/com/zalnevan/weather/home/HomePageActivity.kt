/*
 * Hosts the home screen: a full-width drawer holding a menu fragment, and a content container that
 * shows one of four tab fragments (home, forty, aqi, news) at a time. Launch extras are read by
 * handleStartIntent, from loadData and from onNewIntent, and passed to the home tab as a bundle
 * through switchTab. switchTab creates each tab fragment on first use, caches it in a field and
 * hides the previous one. An interstitial ad request is deferred through pendingInteractionAd
 * until the page is resumed with the drawer shut. Back closes the drawer, returns to the home tab,
 * offers an exit dialog, or needs a second press within 2500 ms to call ActivityStack.finishAll.
 */
package com.zalnevan.weather.home

import activity.ActivityStack
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import city.CityManager
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivityHomePageBinding
import com.zalnevan.weather.event.EventCityChanged
import com.zalnevan.weather.event.EventNotificationClick
import com.zalnevan.weather.home.module.aqi.AirQualityFragment
import com.zalnevan.weather.home.module.forty.FortyFragment
import com.zalnevan.weather.home.module.main.HomeFragment
import com.zalnevan.weather.home.module.menu.MenuFragment
import com.zalnevan.weather.home.news.NewsFragment
import com.zalnevan.weather.home.widget.HomeExitDialog
import com.zalnevan.weather.module.notify.widget.NotificationTipDialog
import com.zalnevan.weather.module.weather.objects.weather.PreAlert
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.AdvertiseUtils
import com.dordenia.common.utils.NetworkUtils
import app.common.WidgetHelper
import app.event.AppEventBus
import eventhandler.HomePageEventHandler
import app.user.UserFlags
import home.CloseAllClickListener
import homepage.HomeDelays
import homepage.HomeNotificationCallback
import homepage.HomePageDismissListener
import homepage.HomeStartupTask
import hometab.HomeTabManager
import app.lifecycle.HotStartManager
import app.lifecycle.ProcessLifecycleDispatcher
import app.logger.Logger
import app.notify.NotificationFallbackOpener
import app.notify.NotificationSettingsListener
import device.register.OaidManager
import app.preference.PreferenceHelper
import app.ui.result.MultiResultHandler
import app.display.DensityUtils
import app.util.AppUtils
import app.update.AppUpdateChecker
import app.advert.AdvertiseQueue

/**
 * Acts as the HomeFragController for every tab fragment and the menu, which receive it through
 * setHomeFragController(this), and as the HomeTabManager listener for tab taps.
 */
class HomePageActivity : KiiBaseActivity<ActivityHomePageBinding>(), HomeTabManager.Listener,
    HomeFragController {

    /**
     * Assigned in initView and replaced in onNewIntent; switchTab reads it, so it must be assigned
     * before any tab switch.
     */
    lateinit var mTabManager: HomeTabManager
    var menuFragment: MenuFragment? = null
    /**
     * The tab fragments stay null until switchTab first selects their tab, are reused afterwards,
     * and are cleared in releaseResources.
     */
    var homeFragment: HomeFragment? = null
    var airQualityFragment: AirQualityFragment? = null
    var fortyFragment: FortyFragment? = null
    var newsFragment: NewsFragment? = null
    /**
     * The tab fragment last committed by switchTab; Back and the Menu key compare it with
     * homeFragment to decide what to do.
     */
    var currentFragment: HomeBaseFragment<*>? = null
    /**
     * Both fields are overwritten by every handleStartIntent call and become null when the intent
     * lacks the extra.
     */
    var startOrigin: String? = null
    var preAlert: PreAlert? = null
    /**
     * Time of the last Back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    var lastBackPressTime = 0L
    /**
     * Set when an ad is requested while the page is not resumed or the drawer is open; onResume
     * and showPendingDialog clear it before trying, so one request produces at most one attempt.
     */
    var pendingInteractionAd = false
    /**
     * Assigned only after the dialog reports it is showing; while it is non-null, Back on the home
     * tab is consumed without any other action.
     */
    var exitDialog: HomeExitDialog? = null
    var appUpdateChecker = AppUpdateChecker(this)
    /**
     * Added to the process-wide listener list in onCreate and removed in releaseResources.
     */
    val hotStartListener = HotStartManager(this)
    /**
     * Holds the callback whose onFinished ends the notification-permission flow started in
     * loadData.
     */
    val notificationFallback = NotificationFallbackOpener()
    /**
     * Tracked from the drawer callbacks in initView and read by showInteractionAd.
     */
    private var mDrawerOpened = false

    /**
     * Tab switching is driven by onTabRequested, so nothing more is needed here.
     */
    override fun onTabChanged() {
    }

    /**
     * Only the START drawer is checked; openDrawer and the Menu key use the same gravity.
     */
    override fun isDrawerOpen(): Boolean {
        return binding.homePageDrawerLayout.isDrawerOpen(GravityCompat.START)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityHomePageBinding {
        return ActivityHomePageBinding.inflate(inflater)
    }

    /**
     * Registers the hot-start listener only if it is absent, so recreating this activity never
     * adds it twice; releaseResources removes it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listeners = ProcessLifecycleDispatcher.listeners
        if (!listeners.contains(hotStartListener)) {
            listeners.add(hotStartListener)
        }
    }

    /**
     * OAID is refreshed on every resume; a deferred ad is tried once, with the flag cleared first,
     * so a false result from tryShowBapingAd is not retried on later resumes.
     */
    override fun onResume() {
        super.onResume()
        OaidManager.update(this)
        if (pendingInteractionAd) {
            pendingInteractionAd = false
            tryShowBapingAd(isColdStart = false)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Instance state is deliberately not saved
    }

    /**
     * MENU and BACK are always consumed by returning true; every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                val homeFragment = homeFragment
                // The drawer toggles only while the home tab is showing; on other tabs switchTab
                // keeps it locked closed and the key is still swallowed.
                if (homeFragment != null && currentFragment == homeFragment) {
                    if (isDrawerOpen()) {
                        closeDrawer()
                    } else {
                        binding.homePageDrawerLayout.openDrawer(GravityCompat.START)
                    }
                }
                return true
            }

            KeyEvent.KEYCODE_BACK -> {
                if (isDrawerOpen()) {
                    closeDrawer()
                    return true
                }
                // Before any tab has been committed, Back is consumed and does nothing.
                val currentFragment = currentFragment ?: return true
                if (currentFragment != homeFragment) {
                    // Back on any other tab returns to the home tab instead of leaving.
                    switchTab("tab_home", null)
                } else if (exitDialog == null) {
                    // exit dialog
                    if (PreferenceHelper.getBoolean(
                            "enable_advertise_exit_dialog_key",
                            false
                        ) && UserFlags.isEnabled("exit_dialog")
                    ) {
                        val exitDialog = HomeExitDialog()
                        exitDialog.setPositiveClickListener(CloseAllClickListener())
                        exitDialog.setDialogDismissListener(HomePageDismissListener(this))
                        // When no ad dialog can be shown, execution falls through to the
                        // double-press check below.
                        val requestAdvertiseAndShow = exitDialog.requestAdvertiseAndShow(this)
                        if (requestAdvertiseAndShow) {
                            this.exitDialog = exitDialog
                            return true
                        }
                    }
                    // Example: the first press at t=10000 with lastBackPressTime 0 gives 10000 >
                    // 2500, shows the toast and stores 10000; a press at 11500 gives 1500 and
                    // calls finishAll, while a press at 13000 would show the toast again.
                    if (System.currentTimeMillis() - lastBackPressTime > 2500) {
                        ToastUtils.show("再按一次退出程序")
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        ActivityStack.finishAll()
                    }
                }
                return true
            }

            else -> {
                return super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, which handleStartIntent then reads.
        setIntent(intent)
        // A new HomeTabManager is built over the same container and gets the listener again before
        // handleStartIntent switches tabs.
        mTabManager = HomeTabManager(binding.homePageTabContainer)
        mTabManager.listener = this
        Logger.debugWithTag(
            "mobpush",
            "onNewIntent:" + intent?.extras
        )
        handleStartIntent(getIntent())
    }

    override fun openDrawer() {
        binding.homePageDrawerLayout.openDrawer(GravityCompat.START)
    }

    override fun closeDrawer() {
        binding.homePageDrawerLayout.closeDrawers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val fallback = notificationFallback
        // Request codes 3021 and 3022 end the notification-permission flow; the ?. call skips it
        // when no callback has been set.
        if (requestCode == 3021 || requestCode == 3022) {
            fallback.callback?.onFinished()
        }
    }

    /**
     * Builds the tab manager, loads the city list, wires the drawer, widens the menu to the full
     * screen width, removes the scrim dimming and adds the menu fragment once.
     */
    override fun initView() {
        mTabManager = HomeTabManager(binding.homePageTabContainer)
        mTabManager.listener = this
        CityManager.load()
        binding.homePageDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // Each completed opening refreshes the menu views and logs an event; each closing
                // notifies the menu.
                setDrawerOpened(true)
                menuFragment?.refreshAllMenuViews()
                AppUtils.logEvent("cbl_yhdk", null)
            }

            override fun onDrawerClosed(drawerView: View) {
                setDrawerOpened(false)
                menuFragment?.notifyMenuDrawerClosed()
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        // The menu container is made exactly as wide as the screen, so an open drawer covers the
        // whole content area.
        val deviceScreenWidth = DensityUtils.getScreenWidth()
        val layoutParams = binding.homePageMenuContainer.layoutParams
        layoutParams?.width = deviceScreenWidth
        binding.homePageMenuContainer.layoutParams = layoutParams
        binding.homePageDrawerLayout.setScrimColor(Color.TRANSPARENT)
        // The menu fragment is added only while the field is null; commitAllowingStateLoss keeps a
        // commit after state saving from throwing, and any failure is logged instead of crashing.
        if (menuFragment == null) {
            val menuFragment = MenuFragment()
            this.menuFragment = menuFragment
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.home_page_menu_container, menuFragment)
                fragmentTransaction.setMaxLifecycle(menuFragment, Lifecycle.State.RESUMED)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", e)
            }
        }
        // The controller is set on every call, including when the menu fragment already existed.
        menuFragment?.setHomeFragController(this)
    }

    /**
     * Does nothing when the home tab has never been created.
     */
    override fun onMenuSelected(position: Int, area: String?) {
        homeFragment?.refreshByMenuSelect(position, area)
    }

    /**
     * Drops the fragment references, removes one preference key with a synchronous commit
     * (runCatching ignores a failure), marks the home page as not alive and unregisters the
     * listener added in onCreate.
     */
    override fun releaseResources() {
        homeFragment = null
        currentFragment = null
        menuFragment = null
        airQualityFragment = null
        fortyFragment = null
        newsFragment = null
        val storage = PreferenceHelper.getDefault().storage
        runCatching {
            val editor = storage.preferences.edit()
            editor.remove("new_or_upgrade_set_time_key")
            editor.commit()
        }
        UserFlags.isHomeAlive = false
        ProcessLifecycleDispatcher.listeners.remove(hotStartListener)
    }

    override fun loadData() {
        Logger.debugWithTag("mobpush", "onCreate:" + intent?.extras)
        // handleStartIntent returns true only for an intent without an origin, so showNotification
        // is true exactly when an origin was given.
        val switchTab = handleStartIntent(intent)
        val showNotification = !switchTab

        // delay some actions
        postRunnable(HomeDelays, 100L)

        // 权限弹框
        if (showNotification) {
            notificationFallback.callback = HomeNotificationCallback(this)
            // A failure leaves isEnabled null, which the check below treats the same as disabled.
            var isEnabled: Boolean? = null
            try {
                isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            } catch (e: Throwable) {
            }

            // The tip dialog appears only when notifications are not known to be enabled and the
            // stored show time is not on the same day as now; 0 counts as never shown. Storing the
            // time afterwards limits it to once per day, and both the skip path and an exception
            // finish the callback instead.
            try {
                // 弹框
                if (isEnabled != true && !WidgetHelper.isSameDayMillis(
                        PreferenceHelper.getLong("sp_notification_tip_dialog_show_key", 0L),
                        System.currentTimeMillis()
                    )
                ) {
                    val notificationDialog = NotificationTipDialog()
                    // Touches outside the dialog do not dismiss it.
                    notificationDialog.setCancelOutside(false)
                    notificationDialog.setOnNotificationDialogListener(
                        NotificationSettingsListener(
                            notificationFallback, this
                        )
                    )
                    val supportFragmentManager = supportFragmentManager
                    notificationDialog.show(supportFragmentManager, "notification_tip_dialog")
                    PreferenceHelper.putLong(
                        "sp_notification_tip_dialog_show_key",
                        System.currentTimeMillis()
                    )
                } else {
                    notificationFallback.callback?.onFinished()
                }
            } catch (e: Exception) {
                notificationFallback.callback?.onFinished()
            }
        }

        // Startup work is staggered at 100, 200 and 1000 ms after loadData.
        postRunnable(HomeStartupTask(this, 1), 200L)

        postRunnable(androidx.core.widget.c_2(this, 4), 1000L)
    }

    /**
     * Both subscriptions are tied to this activity, and their handlers are built with it.
     */
    override fun registerEvents() {
        AppEventBus.subscribe(this, EventCityChanged::class.java, HomePageEventHandler(this, 1))
        AppEventBus.subscribe(this, EventNotificationClick::class.java, MultiResultHandler(this, 0))
    }

    /**
     * Reads the origin and alert from the extras. Without an origin it shows the home tab with no
     * arguments, posts a task with the intent and returns true. With one, it passes the origin,
     * plus the alert unless the origin is one of the four listed values, and returns false.
     * Example: origin "start_origin_value_widget" carrying an alert passes only the origin, while
     * any other origin with an alert passes both keys.
     */
    fun handleStartIntent(intent: Intent?): Boolean {
        val extras = intent?.extras
        startOrigin = extras?.getString("start_origin_key")
        preAlert = extras?.getSerializable("start_prealert_key") as PreAlert?
        Logger.debugWithTag("mobpush", "来源:$startOrigin")

        when (startOrigin) {
            null -> {
                // 首页
                switchTab("tab_home")
                postRunnable(androidx.core.widget.c_2(intent, 3))
            }

            else -> {
                val bundle = Bundle()
                bundle.putString("start_origin_key", startOrigin)
                when (startOrigin) {
                    "start_origin_value_menu",
                    "start_origin_value_notification",
                    "start_origin_value_splash",
                    "start_origin_value_widget" -> {
                        // these origins pass no alert
                    }

                    else -> {
                        if (preAlert != null) {
                            bundle.putSerializable("start_prealert_key", preAlert)
                        }
                    }
                }
                switchTab("tab_home", bundle)
                return false
            }
        }

        return true
    }

    fun setDrawerOpened(opened: Boolean) {
        mDrawerOpened = opened
    }

    /**
     * Before a new intent is handled (a notification tap): the screens above the home page are
     * closed and the drawer is shut.
     */
    fun prepareStart() {
        ActivityStack.finishUntilHome()
        if (isDrawerOpen()) {
            closeDrawer()
        }
    }

    /**
     * The interaction ad now if the page is in front with the drawer shut, otherwise once it is
     * (onResume, or after the launch popups through showPendingDialog).
     */
    @JvmOverloads
    fun showInteractionAd(isColdStart: Boolean = false) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !mDrawerOpened) {
            tryShowBapingAd(isColdStart)
        } else {
            pendingInteractionAd = true
        }
    }

    /** Shows a deferred interaction ad; true when one is on its way. */
    fun showPendingDialog(isColdStart: Boolean): Boolean {
        // The flag is cleared even when tryShowBapingAd returns false, so a failed attempt is not
        // repeated.
        if (!pendingInteractionAd) {
            return false
        }
        pendingInteractionAd = false
        return tryShowBapingAd(isColdStart)
    }

    /** Loads and shows the interstitial of the "interaction_new" slot. */
    fun showInteractionAdNow() {
        // Stops when the activity is finishing, when the slot has no policy or when the queue
        // yields no provider.
        if (isFinishing) {
            return
        }
        val policy = UserFlags.getAdvertisePolicy("interaction_new") ?: return
        AdvertiseQueue(policy, null).getAdvertiseProvider()?.loadInterstitial(this, "interaction_new", null)
    }

    /**
     * Needs a network connection and at least one of three enable flags. The condition reduces to
     * interaction_new enabled, or the cold-start flag set on a cold start. Example: cold-start
     * flag on, isColdStart true and interaction_new disabled gives true; cold-start flag off with
     * interaction_new disabled gives false. The return value is true only when the delayed task
     * was posted.
     */
    fun tryShowBapingAd(isColdStart: Boolean): Boolean {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return false
        }

        if (!PreferenceHelper.getBoolean("enable_advertise_baping_key", false)
            && !PreferenceHelper.getBoolean("enable_advertise_interaction_key", false)
            && !PreferenceHelper.getBoolean("enable_advertise_interaction_new_key", false)
        ) {
            return false
        }

        val showColdStart =
            PreferenceHelper.getBoolean("enable_advertise_cold_start_key", false)

        val haveInteractionNewAd = UserFlags.isEnabled("interaction_new")
        val bapingAdCondition =
            !showColdStart && haveInteractionNewAd || showColdStart && (isColdStart || haveInteractionNewAd)
        if (bapingAdCondition) {
            if (AdvertiseUtils.canShow("interaction_new")) {
                // The stored value is used as the postRunnable delay, and 1000 when unset.
                val delaySecond = PreferenceHelper.getInt(
                    "sp_page_baping_ad_delay_seconds", 1000
                )
                postRunnable(androidx.core.widget.d_2(this, 5), delaySecond.toLong())
                return true
            }
        }

        return false
    }

    /**
     * The drawer is unlocked only on the home tab and locked closed elsewhere. The tab indicator
     * is updated and any failure is logged. An unknown tabType yields no fragment, so only the
     * lock and the indicator change.
     */
    override fun switchTab(tabType: String, bundle: Bundle?) {
        if (tabType == "tab_home") {
            binding.homePageDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.homePageDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        try {
            mTabManager.tabLayout.setCurrentTabType(tabType)
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
        }

        val targetFragment: HomeBaseFragment<*>? = when (tabType) {
            "tab_home" -> {
                var fragment = homeFragment
                if (fragment == null) {
                    fragment = HomeFragment()
                    fragment.setHomeFragController(this)
                    homeFragment = fragment
                }
                fragment
            }

            "tab_forty" -> {
                var fragment = fortyFragment
                if (fragment == null) {
                    fragment = FortyFragment()
                    fragment.setHomeFragController(this)
                    fortyFragment = fragment
                }
                fragment
            }

            "tab_aqi" -> {
                var fragment = airQualityFragment
                if (fragment == null) {
                    fragment = AirQualityFragment()
                    fragment.setHomeFragController(this)
                    airQualityFragment = fragment
                }
                fragment
            }

            "tab_news" -> {
                var fragment = newsFragment
                if (fragment == null) {
                    fragment = NewsFragment()
                    fragment.setHomeFragController(this)
                    newsFragment = fragment
                }
                fragment
            }

            else -> {
                null
            }
        }
        // The arguments reach the target on every call, even when it is already the current tab.
        targetFragment?.setChangeFragmentArgs(bundle)

        // The activity's monitor is held while the transaction is built and committed, so
        // concurrent switchTab calls cannot interleave.
        synchronized(this@HomePageActivity) {
            try {
                // Selecting the current tab again creates no transaction.
                if (targetFragment != null && targetFragment != currentFragment) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    val currentFragment = currentFragment
                    // The previous tab is hidden and capped at STARTED, so it pauses but keeps its
                    // view for a later show.
                    if (currentFragment != null && currentFragment.isAdded) {
                        fragmentTransaction.hide(currentFragment)
                        fragmentTransaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
                    }
                    // Pending commits run before isAdded is checked, so a fragment added by an
                    // earlier commitAllowingStateLoss is shown instead of being added twice.
                    supportFragmentManager.executePendingTransactions()
                    if (targetFragment.isAdded) {
                        fragmentTransaction.show(targetFragment)
                        fragmentTransaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    } else {
                        // The first visit adds the fragment, tagged with its class's simple name.
                        fragmentTransaction.add(
                            R.id.home_page_content_container,
                            targetFragment,
                            targetFragment.javaClass.simpleName
                        )
                        fragmentTransaction.setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
                    }
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commitAllowingStateLoss()
                    // currentFragment changes only after the commit returns without throwing.
                    this.currentFragment = targetFragment
                }
            } catch (e: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", e)
            }
        }
    }

    /**
     * Tab taps switch without arguments, then refresh the OAID.
     */
    override fun onTabRequested(tabType: String) {
        switchTab(tabType, null)
        OaidManager.update(this)
    }

    companion object Launcher {

        /** The companion under the name Java callers read. */
        @JvmField
        val launcher: Launcher = this

        /**
         * A null context is ignored; only the extras that are non-null are added to the intent
         * before it is started.
         */
        fun start(context: Context?, origin: String?, preAlert: PreAlert? = null) {
            if (context == null) return
            val intent = Intent(context, HomePageActivity::class.java)
            val bundle = Bundle().apply {
                if (origin != null) {
                    putString("start_origin_key", origin)
                }
                if (preAlert != null) {
                    putSerializable("start_prealert_key", preAlert)
                }
            }
            intent.putExtras(bundle)
            ActivityUtils.startActivitySafely(context, intent)
        }
    }
}
