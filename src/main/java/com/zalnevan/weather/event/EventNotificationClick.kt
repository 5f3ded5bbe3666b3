package com.zalnevan.weather.event

import com.zalnevan.weather.module.weather.objects.weather.PreAlert

/**
 * A notification was tapped while the home page is alive: where it came from and the alert it
 * carries, if any.
 */
class EventNotificationClick(val origin: String?, val preAlert: PreAlert? = null)
