/*
 * Keeps one weather background view in a container and swaps it only when the requested Background
 * changes. applyBackground builds a new view on every call, sized to the container's measured
 * size. It then compares the request with the last Background kept in shared state. The first
 * background is added directly. A different one is added above the old view, which fades out when
 * the new view reports dismissal or cancellation through DismissCallback. An identical one leaves
 * the built view unused, and a null container or background changes nothing.
 */
package zallatra

import android.view.ViewGroup
import app.logger.Logger
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.synopticbg.dynamic.DynamicBackground
import com.zalnevan.weather.module.synopticbg.quiescent.QuiescentBackground
import com.zalnevan.weather.module.weather.objects.weather.Background

object ZallatraBgManager {
    /**
     * Last view added to a container; replaced only when a new view is attached.
     */
    var currentView: ZallatraBackground? = null
    /**
     * Last requested Background, used to detect repeats; set in every branch once container and
     * background are non-null.
     */
    var currentBackground: Background? = null

    fun applyBackground(container: ViewGroup?, background: Background?, isOnline: Boolean) {
        if (container != null && background != null) {
            Logger.errorWithTag("ZallatraBgManager", "changeZallatraBackground => type=${background.type}, code=${background.code}")
            var sbv: ZallatraBackground? = null
            val context = container.getContext()
            if (context != null) {
                // Type 1 builds a DynamicBackground; type 0 and any other value, such as 2, build
                // a QuiescentBackground.
                when (background.type) {
                    0 -> {
                        sbv = QuiescentBackground(context)
                        sbv.setBackground(background)
                    }
                    1 -> {
                        sbv = DynamicBackground(context)
                        sbv.setBackground(background)
                    }
                    else -> {
                        sbv = QuiescentBackground(context)
                        sbv.setBackground(background)
                    }
                }
            }
            if (sbv != null) {
                // Uses the measured size, so a container that has not been measured yet gives 0 by
                // 0.
                sbv.setupBackgroundView(container.getMeasuredWidth(), container.getMeasuredHeight())
            } else {
                sbv = null
            }
            // sbv is null only when the container's context is null; the current view fades out,
            // but currentView keeps its reference.
            if (sbv == null) {
                Logger.errorWithTag("ZallatraBgManager", "changeZallatraBackground => 创建背景失败")
                currentView?.fadeOut()
            } else if (currentBackground == null) {
                Logger.errorWithTag("ZallatraBgManager", "changeZallatraBackground => 首次添加背景")
                container.addView(sbv)
                sbv.updateBackground(isOnline, null)
                currentView = sbv
            } else if (currentBackground?.let {
                    background.type == it.type &&
                        background.code == it.code &&
                        background.resource == it.resource &&
                        background.extra == it.extra &&
                        background.variant == it.variant
                } == true) {
                // The freshly built view is never added to the container and is dropped.
                Logger.errorWithTag("ZallatraBgManager", "changeZallatraBackground => 当前背景一致")
            } else {
                Logger.errorWithTag("ZallatraBgManager", "changeZallatraBackground => 当前背景不一致")
                container.addView(sbv)
                // The old view is handed to the callback, so it fades out when the new view calls
                // onDismissed or onCancelled.
                sbv.updateBackground(isOnline, DismissCallback(currentView))
                currentView = sbv
            }
            // Stored even after a failed build, so a later identical request takes the unchanged
            // branch.
            currentBackground = background
        }
    }

    /**
     * Both outcomes fade the view passed in, so the previous background fades whether the new
     * view's update completes or is cancelled.
     */
    private class DismissCallback(private val sbv: ZallatraBackground?) : ZallatraBackground.ZallatraCallback {
        override fun onCancelled() {
            sbv?.fadeOut()
        }

        override fun onDismissed() {
            sbv?.fadeOut()
        }
    }
}
