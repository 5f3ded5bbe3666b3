/*
 * Reads the text color the system notification template uses for titles, walks view trees with a
 * visitor, and posts notifications. For the color it builds a content view on channel
 * zalneVanWeather, inflates its layout and reads android.R.id.title. If that fails, it falls back
 * on a visitor passed to walkViews. showNotification creates the notification's channel on demand,
 * posts under one fixed id and swallows any error.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import kotlin.jvm.internal.Ref

object NotifyUtils {
    var notifyCount: Int = 0

    @ColorInt
    fun getNotificationTextColor(context: Context): Int {
        // For an AppCompatActivity the fallback is the color of the TextView with the largest
        // text, or 0 if the layout has no TextView; other contexts fall through to the dummy-title
        // search below.
        if (context is AppCompatActivity) {
            val notification =
                NotificationCompat.Builder(context, "zalneVanWeather").createContentView()
            val viewGroup =
                LayoutInflater.from(context).inflate(notification!!.layoutId, null) as ViewGroup
            val title = viewGroup.findViewById<TextView>(android.R.id.title)
            return title?.currentTextColor ?: run {
                // 找不到标题时，取字号最大的 TextView 的颜色
                val titleList = ArrayList<TextView>()
                walkViews(viewGroup, TextViewCollector(titleList))
                // The search starts below any real text size, and the strict greater-than keeps
                // the first TextView among those tied for the largest size.
                var size = Int.MIN_VALUE.toFloat()
                var targetTv: TextView? = null
                titleList.forEach { tv ->
                    if (tv.textSize > size) {
                        size = tv.textSize
                        targetTv = tv
                    }
                }
                targetTv?.currentTextColor ?: 0
            }
        }
        val notification =
            NotificationCompat.Builder(context, "zalneVanWeather").setContentTitle("DUMMY_TITLE").createContentView()
        val viewGroup =
            LayoutInflater.from(context).inflate(notification!!.layoutId, null) as ViewGroup
        val title = viewGroup.findViewById<TextView>(android.R.id.title)
        return title?.currentTextColor ?: run {
            val colorRef = Ref.IntRef()
            walkViews(viewGroup, DummyTitleColorFinder(colorRef))
            colorRef.element
        }
    }

    /**
     * Walks depth-first in pre-order, so the visitor sees each parent before its children, taken
     * in child index order; a null view is skipped.
     */
    fun walkViews(view: View?, visitor: ViewVisitor) {
        view?.let {
            visitor.visit(it)
            if (it is ViewGroup) {
                for (i in 0 until it.childCount) {
                    walkViews(it.getChildAt(i), visitor)
                }
            }
        }
    }

    interface ViewVisitor {
        fun visit(view: View?)
    }

    fun showNotification(context: Context, notification: Notification?) {
        try {
            if (notification != null) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (notificationManager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channelId = notification.channelId
                        // On API 26 and above a notification needs a registered channel, so one is
                        // created at low importance only when the notification names a channel
                        // that does not exist yet.
                        if (!TextUtils.isEmpty(channelId) && notificationManager.getNotificationChannel(channelId) == null) {
                            val channel = NotificationChannel(
                                channelId, "晴云气象通知",
                                NotificationManager.IMPORTANCE_LOW
                            )
                            channel.enableLights(true)
                            channel.lightColor = Color.RED
                            channel.setShowBadge(true)
                            notificationManager.createNotificationChannel(channel)
                        }
                    }
                    // Every call uses id 20201203, so each new notification replaces the previous
                    // one instead of stacking.
                    notificationManager.notify(20201203, notification)
                }
            }
        } catch (throwable: Throwable) {
        }
    }
}
