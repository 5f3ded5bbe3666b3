package com.zalnevan.weather.event

/**
 * The saved cities changed: type 1 added, 3 deleted, 4 reordered (others: selected, located).
 */
class EventCityChanged(val type: Int)
