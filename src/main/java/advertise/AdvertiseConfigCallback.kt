/*
 * Handles the advertising config response. A successful result is cached, its rapid-strategy flag
 * is copied into UserFlags and an AdvertiseConfigChanged event is posted; a failure changes
 * nothing.
 */
package advertise

import adconfig.AdvertiseConfigManager
import com.zalnevan.weather.advertise.config.objects.AdvertiseResult
import com.zalnevan.weather.common.rxevent.AdvertiseConfigChanged
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.utils.StorageUtils
import app.user.UserFlags
import app.event.AppEventBus
import app.network.ApiResponseHandler

class AdvertiseConfigCallback : ApiResponseHandler<AdvertiseResult>() {

    override fun onSuccess(result: AdvertiseResult) {
        StorageUtils.writeObject(AdvertiseConfigManager.CACHE_KEY, result)
        UserFlags.rapidAdStrategyEnabled = result.rapidAdStrategy
        // Posted last, so listeners already see the new cache and flag.
        AppEventBus.post(AdvertiseConfigChanged())
    }

    /**
     * Any config cached earlier stays in place.
     */
    override fun onFailure(e: BaseHttpException, type: HttpExceptionType) {
    }

}
