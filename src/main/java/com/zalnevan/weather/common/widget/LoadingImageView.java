/*
 * Draws a spinning loading indicator: one capsule-shaped bar at the right edge is painted twelve
 * times around the centre, 30 degrees apart, and the whole ring turns in 30-degree jumps. An
 * endlessly repeating linear ValueAnimator starts when the window becomes visible and is cancelled
 * when it is hidden or detached. Its updates go to onAnimationUpdate, which snaps the value into
 * rotation and invalidates, and onDraw reads rotation. onMeasure caches the first usable size, and
 * onDraw builds the bar path once from it.
 */
package com.zalnevan.weather.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalnevan.dragonflyweather.R;

/**
 * Loading spinner: twelve rounded bars drawn around the centre with stepped alpha.
 */
public class LoadingImageView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Degrees the ring is turned: 0 before the first update, then a multiple of 30 from 30 to
     * 3600, written by onAnimationUpdate and read by onDraw.
     */
    public int rotation;
    /**
     * Cached by onMeasure; once both width and height are positive they stop changing, even if the
     * view is later measured at another size.
     */
    public int width;
    public int height;
    /**
     * Replaced in the constructor by index 0 of the LoadingImageView styleable when it can be
     * read.
     */
    public int color = Color.WHITE;
    /**
     * Outline of a single bar, built by onDraw the first time it is empty and then reused for all
     * twelve bars on every frame.
     */
    public Path path;
    public Paint paint;
    public ValueAnimator animator;

    public LoadingImageView(Context context) {
        this(context, null);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attr
        try {
            // A missing attribute falls back to white, and any exception while reading is
            // swallowed, so the view is still built with the white default.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
            color = typedArray.getColor(0, Color.WHITE);
            typedArray.recycle();
        } catch (Exception ignore) {}
        // Paint
        this.paint = new Paint();
        // The colour's alpha is overwritten bar by bar in onDraw, so only its RGB part shows.
        this.paint.setColor(color);
        // Path
        this.path = new Path();
        // Animation
        this.animator = ValueAnimator.ofInt(30, 360 * 10);
        // The range 30..3600 is 3570 degrees in 10 seconds, so the snapped rotation moves one
        // 30-degree step about every 84 ms.
        this.animator.setDuration(10 * 1000L);
        // A null interpolator makes ValueAnimator interpolate linearly, so the steps come at an
        // even pace.
        this.animator.setInterpolator(null);
        // Repeats forever; 3600 is 0 modulo 360, so jumping back to 30 on restart looks like one
        // more 30-degree step.
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animator so it does not keep invalidating a view that has left the
        // window.
        cancelAnimation();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The listener is added right before each start because cancelAnimation removes every
        // listener; the isRunning check keeps a repeated VISIBLE event from adding it a second
        // time.
        if (visibility == VISIBLE) {
            if (!animator.isRunning()) {
                animator.addUpdateListener(this);
                animator.start();
            }
        } else {
            cancelAnimation();
        }
    }

    public final void cancelAnimation() {
        if (!animator.isRunning()) {
            return;
        }
        // Listeners go before cancel, so the cancel sends no final callbacks to this view and the
        // next start registers a single update listener again.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    /**
     * Integer division floors the value, e.g. 95 / 30 * 30 = 90 and 3599 gives 3570, so rotation
     * only changes on 30-degree boundaries.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Snap to 30 degree steps so the bars jump from one position to the next
        rotation = ((Integer) animation.getAnimatedValue()) / 30 * 30;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a size with both sides positive is kept; a later measurement at a new size leaves
        // width, height and the built path unchanged.
        if (width <= 0 || height <= 0) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Half the bar thickness: the width divided by 22, at least 1 px; a width of 88 gives 4.
        float radius = Math.max(1f, width / 22f);
        // With width 88, height 88 and radius 4, the bar runs from x = 64 to x = 88, centred on y
        // = 44 and 8 px thick, with round ends from the two circles.
        if (path.isEmpty()) {
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5, height / 2f - radius, width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);
        }
        // save and restore undo the 30-degree turns that add up in the loop, so they do not carry
        // over to later drawing on this canvas.
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        // The turns add up, so bar i sits at rotation + 30 * (i + 1) and the twelve bars close a
        // full circle.
        for (int i = 0; i < 12; i ++) {
            // Alpha climbs from 17 * 4 = 68 to 17 * 15 = 255. The opaque last bar lands at
            // rotation + 360, which is the current rotation itself, and the dimmer bars trail
            // behind it.
            paint.setAlpha(17 * (4 + i));
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

}
