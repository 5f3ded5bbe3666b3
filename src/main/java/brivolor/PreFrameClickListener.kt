/*
 * Steps back one frame: pauses, sets the animation position to currentFrame minus one and draws
 * it. This happens only while currentFrame does not exceed maxIndex.
 */
package brivolor

import android.view.View
import click.BaseClickListener

class PreFrameClickListener(val player: CloudVideoPlayer) : BaseClickListener() {

    override fun onViewClick(view: View?) {
        view?.let {
            player.pausePlayback()
            player.animationView?.apply {
                if (player.currentFrame < maxIndex + 1) {
                    currentPosition = player.currentFrame - 1
                    drawFrame()
                }
            }
        }
    }
}
