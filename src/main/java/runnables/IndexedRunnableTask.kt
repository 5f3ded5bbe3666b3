package runnables

import brivolor.CloudVideoPlayer

/**
 * Posted when the animation drew frame [index]: moves the seek bar there.
 */
class IndexedRunnableTask(val player: CloudVideoPlayer, val index: Int, val kind: Int) : Runnable {
    override fun run() {
        player.seekBar?.progress = index
    }
}
