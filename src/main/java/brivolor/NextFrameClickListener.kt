/*
 * Handles the next-frame button by pausing playback, then asking the animation view to draw a
 * frame.
 */
package brivolor

import android.view.View
import click.BaseClickListener

class NextFrameClickListener(val player: CloudVideoPlayer) : BaseClickListener() {

    override fun onViewClick(view: View?) {
        view?.let {
            player.pausePlayback()
            player.animationView?.drawFrame()
        }
    }
}
