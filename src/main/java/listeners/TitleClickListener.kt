package listeners

import android.view.View
import com.bumptech.glide.ToastUtils
import com.dordenia.common.utils.PackageUtils

/** The about screen's title: shows the app's channel. */
object TitleClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        ToastUtils.show(PackageUtils.getChannel(v.context))
    }
}
