package com.zalnevan.weather.advertise.provider

/** The kind of ad a provider loaded; video without playback callbacks doubles the carousel time. */
enum class AdResponseType {
    AD_TYPE_IMAGE,
    AD_TYPE_VIDEO,
    AD_TYPE_VIDEO_NO_CB
}
