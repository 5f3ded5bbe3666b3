package com.zalnevan.weather.common.rxevent

/**
 * The menu cities' short weather was updated.
 */
class MenuWeatherDataChanged
