/*
 * Holds loaded express ads per code id under one provider name.
 */
package ads.csj

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.util.HashMap

class AdCache(
    val providerName: String
) {
    val adsByCodeId: HashMap<String, TTNativeExpressAd> = HashMap()
}
