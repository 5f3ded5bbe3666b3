package adprovider

import com.zalnevan.weather.advertise.provider.AdResponseType

/**
 * What a provider reports about one request. Failure codes: 0 bad argument, SDK failure or
 * exception; 1 disliked today (the slot hides, no retry); 2 no SDK manager (no retry); 3 render or
 * type mismatch; -1 not implemented.
 */
interface AdCallback {
    fun onLoadFailed(provider: String?, code: Int, msg: String?)

    fun onLoadSuccess(provider: String?, type: AdResponseType)

    fun onAdRendered(provider: String?)

    fun onAdImpression()

    fun onAdClick()

    fun onAdClose()

    fun onVideoStart()

    fun onVideoPause()

    fun onVideoComplete()

    fun onVideoError()
}
