package ad

/**
 * The parts of an ad's listener that its SDK's interaction listener lacks: the ad's style and
 * the report that the ad has loaded.
 */
interface AdResponseListener {
    fun getAdStyle(): Int

    fun onAdLoaded()
}
