/*
 * When the result helper reports the image ready, passes the activity, the static share bitmap and
 * the activity's callback to f_2.saveShareImage. Cancelling does nothing.
 */
package share.image

import app.ui.result.ResultHelper
import com.bumptech.glide.f_2
import com.zalnevan.weather.module.share.ShareImageActivity

class ShareImageActivityListener(val activity: ShareImageActivity) : ResultHelper.ShareListener {
    override fun onImageReady() {
        f_2.saveShareImage(activity, ShareImageActivity.shareBitmap, activity.callback)
    }
    override fun onCancel() {}
}
