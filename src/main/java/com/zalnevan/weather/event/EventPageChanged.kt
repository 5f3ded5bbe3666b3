package com.zalnevan.weather.event

/**
 * The home page moved to another city.
 */
class EventPageChanged
