package com.zalnevan.weather.common.rxevent

/**
 * The update check finished (a new version may be stored).
 */
class VersionStateChangedEvent
