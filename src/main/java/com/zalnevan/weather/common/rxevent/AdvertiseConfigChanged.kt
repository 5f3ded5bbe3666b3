package com.zalnevan.weather.common.rxevent

/** Posted on the event bus once a new ad config is cached. */
class AdvertiseConfigChanged
