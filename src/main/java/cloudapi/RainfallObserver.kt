/*
 * Connects the minutely rainfall request to RainfallCallback: RainfallObserver, as an
 * ApiResponseHandler, passes the parsed result to onSuccess and any HTTP failure to onFailure.
 */
package cloudapi

import app.network.ApiResponseHandler
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.zalnevan.weather.module.cloud.objects.MinutelyRainfallResult
import request.Disposable

interface RainfallCallback {
    fun onSuccess(result: MinutelyRainfallResult)
    fun onFailure()
}

/** Hands the minutely rainfall to its callback, unless cancelled first. */
class RainfallObserver(private val callback: RainfallCallback) :
    ApiResponseHandler<MinutelyRainfallResult>(), Disposable {

    override fun onSuccess(t: MinutelyRainfallResult) = callback.onSuccess(t)

    /**
     * The exception and its type are dropped, so the callback cannot tell failures apart.
     */
    override fun onFailure(e: BaseHttpException, type: HttpExceptionType) = callback.onFailure()
}
