package adlistener

/** What a slot (AdvertiseBaseView) tells its page; each step is optional. */
interface AdvertiseListener {
    fun onAdvertiseSuccess() {}

    fun onAdvertiseFailed() {}

    fun onAdvertiseRendered() {}

    fun onAdvertiseImpression() {}

    fun onAdvertiseClick() {}

    fun onAdvertiseClose() {}
}
