/*
 * Connects the satellite cloud request to SatelliteCallback: SatelliteObserver, as an
 * ApiResponseHandler, passes the parsed frames to onSuccess and any HTTP failure to onFailure.
 */
package cloudapi

import app.network.ApiResponseHandler
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.zalnevan.weather.module.cloud.objects.SatelliteCloudResult
import request.Disposable

interface SatelliteCallback {
    fun onSuccess(result: SatelliteCloudResult)
    fun onFailure()
}

/** Hands the satellite cloud frames to its callback, unless cancelled first. */
class SatelliteObserver(private val callback: SatelliteCallback) :
    ApiResponseHandler<SatelliteCloudResult>(), Disposable {

    override fun onSuccess(t: SatelliteCloudResult) = callback.onSuccess(t)

    /**
     * The exception and its type are dropped, so the callback cannot tell failures apart.
     */
    override fun onFailure(e: BaseHttpException, type: HttpExceptionType) = callback.onFailure()
}
