package adprovider

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * An ad source ("zalnevan", "csj", "baidu", "gromore") that fills a slot's container and reports
 * through an [AdCallback]; com.bumptech.glide.f_2.createAdProvider picks one by name.
 */
interface AdProvider {

    fun getProviderName(): String?

    /** Loads an ad for the slot [nameKey] into [container]; the outcome arrives through [callback]. */
    fun loadAdvertise(
        context: Context?,
        nameKey: String?,
        container: ViewGroup?,
        marginLeftRight: Float,
        callback: AdCallback?
    )

    /** Loads an interstitial for [nameKey], shown over [activity] once ready. */
    fun loadInterstitial(activity: Activity?, nameKey: String?, callback: AdCallback?)

    /** Frees what was loaded for [nameKey]. */
    fun release(nameKey: String?)
}
