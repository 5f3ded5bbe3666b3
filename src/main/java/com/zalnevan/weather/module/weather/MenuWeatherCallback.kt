/*
 * Handles the menu weather response and clears the loading flag in both outcomes. Success replaces
 * the cached summaries with the returned list; failure keeps them but still posts the change
 * event.
 */
package com.zalnevan.weather.module.weather

import com.zalnevan.weather.module.weather.objects.menu.MenuResponse
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import app.network.ApiResponseHandler

class MenuWeatherCallback : ApiResponseHandler<MenuResponse>() {

    override fun onSuccess(t: MenuResponse) {
        MenuWeatherCache.updateMenuWeathers(t.weatherList)
        MenuWeatherCache.menuLoading = false
    }

    override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
        MenuWeatherCache.updateMenuWeathers(null)
        MenuWeatherCache.menuLoading = false
    }

}
