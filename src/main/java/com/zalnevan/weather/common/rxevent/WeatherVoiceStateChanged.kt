package com.zalnevan.weather.common.rxevent

/**
 * The weather voice broadcast changed: 0 playing, 1 stopped, 2 finished.
 */
class WeatherVoiceStateChanged(val state: Int)
