/*
 * Robolectric tests of a home-bottom ad slot whose cached policy names three providers in order:
 * zalnevan, csj and baidu. setUp writes the preference flag and the cached result, builds the slot
 * inside a real activity, and records every listener callback into events. The tests advance the
 * paused main looper's clock with idle to reach the slot's timed retry and its carousel turn. They
 * also send a close from a separate ad view, and the slot refuses requests until the stored close
 * time lies on an earlier day.
 */
package com.zalnevan.weather.advertise

import adconfig.AdvertiseConfigManager
import adlistener.AdvertiseListener
import android.app.Activity
import android.os.Looper
import android.view.View
import app.preference.PreferenceHelper
import app.sdkinit.AdSdkInitializer
import com.dordenia.common.utils.StorageUtils
import com.zalnevan.weather.advertise.config.objects.AdvertisePolicy
import com.zalnevan.weather.advertise.config.objects.AdvertiseResult
import com.zalnevan.weather.advertise.provider.bai.view.BaiAdLowerLeftView
import com.zalnevan.weather.home.module.main.advertise.AdHomeBottomView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A real slot ("index_bottom", switched on) against its policy and the user's close. */
@RunWith(RobolectricTestRunner::class)
class AdvertiseBaseViewTest {

    /**
     * One string per callback, kept in call order; each test gets a new list because JUnit builds
     * a fresh instance for every test method.
     */
    private val events = ArrayList<String>()
    private lateinit var slot: AdHomeBottomView

    @Before
    fun setUp() {
        AdSdkInitializer(0).init2()
        AdSdkInitializer(1).init2()
        PreferenceHelper.putBoolean("enable_advertise_block_key", true)
        StorageUtils.writeObject(AdvertiseConfigManager.CACHE_KEY, AdvertiseResult().apply {
            policies = hashMapOf("index_bottom" to AdvertisePolicy("zalnevan", "csj", "baidu"))
        })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        slot = AdHomeBottomView(activity)
        activity.setContentView(slot)
        slot.setAdvertiseListener(object : AdvertiseListener {
            // The provider is read inside the callback, so each entry names the provider that was
            // current when it answered.
            override fun onAdvertiseSuccess() { events.add("success ${slot.getCurrentProvider()}") }
            override fun onAdvertiseFailed() { events.add("failed ${slot.getCurrentProvider()}") }
            override fun onAdvertiseClose() { events.add("close") }
        })
    }

    /**
     * Runs every main-looper task that falls due within the given seconds of simulated time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theSlotAsksItsPolicysProvidersInOrderAndMovesOnAfterAFailure() {
        // No self ad is configured, so the first provider fails and the slot retries 2 s later.
        assertTrue(slot.requestAdvertise())
        assertEquals(listOf("failed zalnevan"), events)
        // Example timeline: the failure comes at 0 s, the retry at 2 s makes csj current, its
        // success arrives by 3 s, and 10 s later the carousel has moved on to baidu.
        idle(2)
        assertEquals("csj", slot.getCurrentProvider())
        idle(1)
        assertEquals(listOf("failed zalnevan", "success csj"), events)
        assertEquals(View.VISIBLE, slot.visibility)
        // The carousel asks the next provider after its interval (10 s).
        idle(10)
        assertEquals("baidu", slot.getCurrentProvider())
    }

    @Test
    fun aSlotClosedByTheUserStaysHiddenForTheRestOfThatDay() {
        val adView = BaiAdLowerLeftView(slot.context)
        adView.setAdvertiseNameKey("index_bottom")
        // The slot is the ad view's listener, so the close click reaches the slot, which passes it
        // on to the test's listener as a single close entry.
        adView.setAdvertiseListener(slot)
        adView.binding.advertiseNativeCloseView.performClick()
        assertEquals(listOf("close"), events)
        assertEquals(View.INVISIBLE, adView.visibility)

        assertFalse(slot.requestAdvertise())
        assertEquals(View.GONE, slot.visibility)
        assertNull(slot.getCurrentProvider())

        // Closed yesterday: today the slot asks again.
        PreferenceHelper.putLong("sp_advertise_click_dislike_index_bottom", System.currentTimeMillis() - 86_400_000L)
        // 86,400,000 ms is 24 hours, so the stored close time falls on the previous day whatever
        // the hour; the slot then starts again from the policy's first provider.
        assertTrue(slot.requestAdvertise())
        assertEquals("zalnevan", slot.getCurrentProvider())
    }
}
