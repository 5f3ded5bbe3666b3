package com.zalnevan.weather.event

/**
 * The drawer's city list should be redrawn.
 */
class EventRefreshMenu
