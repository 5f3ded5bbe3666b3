package com.zalnevan.weather.common.rxevent

/**
 * The operator entries were refreshed and should be shown again.
 */
class OperatorRefreshNowEvent
