package advert

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.listener.WidgetClickListener
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract
import com.zalnevan.dragonflyweather.R

/**
 * Lists the ad's dislike reasons; picking one tells the callback and closes the dialog. The line
 * below the reasons opens the SDK's personalised-ads prompt (WidgetClickListener size 2).
 */
class DislikeDialog(activity: Activity) : TTDislikeDialogAbstract(activity) {

    var dislikeCallback: DislikeDialogCallback? = null

    /** Told when the personalised-ads line is tapped, before the prompt opens. */
    @JvmField
    var clickListener: ClickListener? = null

    private val listView = ListView(activity)

    init {
        setContentView(listView)
        val promptView = TextView(activity).apply {
            setText(R.string.advertise_dislike_personalize_prompt)
            setOnClickListener(WidgetClickListener(this@DislikeDialog, 2))
        }
        listView.addFooterView(promptView, null, false)
        listView.setOnItemClickListener { _, _, _, _ ->
            dislikeCallback?.onDislikeSelected()
            dismiss()
        }
    }

    fun setFilterWords(words: List<FilterWord>) {
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, words.map { it.name })
    }

    interface DislikeDialogCallback {
        fun onDislikeSelected()
    }

    interface ClickListener {
        fun onClick()
    }
}
