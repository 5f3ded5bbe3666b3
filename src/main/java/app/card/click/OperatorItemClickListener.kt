/*
 * Passes the stored context to the tapped row's operator item through handleClick. A missing
 * adapter or item makes the tap do nothing.
 */
package app.card.click

import android.content.Context
import android.view.View
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.main.card.impl.LiveIndexViewCard
import com.zalnevan.weather.operator.model.OperatorCesuan

class OperatorItemClickListener(
    private val card: LiveIndexViewCard,
    private val context: Context
) : BaseRecyclerAdapter.ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val operatorItem = card.calculateAdapter?.getItem(position) as OperatorCesuan?
        operatorItem?.handleClick(context)
    }


}
