/*
 * Runs the update flow end to end. System properties set the version that the local server offers,
 * a menu city is inserted before the home page starts, and the dialog's confirm button starts the
 * download. The test then waits for the ACTION_VIEW intent that points at the downloaded file.
 */
package app.update

import android.content.Intent
import androidx.core.content.FileProvider
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.weather.module.update.AppUpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer
import storage.StorageHelper
import testsupport.findText
import testsupport.runMainLooperUntil
import testsupport.startHomeFromLauncher
import testsupport.startStandInServerForApp
import java.io.File

/** The home page's automatic update check, with the stand-in server offering version 2.0. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDownloadTest {

    private lateinit var server: StandInWeatherServer

    @Before
    fun setUp() {
        // These properties set the offered version code and name; they are set before the server
        // and the home page start.
        System.setProperty("standin.update.versionCode", "2")
        System.setProperty("standin.update.versionName", "2.0")
        server = startStandInServerForApp()
        AppDatabase.getInstance().menuCityDao
            .insert(DBMenuCity().apply { cityId = "320102"; cityName = "玄武区"; longitude = "118.8"; latitude = "32.05" })
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties are shared by the whole JVM, so they are cleared to keep later tests
        // from being offered the update.
        System.clearProperty("standin.update.versionCode")
        System.clearProperty("standin.update.versionName")
        // The database is shared by the whole process, so the inserted city is removed again by
        // its id.
        AppDatabase.getInstance().menuCityDao.deleteMenuCity("320102")
    }

    /** Confirming the offer downloads its package as 2.0.apk and hands that file to the system installer. */
    @Test
    fun confirmDownloadsThePackageAndStartsTheInstaller() {
        val home = startHomeFromLauncher()
        // This is a lambda because the dialog may not exist yet; it is looked up again by its tag
        // on each poll.
        val dialog = { home.supportFragmentManager.findFragmentByTag("update_tips") as AppUpdateDialog? }
        // Waits until the dialog has been shown and its view created.
        runMainLooperUntil { dialog()?.view != null }
        findText(dialog()!!.requireView(), "立即更新")!!.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication())
        var installer: Intent? = null
        runMainLooperUntil {
            // Drains every activity started so far and keeps the first ACTION_VIEW one, since
            // other activities may start before the installer does.
            installer = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            installer != null
        }
        // The file is named after the offered version name plus .apk and sits in the download
        // folder.
        val file = File(StorageHelper.getDownloadDir(home), "2.0.apk")
        assertTrue(file.isFile)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        // The installer receives a content URI from the app's FileProvider, whose authority is the
        // package name plus .fileprovider.
        assertEquals(FileProvider.getUriForFile(home, home.packageName + ".fileprovider", file), installer!!.data)
    }
}
