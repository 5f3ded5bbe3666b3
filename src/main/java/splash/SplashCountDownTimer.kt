/*
 * Counts five seconds in one-second ticks for a shown splash ad, writes the rounded seconds left
 * into the overlay, then calls complete().
 */
package splash

import android.os.CountDownTimer
import kotlin.math.roundToInt

class SplashCountDownTimer(private val splashAd: BaiduSplashAd) : CountDownTimer(5000L, 1000L) {

    override fun onFinish() {
        splashAd.complete()
    }

    override fun onTick(millisUntilFinished: Long) {
        splashAd.viewHolder?.apply {
            try {
                // For example, 4600 ms gives 4.6, which is shown as 5.
                val countDownSeconds = (millisUntilFinished / 1000F).roundToInt()
                countDownView.text = countDownSeconds.toString()
            } catch (ignored: Throwable) {
            }
        }
    }

}
