/*
 * Handles the device-registration response: a non-empty returned device id is stored in
 * DeviceIdManager and reported as success. An empty id or any HTTP failure reports false to the
 * optional DeviceIdCallback.
 */
package statistic

import app.logger.Logger
import app.network.ApiResponseHandler
import com.zalnevan.statistic.http.objects.RegisterDeviceResult
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import device.identity.DeviceIdCallback
import device.identity.DeviceIdManager

internal class DeviceRegisterCallback(private val callback: DeviceIdCallback?) : ApiResponseHandler<RegisterDeviceResult>() {

    override fun onSuccess(data: RegisterDeviceResult) {
        Logger.errorWithTag("JBStatHttpManager", "registerStatDevice success: " + data.deviceId)

        // Null and "" both count as failure and leave the stored id unchanged.
        val isSuccess = if (!data.deviceId.isNullOrEmpty()) {
            DeviceIdManager.setDeviceId(data.deviceId)
            true
        } else {
            false
        }
        // With a null callback, the outcome is only logged.
        callback?.onResult(isSuccess)
    }

    override fun onFailure(exception: BaseHttpException, type: HttpExceptionType?) {
        Logger.errorWithTag("JBStatHttpManager", "registerStatDevice failure: " + exception.code + ", " + exception.message)
        callback?.onResult(false)
    }

}
