package com.zalnevan.weather.home.module.forty

/** Posted when lunar info of more days has arrived. */
class LunarInfoRequestComplete
