package app.sdkinit

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageInfo
import android.database.MatrixCursor
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.zalnevan.weather.entry.protocol.ProtocolDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties
import standin.StandInWeatherServer
import testsupport.awaitMainLooper
import testsupport.runMainLooper
import testsupport.startLauncherActivity
import testsupport.startStandInServerForApp

/** A vivo phone's id service (package com.vivo.vms): the device's OAID in the column "value". */
class VivoIdProvider : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf("value")).apply { addRow(arrayOf(OaidInitializerTest.OAID)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * The OAID registration the launch starts once the protocol is accepted, with the OAID that Umeng's SDK
 * reads from the phone maker's id service. Umeng's classes and the vendor readers it bundles (org.repackage)
 * are class files of version 51 without stack map frames, which the JVM's verifier refuses; Robolectric
 * writes the classes it instruments with frames computed, so this test has it instrument those packages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.umeng", "org.repackage"])
class OaidInitializerTest {

    companion object {
        const val OAID = "f3e2d1c0-0a1b-4c2d-8e3f-405162738495"
    }

    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandInServerForApp()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun acceptingTheProtocolRegistersTheOaidOfTheMakersIdService() {
        ShadowBuild.setBrand("vivo")
        ShadowSystemProperties.override("persist.sys.identifierid.supported", "1")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.vivo.vms" })
        Robolectric.setupContentProvider(VivoIdProvider::class.java, "com.vivo.vms.IdProvider")

        val splash = startLauncherActivity() as FragmentActivity
        runMainLooper(500)
        (splash.supportFragmentManager.findFragmentByTag("protocol_first") as ProtocolDialog).binding.protocolPositiveView.performClick()

        val registrations = { server.calls.filter { it.startsWith("/api/active/register") } }
        awaitMainLooper { registrations().isNotEmpty() }
        assertEquals(listOf("/api/active/register {oaid=$OAID}"), registrations())
    }
}
