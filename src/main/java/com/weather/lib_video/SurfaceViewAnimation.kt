/*
 * Plays a sequence of bitmaps on a SurfaceView from its own thread. start launches a Thread that
 * runs run, which loops while running is true and the thread field still points at it. Each pass
 * draws one frame, waits gapTime, and after maxIndex wraps to index 0 with onFinished. Fields read
 * by both the caller and the worker are volatile, and drawFrame is synchronized.
 */
package com.weather.lib_video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Draws the frames of frameSource one after another on a worker thread, gapTime ms apart, and
 * starts over after the last one. drawFrame draws the frame at currentPosition and moves on by one.
 */
class SurfaceViewAnimation @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), Runnable {

    interface OnFrameListener {
        fun onStarted()
        fun onFinished()
        fun onFrameChanged(frame: Int)
        fun onStopped()
    }

    @Volatile
    var running = false
    @Volatile
    var frameSource: HashMap<Int, Bitmap>? = null
    @Volatile
    var currentPosition = 0
    var maxIndex = -1
    var thread: Thread? = null
    private var gapTime = 500L
    private var fullMode = false
    private var listener: OnFrameListener? = null

    fun setBitmapArrays(frames: HashMap<Int, Bitmap>) {
        frameSource = frames
        // maxIndex assumes the keys run from 0 to size-1. With 5 frames, maxIndex is 4, so
        // positions 0 through 4 are drawn before the wrap.
        maxIndex = frames.size - 1
    }

    fun setGapTime(gap: Int) {
        gapTime = gap.toLong()
    }

    fun setCloudFullMode(full: Boolean) {
        fullMode = full
    }

    fun setOnFrameFinisedListener(listener: OnFrameListener?) {
        this.listener = listener
    }

    /** Plays from the first frame. */
    fun start() {
        running = false
        currentPosition = 0
        running = true
        listener?.onStarted()
        // Replacing thread makes any earlier worker see thread !== self at its next check and
        // leave its loop. Calling start again therefore restarts from frame 0.
        thread = Thread(this).also { it.start() }
    }

    override fun run() {
        val self = Thread.currentThread()
        while (running && thread === self) {
            if (frameSource == null) {
                running = false
                listener?.onStopped()
                return
            }
            if (currentPosition > maxIndex) {
                currentPosition = 0
                listener?.onFinished()
            }
            drawFrame()
            try {
                Thread.sleep(gapTime)
            } catch (e: InterruptedException) {
                // An interrupt ends the worker without onStopped, unlike a null frameSource.
                return
            }
        }
    }

    @Synchronized
    fun drawFrame() {
        val bitmap = frameSource?.get(currentPosition) ?: return
        val surfaceHolder: SurfaceHolder = holder
        val canvas = try {
            surfaceHolder.lockCanvas()
        } catch (e: Exception) {
            null
        } ?: return
        try {
            canvas.drawColor(Color.BLACK)
            // Full mode fills the view, cropping the frame; otherwise the whole frame fits inside.
            val scale = if (fullMode) {
                // Example: a 100x50 frame in a 200x200 view gives ratios 2 and 4. Full mode takes
                // 4, giving 400x200 at left -100, cropped at the sides. Fit mode takes 2, giving
                // 200x100 at top 50.
                maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            } else {
                minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            }
            val w = (bitmap.width * scale).toInt()
            val h = (bitmap.height * scale).toInt()
            val left = (width - w) / 2
            val top = (height - h) / 2
            canvas.drawBitmap(bitmap, null, Rect(left, top, left + w, top + h), null)
        } finally {
            // The canvas is posted even if drawing throws, so the surface is not left locked.
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
        listener?.onFrameChanged(currentPosition)
        currentPosition++
    }
}
