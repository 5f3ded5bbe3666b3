package brivolor

/**
 * Posted after a switch of screen mode: redraws the current frame on the new surface while paused.
 */
class DelayedAction(val player: CloudVideoPlayer, val kind: Int) : Runnable {
    override fun run() {
        player.animationView?.apply {
            if (!running) {
                currentPosition = player.currentFrame
                drawFrame()
            }
        }
    }
}
