package advert

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.ListView
import com.bytedance.sdk.openadsdk.FilterWord
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract

/** Lists the ad's dislike reasons; picking one tells the callback and closes the dialog. */
class DislikeDialog(activity: Activity) : TTDislikeDialogAbstract(activity) {

    var dislikeCallback: DislikeDialogCallback? = null

    private val listView = ListView(activity)

    init {
        setContentView(listView)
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
}
