package listener

import android.content.Context
import android.view.View
import com.zalnevan.weather.operator.OperatorAdView

/** A tap on the operator slot runs its entry's action (deep link, web, download, ...). */
class OperatorAdClickListener(private val view: OperatorAdView, private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.adData?.handleClick(context)
    }
}
