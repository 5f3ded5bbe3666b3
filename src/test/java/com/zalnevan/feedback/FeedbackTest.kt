/*
 * Exercises the feedback screens through the UI against a local HTTP server. One test opens
 * feedback from settings, copies the contact id, attaches a picture through the system picker,
 * submits, and finds the message under the user's own feedback. The other covers refusing an empty
 * message, plus the error and retry texts shown while the server is down. Helpers open the screen
 * from SettingActivity and tap views by their shown text, and each test waits on the main looper
 * for asynchronous results.
 */
package com.zalnevan.feedback

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.preference.PreferenceHelper
import com.zalnevan.dragonflyweather.R
import com.zalnevan.feedback.activity.FeedbackMainActivity
import com.zalnevan.feedback.activity.FeedbackMineActivity
import com.zalnevan.weather.module.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer
import testsupport.awaitMainLooper
import testsupport.findText
import testsupport.latestToast
import testsupport.startNextActivity
import testsupport.startStandInServerForApp
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import java.net.URL
import javax.imageio.ImageIO

/** Feedback from the settings screen, against the in-process stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandInServerForApp()
        // The feedback screen shows the contact id from this preference, so the text tapped below
        // depends on it.
        PreferenceHelper.putString("extra_contact_wechat_number_key", "dragonfly-kf")
    }

    @After
    fun tearDown() = server.stop()

    private fun openFeedback(): FeedbackMainActivity {
        // startNextActivity takes the activity that this click started, typed as
        // FeedbackMainActivity.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.binding.mainSettingFeedbackLayout.performClick()
        return startNextActivity(FeedbackMainActivity::class.java)
    }

    private fun tap(activity: Activity, text: String) {
        // Finds a view by its shown text anywhere under the window's decor view; the assert names
        // the missing text instead of failing on a bare null.
        val view = findText(activity.window.decorView, text)
        assertNotNull("nothing shows $text", view)
        view!!.performClick()
    }

    @Test
    fun messageWithPictureIsSentAndListedUnderMyFeedback() {
        val feedback = openFeedback()
        tap(feedback, "客服微信：dragonfly-kf（点击复制）")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("dragonfly-kf", clipboard.primaryClip!!.getItemAt(0).text)

        feedback.binding.feedbackContentEdit.setText("早上说有雨，结果一天晴")
        // The + tile opens the system content picker; the test answers it with a result instead of
        // a real picker.
        tap(feedback, "+")
        val picker = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "photo.png")
        // A 1200×900 RGB PNG is written to the cache folder and returned as the picked image's
        // file URI.
        ImageIO.write(BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "png", photo)
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val image = feedback.binding.feedbackEditView.images.single()
        // The picture is compressed and uploaded in the background; status 3 is the uploaded state
        // that the assert expects.
        awaitMainLooper { image.status == 3 }
        assertEquals("uploaded", 3, image.status)
        // The server's copy at uploadedUrl must match the local compressed file byte for byte, so
        // the compressed file, not the original photo, is what was sent.
        assertArrayEquals("the server keeps the compressed picture",
            File(image.localPath!!).readBytes(), URL(image.uploadedUrl).readBytes())

        tap(feedback, "提交")
        // A successful submit finishes the activity and shows a thank-you toast.
        awaitMainLooper { feedback.isFinishing }
        assertTrue(feedback.isFinishing)
        assertEquals("感谢您的反馈", latestToast())

        // Feedback is opened afresh, so the list below comes from the server and not from the
        // first screen.
        val again = openFeedback()
        tap(again, "我的反馈")
        val mine = startNextActivity(FeedbackMineActivity::class.java)
        val list = mine.binding.feedbackMineListView
        awaitMainLooper { list.childCount > 0 }
        assertEquals(1, list.childCount)
        assertNotNull(findText(list, "早上说有雨，结果一天晴"))
        // The single picture sent shows up as the one child of the item's image row.
        assertEquals(1, list.getChildAt(0).findViewById<ViewGroup>(R.id.feedback_mine_item_images).childCount)
        // The loading view is hidden once items are shown.
        assertEquals(View.GONE, mine.binding.feedbackMineLoadView.visibility)
    }

    @Test
    fun emptyMessageIsRefusedAndAStoppedServerIsReported() {
        val feedback = openFeedback()
        tap(feedback, "提交")
        // An empty message is refused without a request, and a toast asks for content.
        assertEquals("请输入反馈内容", latestToast())

        // The port is kept so a new server can later listen on the same address that the app
        // already uses.
        val port = URI(server.baseUrl()).port
        server.stop()
        feedback.binding.feedbackContentEdit.setText("没有网络时提交")
        tap(feedback, "提交")
        awaitMainLooper { latestToast() == "提交失败，请检查网络后重试" }
        assertEquals("提交失败，请检查网络后重试", latestToast())
        // A failed submit leaves the screen open.
        assertFalse(feedback.isFinishing)

        tap(feedback, "我的反馈")
        val mine = startNextActivity(FeedbackMineActivity::class.java)
        val loadView = mine.binding.feedbackMineLoadView
        // With no server, the list shows the load-failure text, and that view also acts as the
        // retry button.
        awaitMainLooper { loadView.text.toString() == "加载失败，点击重试" }
        assertEquals("加载失败，点击重试", loadView.text.toString())

        server = StandInWeatherServer.start(port)
        loadView.performClick()
        // Retrying against the new server, which holds no feedback, shows the empty-list text and
        // no rows; the failed submit stored nothing.
        awaitMainLooper { loadView.text.toString() == "暂无反馈，点击刷新" }
        assertEquals("nothing was kept", "暂无反馈，点击刷新", loadView.text.toString())
        assertEquals(0, mine.binding.feedbackMineListView.childCount)
    }
}
