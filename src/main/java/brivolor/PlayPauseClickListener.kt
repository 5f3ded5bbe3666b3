/*
 * Toggles the frame animation on each tap of the play area: a playing player is paused, a paused
 * one resumed, and isPlayingFrames records the result.
 */
package brivolor

import android.view.View
import click.BaseClickListener

class PlayPauseClickListener(val player: CloudVideoPlayer) : BaseClickListener() {

    override fun onViewClick(view: View?) {
        view?.let {
            val playing = if (player.isPlayingFrames) {
                player.pausePlayback()
                false
            } else {
                player.resumePlayback()
                true
            }
            player.isPlayingFrames = playing
        }
    }
}
