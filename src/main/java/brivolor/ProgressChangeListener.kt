/*
 * Keeps the seek bar, frame counter and animation position in step. Every progress change updates
 * currentFrame, user drags also redraw that frame, and touching the bar pauses playback.
 */
package brivolor

import android.widget.SeekBar
import app.logger.Logger

class ProgressChangeListener(val player: CloudVideoPlayer) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        var size = player.bitmapCache.size
        // Ignores progress until every frame bitmap is cached, so the bar does nothing while
        // frames are still loading.
        if(size<=0 || size!=player.framePaths.size) return
        player.startTimeText?.text = ""+progress
        player.currentFrame = progress
        if(fromUser){
            Logger.debug("mCurrentFramePos", "拖: $progress")
            player.animationView?.let {
                it.currentPosition = player.currentFrame
                it.drawFrame()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        player.isSeeking = true
        player.pausePlayback()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        player.isSeeking = false
        if(!player.isSeeking){
            player.currentFrame = seekBar.progress
            if(player.isPlayingFrames){
                player.resumePlayback()
            }else{
                player.pausePlayback()
            }
        }
    }
}
