/*
 * Handles a successful operations response on a background task. Each of the two sections is
 * persisted only when it is present and has a non-empty version. The object and its version string
 * share one key name across two stores. One refresh event is posted after both sections are
 * handled, if either was saved.
 */
package com.zalnevan.weather.home.service

import com.zalnevan.weather.common.rxevent.OperatorRefreshNowEvent
import com.zalnevan.weather.operator.OperatorData
import com.dordenia.common.utils.StorageUtils
import com.dordenia.common.utils.runSafety
import app.file.FileHelper
import app.preference.PreferenceHelper
import app.event.AppEventBus
import app.network.ApiResponseHandler

/*
 * Describe: 接口返回数据结果消费部分
 */
class OperatorConsumer : ApiResponseHandler<OperatorData>() {

    override fun onNext(result: OperatorData) {
        // Both writes and the event post run inside this block, so none of them happen on the
        // caller's thread.
        FileHelper.runInBackground {
            var flagA = false
            val toolData = result.operatorCesuan
            // A section that is null or has a null or empty version is skipped, and its flag stays
            // false.
            runSafety {
                if (toolData != null && !toolData.version.isNullOrEmpty()) {
                    StorageUtils.writeObject("sp_operator_cesuan_data_key", toolData)
                    PreferenceHelper.BooleanPrefs.putString("sp_operator_cesuan_data_key", toolData.version!!)
                    flagA = true
                }
            }

            // This is handled independently of the first section, so one section can be saved
            // while the other is skipped.
            var flagB = false
            val adverData = result.operatorAdvers
            runSafety {
                if (adverData != null && !adverData.version.isNullOrEmpty()) {
                    StorageUtils.writeObject("sp_operator_adver_data_key", adverData)
                    PreferenceHelper.BooleanPrefs.putString("sp_operator_adver_data_key", adverData.version!!)
                    flagB = true
                }
            }

            // The event is posted at most once per response. For example, it fires when only the
            // advert section had a version, and not when neither did.
            if (flagA || flagB) {
                AppEventBus.post(OperatorRefreshNowEvent())
            }
        }
    }

}
