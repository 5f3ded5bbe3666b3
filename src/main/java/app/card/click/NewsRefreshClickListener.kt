/*
 * On a debounced click, restarts the card's spin animation on its refresh view and asks
 * NewsFlowViewCard to reload that card's news.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.main.card.impl.NewsFlowViewCard

class NewsRefreshClickListener(
    private val card: NewsFlowViewCard
) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        card.refreshHolder.refreshView.apply {
            cancelAnimation()
            startAnimation(spinAnimation)
        }
        NewsFlowViewCard.refreshNews(card)
    }

}
