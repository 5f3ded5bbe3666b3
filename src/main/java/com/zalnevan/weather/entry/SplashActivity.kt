/*
 * Runs the launch screen: it reads the launch arguments, makes sure a current city exists, fires
 * the advert and app config requests, gates startup on a protocol dialog, and then shows splash
 * ads or moves on to the home page. Control runs from onViewInitialized and performDataRequest,
 * through the step callback's onAdStep, to requestSplashAd. From there it goes to showSplashAd or
 * jumpToHomeDirectly, and finally to jumpToHome. The fields mSplashAdverComplete and isResume are
 * shared by the ad-complete path and onResume, so the jump happens only while the screen is in the
 * foreground. Several delays are padded to about two seconds measured from runTime or mStartTime.
 */
package com.zalnevan.weather.entry

import activity.ActivityStack
import advertise.AdvertiseConfigCallback
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.widget.a_2
import androidx.core.widget.b
import androidx.core.widget.c_2
import androidx.core.widget.d_2
import api.ApiService
import app.ui.callbacks.RunnableTask
import city.CityManager
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivitySplashBinding
import com.zalnevan.weather.entry.protocol.ProtocolDialog
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.module.config.AppConfigCallback
import com.zalnevan.weather.module.weather.objects.weather.PreAlert
import com.dordenia.common.app.KiiSplashActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.runSafety
import com.dordenia.database.core.room.AppDatabase
import deeplink.DeepLinkHelper
import java.util.LinkedHashMap
import launch.AppLaunchState
import app.rx.MainScheduler
import device.register.OaidManager
import org.json.JSONObject
import app.preference.PreferenceHelper
import app.rx.SchedulerProvider
import app.splash.SplashAdListener
import splashad.SplashAdController
import startup.StartupTasks
import steps.NegativeClickListener
import steps.PositiveClickListener
import steps.StepRunner
import app.user.UserFlags
import app.common.WidgetHelper

class SplashActivity : KiiSplashActivity<ActivitySplashBinding>(), SplashAdListener {

    companion object Launcher {

        /** The companion under the name Java callers read. */
        @JvmField
        val launcher: Launcher = this

        /** Hot start from background; the same as start. */
        @JvmStatic
        fun launch(context: Context?, origin: String, showAd1: Boolean = true, showAd2: Boolean = true) =
            start(context, origin, showAd1, showAd2)

        /**
         * A null context returns without starting anything. The three extras written here use the
         * same keys that onViewInitialized reads back, so the origin and both ad switches carry
         * over to the new activity.
         */
        fun start(context: Context?, origin: String, showAd1: Boolean = true, showAd2: Boolean = true) {
            context ?: return
            val intent = Intent(context, SplashActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("start_origin_key", origin)
                bundle.putBoolean("start_show_ad1_key", showAd1)
                bundle.putBoolean("start_show_ad2_key", showAd2)
                putExtras(bundle)
            }
            ActivityUtils.startActivitySafely(context, intent)
        }
    }

    /**
     * Alert taken from the start_prealert_key extra and forwarded unchanged to HomePageActivity by
     * jumpToHome. It stays null when the extra is absent or when a deep link was handled.
     */
    private var mPrealert: PreAlert? = null

    /** 启动时间 */
    private var mStartTime: Long = 0

    /** 开屏广告完成标记 */
    private var mSplashAdverComplete = false

    /** 开屏广告管理 */
    private var mSplashAdverHelper: SplashAdController? = null

    /**
     * Foreground flag, set by onResume and cleared by onPause. jumpToHomeIfReady also sets it when
     * called while it is false, and in that case it does not jump.
     */
    private var isResume = false

    /**
     * The value start_origin_value_background makes jumpToHome close the splash without opening
     * the home page.
     */
    @JvmField
    var startOrigin: String? = "start_origin_value_splash"

    /**
     * Both ad switches default to true. Only when both are false does showSplashAd skip the ads.
     */
    private var mStartShowAd1 = true
    private var mStartShowAd2 = true

    /**
     * Step runner shared by performDataRequest and the protocol dialog's listeners.
     */
    private val mSteper = StepRunner()

    override fun setupWindow() {
        runSafety {
            window?.let { window ->
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    override fun onViewInitialized() {
        Log.d("SplashActivity", "splash on view initialized >>")

        OaidManager.registered = false

        postDelayed(d_2(this, 4), 100)

        // 判断启动Mode以及intent等，finish处理
        val mainActivityTaskRoot = !isTaskRoot
        val hasMainAction = with(intent) { this != null && action == Intent.ACTION_MAIN }
        val hasLauncherCategory = with(intent) { this != null && hasCategory(Intent.CATEGORY_LAUNCHER) }

        if (mainActivityTaskRoot && hasMainAction && hasLauncherCategory) {
            Log.d("SplashActivity", "splash on view initialized >> should finish immediately")
            finishWithFade()
            return
        }

        // 启动开屏广告
        mSplashAdverHelper = SplashAdController().also {
            it.initialize()
        }
        // mStartTime anchors the two-second minimum that onAdStep checks.
        mStartTime = System.currentTimeMillis()

        // 加载当前城市
        CityManager.reset()
        CityManager.counter = 0

        // queryCurrentCity runs inside runSafety, and a null result leads into the default-city
        // branch below.
        var currentCity = runSafety { AppDatabase.getInstance().menuCityDao.queryCurrentCity() }

        // 出错或者未选取当前城市，加载
        if (currentCity == null) {
            // The default city replaces the whole city table: existing rows are deleted, the city
            // is marked default and then inserted, with each database call in its own runSafety
            // block.
            currentCity = CityManager.getDefaultCity()
            WidgetHelper.removeCity(currentCity)
            currentCity?.let { menuCity ->
                runSafety {
                    runSafety {
                        AppDatabase.getInstance().menuCityDao.deleteAll()
                    }
                    menuCity.markDefault()
                    runSafety { AppDatabase.getInstance().menuCityDao.insert(menuCity) }
                }
            }
        }

        // 解析启动intent参数
        try {
            // When the referrer yields a JSON object, the deep link is handled and the extras are
            // not read, so startOrigin and both ad switches keep their defaults.
            val argsObject: JSONObject? = DeepLinkHelper.preprocessReferrerUrl(intent)
            if (argsObject != null) {
                DeepLinkHelper.handleWeatherDeepLink(argsObject)
            } else {
                val args = intent?.extras
                val argumentOrigin = args?.getString("start_origin_key") ?: "start_origin_value_splash"

                with(args) {
                    startOrigin = argumentOrigin
                    mPrealert = this?.getSerializable("start_prealert_key") as PreAlert?
                    mStartShowAd1 = this?.getBoolean("start_show_ad1_key", true) ?: true
                    mStartShowAd2 = this?.getBoolean("start_show_ad2_key", true) ?: true
                }
            }
        } catch (e: Exception) {
            val argument = intent?.extras
            val argumentOrigin = argument?.getString("start_origin_key") ?: "start_origin_value_splash"

            with(argument) {
                startOrigin = argumentOrigin
                mPrealert = this?.getSerializable("start_prealert_key") as PreAlert?
                mStartShowAd1 = this?.getBoolean("start_show_ad1_key", true) ?: true
                mStartShowAd2 = this?.getBoolean("start_show_ad2_key", true) ?: true
            }
        }

        // Both config requests run on the io scheduler and deliver on the main thread. Their
        // results go to the callbacks and are not awaited here.
        ApiService.getInstance().requestAdvertiseConfig(LinkedHashMap())
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(
                AdvertiseConfigCallback()
            )
        ApiService.getInstance().requestAppConfig(LinkedHashMap())
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(AppConfigCallback())

        with(viewBinding) {

            // The logo is hidden and the ad container shown before any ad is requested.
            splashAppLogoView.visibility = View.INVISIBLE

            splashAdvertiseContainer.visibility = View.VISIBLE
        }

    }

    override fun performDataRequest() {

        Log.d("SplashActivity", "perform data request >>")

        // 弹出用户隐私政策
        val runner = mSteper
        // onCancel finishes every activity in ActivityStack.
        runner.callback = object : StepRunner.StepCallback {
            override fun onCancel() {
                ActivityStack.finishAll()
            }

            override fun onAdStep() {
                // 启动关键服务
                StartupTasks.initAll()

                Log.d("SplashActivity", "previous deal with request splash ad >>")

                val currentTime = System.currentTimeMillis()
                val diffTime = currentTime - mStartTime

                val advertiseHelper: SplashAdController? = mSplashAdverHelper
                // 广告未初始化完成时，保证至少2秒钟后再去执行广告步骤
                if (advertiseHelper?.isInitialized != true && diffTime > 0 && diffTime < 2000) {
                    Log.d("SplashActivity", "start request permission >> post run ad step >> diffTime=$diffTime")
                    val delayTime = 2000 - diffTime
                    postDelayed(c_2(this@SplashActivity, 2), delayTime)
                } else {
                    Log.d("SplashActivity", "start request permission >> dire run ad step")
                    requestSplashAd()
                }
            }
        }

        // 开始处理第一步
        val isProtocolActionConfirmed = PreferenceHelper.booleanPrefs.getBoolean("protocol_for_user_1.0", false)
        if (isProtocolActionConfirmed) {
            runner.start()
            runner.callback?.onAdStep()
        } else {
            val fragmentManager = supportFragmentManager
            val dialog = ProtocolDialog()
                .setDialogType(0)
            dialog.setCancelOutside(false)
            dialog.setNegativeClickListener(NegativeClickListener(dialog, runner, fragmentManager))
            dialog.setPositiveClickListener(PositiveClickListener(dialog, runner))
            dialog.show(fragmentManager, "protocol_first")
        }
    }

    override fun onNewUserAction() {
        // New users get both timestamps and the new-user flag, while onUpgradeAction writes only
        // the shared timestamp. Both mark the splash in AppLaunchState.
        with(PreferenceHelper.booleanPrefs) {
            putLong("new_or_upgrade_set_time_key", System.currentTimeMillis())
            putLong("just_new_user_set_time_key", System.currentTimeMillis())
            UserFlags.newUser = true

            AppLaunchState.splashFlag = true
            AppLaunchState.splashTime = System.currentTimeMillis()
        }
        Log.d("SplashActivity", "splash on new user action >>")
    }

    override fun onUpgradeAction() {
        PreferenceHelper.booleanPrefs.putLong("new_or_upgrade_set_time_key", System.currentTimeMillis())
        AppLaunchState.splashFlag = true
        AppLaunchState.splashTime = System.currentTimeMillis()

        Log.d("SplashActivity", "splash on upgrade action >>")
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Home and Back are consumed, so these keys do nothing on the splash.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSplashAdComplete() {
        Log.d("SplashActivity", "splash ad complete")
        // The completion flag is set before the jump check, so onResume can still finish the jump
        // if the screen is not in the foreground now.
        mSplashAdverComplete = true
        jumpToHomeIfReady()
    }

    fun requestSplashAd() {
        // A null count from runSafety is treated as zero cities.
        val citySize = runSafety {
            AppDatabase.getInstance().menuCityDao.count()
        } ?: 0

        if (citySize <= 0) {
            val runTime = runTime
            // Pads the wait to two seconds of runTime: a runTime of 500 gives a 1500 ms delay, and
            // 2500 gives 0.
            val delay = if (runTime > 2000) 0L else 2000 - runTime
            postDelayed(RunnableTask(this, 3), delay)
        } else {
            // Both ad prefs default to false, so ads are requested only when at least one is true.
            // Otherwise the ad counts as complete and the home page follows after the minimum
            // wait.
            if (!PreferenceHelper.booleanPrefs.getBoolean("enable_advertise_splash_key", false)
                && !PreferenceHelper.booleanPrefs.getBoolean("enable_advertise_splash_key2", false)
            ) { // 闪屏广告已经关闭
                mSplashAdverComplete = true
                jumpToHomeDirectly()
            } else {
                Log.d("SplashActivity", "startRequestSplashAdvertiseStep >> ad init success >> request ad")
                postDelayed(b(this, 4))
            }
        }
    }

    /**
     * Shows the splash ads into the ad container (the controller picks the switched-on slots); a
     * hot start with both ads off counts as finished.
     */
    fun showSplashAd() {
        val controller = mSplashAdverHelper
        // With no controller, or with both ad switches off, the ad step finishes at once through
        // onSplashAdComplete.
        if (controller == null || (!mStartShowAd1 && !mStartShowAd2)) {
            onSplashAdComplete()
            return
        }
        controller.start(this, viewBinding.splashAdvertiseContainer, null, this)
    }

    private fun jumpToHomeDirectly() {
        Log.d("SplashActivity", "splash jump to home directly >>>")
        // 至少展示2秒后再跳转
        val runtime = runTime
        // Same two-second padding as requestSplashAd; for example, a runtime of 1200 gives 800 ms.
        val delay = if (runtime > 2000) 0L else 2000 - runtime
        postDelayed(a_2(this, 2), delay)
    }

    fun jumpToHomeIfReady() {
        // When not in the foreground, the call only sets isResume and returns. The jump then waits
        // for onResume, which sees mSplashAdverComplete and calls this again.
        if (!isResume) {
            isResume = true
            return
        }
        Log.d("SplashActivity", "splash jump to home with condition >>> mSplashAdverComplete=$mSplashAdverComplete")
        jumpToHome()
    }

    private fun jumpToHome() {
        // A background hot start only closes the splash, without starting HomePageActivity.
        if ("start_origin_value_background" == startOrigin) {
            finishWithFade()
            return
        }

        val origin = startOrigin
        val preAlertVal = mPrealert

        // Origin and alert are copied into the extras only when they are non-null.
        val intent = Intent(this, HomePageActivity::class.java).apply {
            val bundle = Bundle()
            if (origin != null) {
                bundle.putString("start_origin_key", origin)
            }
            if (preAlertVal != null) {
                bundle.putSerializable("start_prealert_key", preAlertVal)
            }
            putExtras(bundle)
        }

        ActivityUtils.startActivitySafely(this, intent)
        finishWithFade()
    }

    fun finishWithFade() {
        // Finishes the SplashActivity instances through ActivityStack by class, then swaps the
        // transition for a fade.
        ActivityStack.finishByClass(SplashActivity::class.java)
        this@SplashActivity.overridePendingTransition(R.anim.anim_alpha_fade_in, R.anim.anim_alpha_fade_out)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag makes a completion that arrives while paused wait for the next
        // onResume.
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        // isResume is set before the checks, so jumpToHomeIfReady goes straight to jumpToHome.
        isResume = true

        Log.d("SplashActivity", "splash on resume >>> run time=$runTime, mSplashAdverComplete=$mSplashAdverComplete")

        if (mSplashAdverComplete) {
            jumpToHomeIfReady()
        } else if (runTime > 1000 * 25 && PreferenceHelper.booleanPrefs.getBoolean("protocol_for_user_1.0", false)) {
            jumpToHome()
        }
    }
}
