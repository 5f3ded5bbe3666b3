/*
 * Turns horizontal touch into a clamped scroll offset. A move past the touch slop starts a drag
 * that follows the finger. Lifting faster than the minimum fling speed starts an OverScroller
 * fling, which computeScroll applies frame by frame. Every offset passes through the overridden
 * scrollTo, so dragging and flinging share one clamp. The state goes idle, dragging, settling and
 * back to idle, and a touch that never becomes a drag and ends in an up counts as a click.
 */
package com.zalnevan.weather.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

/**
 * A view that draws more than its width and scrolls it horizontally: drag and fling, clamped to
 * getContentWidth() - width. Its height is getViewHeight().
 */
public abstract class ScrollableView extends View {

    /**
     * Values passed to ScrollListener; setScrollState reports a value only when it differs from
     * the current one.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    public interface ScrollListener {
        void onScrollStateChanged(ScrollableView view, int scrollState);
    }

    private final OverScroller mScroller;
    /**
     * How far, in pixels, the finger must move from the down point before the motion counts as a
     * drag.
     */
    protected final int mTouchSlop;
    private int mMinFlingVelocity;
    private int mMaxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
     * measures its own velocity.
     */
    private VelocityTracker mVelocityTracker;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    private int mScrollState = SCROLL_STATE_IDLE;
    private ScrollListener mScrollListener;

    public ScrollableView(Context context) {
        this(context, null, 0);
    }

    public ScrollableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** The fixed height of the view. */
    public abstract int getViewHeight();

    /** The width of everything drawn; the part beyond the view's width is scrolled to. */
    public abstract int getContentWidth();

    public int getMinFlingVelocity() {
        return mMinFlingVelocity;
    }

    public void setMinFlingVelocity(int velocity) {
        mMinFlingVelocity = velocity;
    }

    public int getMaxFlingVelocity() {
        return mMaxFlingVelocity;
    }

    public void setMaxFlingVelocity(int velocity) {
        mMaxFlingVelocity = velocity;
    }

    public void setOnScrollListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the spec's size whatever its mode, and the height ignores the spec
        // entirely.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getViewHeight());
    }

    private int getMaxScrollX() {
        // For example, content 1500 wide in a 1080 view gives 420; content narrower than the view
        // gives 0, so nothing scrolls.
        return Math.max(0, getContentWidth() - getWidth());
    }

    @Override
    public void scrollTo(int x, int y) {
        // Dragging through scrollBy and each fling frame both land here; for example, with a
        // maximum of 420, x = -30 becomes 0 and x = 500 becomes 420.
        super.scrollTo(Math.max(0, Math.min(x, getMaxScrollX())), y);
    }

    private void setScrollState(int state) {
        if (state != mScrollState) {
            mScrollState = state;
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(this, state);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a running fling, so the touch holds the content where it is.
                mScroller.forceFinished(true);
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                // The slop is measured from the down point, and the parent is then told not to
                // intercept, so it cannot take over a sideways drag.
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging) {
                    // mLastX is updated on every move, so the move that starts a drag scrolls only
                    // its last step. A finger going from x 300 to 280 scrolls by +20, showing
                    // content further right.
                    scrollBy((int) (mLastX - x), 0);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at mMaxFlingVelocity.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (mDragging && Math.abs(velocity) > mMinFlingVelocity) {
                    // The finger's velocity is negated because moving the finger right scrolls
                    // toward 0. The fling stays within 0..getMaxScrollX().
                    mScroller.fling(getScrollX(), 0, -velocity, 0, 0, getMaxScrollX(), 0, 0);
                    setScrollState(SCROLL_STATE_SETTLING);
                    postInvalidateOnAnimation();
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                    // Only an up that ended no drag is a click; a cancel never clicks.
                    if (!mDragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                mDragging = false;
                return true;
            default:
                // Other actions, such as extra pointers, go to View's own handling.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to its position through the clamped scrollTo.
        // When it ends during settling, the state returns to idle.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (mScrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }
}
