/*
 * Stores each frame bitmap that Glide loads in the player's cache under its frame index. Once
 * every frame path has a bitmap, it reveals the controls, sizes the seek bar to the frame count
 * and starts the animation with the pause icon shown.
 */
package brivolor

import android.graphics.Bitmap
import android.view.View
import com.weather.lib_video.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class BitmapLoadTarget(val player: CloudVideoPlayer, val index: Int) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        player.bitmapCache[index] = resource
        // The cache is keyed by index, so loads may finish in any order. For example, with 3 paths
        // the start block runs when the third distinct index arrives.
        if (player.bitmapCache.size > 0 && player.bitmapCache.size == player.framePaths.size) {
            player.loadingBar?.visibility = View.INVISIBLE
            player.showControls()
            player.seekBar?.progress = 0
            player.seekBar?.max = player.framePaths.size
            player.endTimeText?.text = ("" + player.bitmapCache.size)
            player.animationView?.setBitmapArrays(player.bitmapCache)
            player.animationView?.setGapTime(500)
            player.animationView?.start()
            player.isPlayingFrames = true
            player.playButton?.setBackgroundResource(R.mipmap.icon_cloud_pause)
        }
    }

    /**
     * Nothing is released here; the bitmap reference stays in the player's cache.
     */
    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
    }

}
