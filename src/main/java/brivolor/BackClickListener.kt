package brivolor

import android.view.View
import click.BaseClickListener

class BackClickListener(val player: CloudVideoPlayer) : BaseClickListener() {

    /**
     * Releases the animation before exitPlayer, so the handler loop is cleared before the callback
     * reacts.
     */
    override fun onViewClick(view: View?) {
        player.releaseAnimation()
        val callback = player.callback
        callback?.exitPlayer()
    }
}
