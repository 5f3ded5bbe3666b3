package com.zalnevan.weather.common.rxevent

/**
 * The almanac (lunar) data request finished.
 */
class LunarInfoRequestComplete
