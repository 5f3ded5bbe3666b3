package listeners

import android.view.View
import com.bumptech.glide.ToastUtils
import com.dordenia.common.utils.PackageUtils

/** The about screen's logo: shows the app's version. */
object LogoClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        ToastUtils.show(PackageUtils.getVersionName(v.context))
    }
}
