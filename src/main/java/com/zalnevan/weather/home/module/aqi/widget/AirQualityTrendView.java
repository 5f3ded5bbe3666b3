/*
 * Draws a horizontally scrollable chart of AQI trend entries, one fixed-width column per entry,
 * with a label, a coloured level badge, a value, a dot and a curve through the values. setData
 * turns entries into TrendViewData, scales the values into pixels, and builds the curve paths and
 * the gradient shader that onDraw then paints. onInterceptTouchEvent claims every gesture at touch
 * down. onTouchEvent then either scrolls horizontally, hands a mostly vertical drag back to the
 * parent, flings through a Scroller stepped by computeScroll, or treats a short still touch as a
 * click. Scroll state changes are reported to an OnStateListener.
 */
package com.zalnevan.weather.home.module.aqi.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import common.app.core.base.graphics.CurveHelper;
import common.app.core.home.aqi.data.trend.AqiTrendEntry;
import common.app.core.service.weather.aqi.AqiHelper;
import common.support.kit.utils.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AirQualityTrendView extends ViewGroup {

    /**
     * 0 when idle, 1 while the finger drags the chart, 2 after a fling starts; listeners see only
     * changes.
     */
    public int mScrollState = 0;

    public RectF mBadgeRect = new RectF();
    public float mBadgeTextY;
    /**
     * Given in dp and turned into pixels by init; it is always the measured height. For example,
     * 140 dp at density 3 gives 420 px.
     */
    public float                         mViewHeight               = 140;
    /**
     * Static, so the system density is read once and shared by all instances.
     */
    public static float                  mDensity;
    public float                         mTimeTextSize             = 12;
    public float                         mBadgeTextSize            = 10;
    public float                         mValueTextSize            = 14;

    public Paint mPValueText;
    public Paint mPDot;

    public int                           mTouchSlop;
    public long                          mTouchDownTime;
    public boolean                       mTapPending;
    public float                         mTouchDownX;
    public float                         mTouchDownY;

    /**
     * computeScroll steps mScroller while it runs and falls back to mSecondScroller otherwise.
     */
    public Scroller mScroller;
    public Scroller                      mSecondScroller;
    public VelocityTracker               mVelocityTracker;
    /**
     * Scroller x from the previous frame; 0 makes computeScroll take the scroller's start x
     * instead.
     */
    public int                           mScrollOrigin;
    /**
     * Finger x at the previous move event, used to scroll by the per-event delta while dragging.
     */
    public float                         mLastX;
    public List<TrendViewData> mDatas = new ArrayList<>();
    public Paint mPCurve;
    public Paint mPGrid;
    public Paint mPDash;
    public Paint mPTime;
    public Paint                         mPBadgeText;
    public Paint                         mPBadge;
    /**
     * Screen width divided by six, so six columns fill a full-width view; for example, 1080 px
     * gives 180 px per column.
     */
    public float                         mDefaultColumnWidth;
    /**
     * Inset applied at both ends of the horizontal axis line.
     */
    public float                         mLeftPadding              = 15;
    /**
     * Space kept above the highest point so its value text fits.
     */
    public float mTopPadding;
    public float                         mTimeTextBaseline;
    public float                         mAxisY;
    public SimpleDateFormat              mSdf                      = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public int                           mMinimumVelocity;
    public int                           mMaximumVelocity;
    /**
     * One pair per entry: [0] is the column centre x and [1] is the scaled y.
     */
    public float[][] mPoints;
    public float                         mValueTextOffset;
    /**
     * Curve segments built by buildCurvePaths and drawn in order by drawCurve.
     */
    public ArrayList<Path>               mSpilts;
    public OnStateListener mStateListener;
    /**
     * True once a vertical drag has been handed to the parent; the rest of that gesture goes to
     * the default handling.
     */
    public boolean                       mParentTouchMode;

    public AirQualityTrendView(Context context) {
        this(context, null);
    }

    public AirQualityTrendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AirQualityTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must come first, because refreshConfig reads the scaled text sizes and the paints'
        // font metrics.
        init(context);
        refreshConfig();
    }

    public final void init(Context context) {
        setWillNotDraw(false);
        if (mDensity == 0) {
            mDensity = Resources.getSystem().getDisplayMetrics().density;
        }

        // Each instance scales its own fields once, so the dp values above become pixels only
        // here.
        mViewHeight = mViewHeight * mDensity;
        mTimeTextSize = mTimeTextSize * mDensity;
        mBadgeTextSize = mBadgeTextSize * mDensity;
        mValueTextSize = mValueTextSize * mDensity;
        mLeftPadding = mLeftPadding * mDensity;
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        this.mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        // A quarter of the system maximum caps how fast a fling can start.
        this.mMaximumVelocity = configuration.getScaledMaximumFlingVelocity() / 4;
        mDefaultColumnWidth = DensityUtils.getScreenWidth() / 6.0F;

        mPValueText = new Paint();
        mPValueText.setFakeBoldText(false);
        mPValueText.setAntiAlias(true);
        mPValueText.setTextSize(mValueTextSize);
        mPValueText.setColor(Color.parseColor("#333333"));
        mPValueText.setStyle(Paint.Style.FILL);
        mPValueText.setTextAlign(Paint.Align.CENTER);

        mPDot = new Paint();
        mPDot.setFakeBoldText(false);
        mPDot.setAntiAlias(true);
        mPDot.setColor(Color.parseColor("#7ACC7A"));
        mPDot.setStyle(Paint.Style.FILL);
        mPDot.setTextAlign(Paint.Align.CENTER);

        mPCurve = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPCurve.setStrokeWidth(mDensity);
        mPCurve.setStyle(Paint.Style.STROKE);
        mPCurve.setColor(Color.parseColor("#7ACC7A"));

        mPGrid = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPGrid.setStrokeWidth(mDensity / 2);
        mPGrid.setStyle(Paint.Style.STROKE);
        mPGrid.setColor(Color.parseColor("#DDDDDD"));

        mPDash = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPDash.setStrokeWidth(mDensity / 2);
        mPDash.setStyle(Paint.Style.STROKE);
        mPDash.setColor(Color.parseColor("#CCCCCC"));
        // Dashes of 2 px on and 2 px off, not scaled by density.
        float[] dashList = new float[2];
        dashList[0] = 2;
        dashList[1] = 2;
        PathEffect effect = new DashPathEffect(dashList, 0);
        mPDash.setPathEffect(effect);

        mPTime = new Paint();
        mPTime.setFakeBoldText(false);
        mPTime.setAntiAlias(true);
        mPTime.setTextSize(mTimeTextSize);
        mPTime.setColor(Color.parseColor("#999999"));
        mPTime.setStyle(Paint.Style.FILL);
        mPTime.setTextAlign(Paint.Align.CENTER);

        mPBadgeText = new Paint();
        mPBadgeText.setFakeBoldText(false);
        mPBadgeText.setAntiAlias(true);
        mPBadgeText.setTextSize(mBadgeTextSize);
        mPBadgeText.setColor(Color.parseColor("#FFFFFF"));
        mPBadgeText.setStyle(Paint.Style.FILL);
        mPBadgeText.setTextAlign(Paint.Align.CENTER);

        mPBadge = new Paint();
        mPBadge.setAntiAlias(true);
        mPBadge.setStyle(Paint.Style.FILL);

        this.mScroller = new Scroller(context);
        this.mSecondScroller = new Scroller(context);
        this.mVelocityTracker = VelocityTracker.obtain();
        mSpilts = new ArrayList<>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the parent's spec and is always mViewHeight.
        setMeasuredDimension(width, (int) mViewHeight);
    }

    /**
     * Left empty because no child views are placed.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * Derives the vertical layout from density. At density 3, the axis is at 234 px, the value
     * text sits 24 px above each dot, and the 42 px badge row ends 45 px above the bottom (333 to
     * 375 px in a 420 px view).
     */
    public final void refreshConfig() {

        mValueTextOffset = mDensity * 8;
        mAxisY = mDensity * 78;
        // Puts the top of the time text 6 dp below the axis; top is negative, so subtracting it
        // moves the baseline down.
        mTimeTextBaseline = (mAxisY + (mDensity * 6)) - mPTime.getFontMetrics().top;

        Paint.FontMetrics fm = mPValueText.getFontMetrics();
        float distance = (fm.bottom - fm.top);
        mTopPadding = 15 * mDensity + distance;

        float top = mViewHeight - 15 * mDensity - 14 * mDensity;
        mBadgeRect.top = top;
        mBadgeRect.bottom = top + 14 * mDensity;

        Paint.FontMetrics bFm = mPBadgeText.getFontMetrics();
        // Centres the badge text vertically inside the 14 dp badge rectangle.
        mBadgeTextY = top + (14 * mDensity - (bFm.bottom - bFm.top)) /2  - bFm.top;

        // Vertical pixels available for values, from the top padding to 10 dp above the axis.
        mValueHeight = (mAxisY - mTopPadding - mDensity * 10);
    }

    public interface OnStateListener {
        public void onStateChange(AirQualityTrendView view, int status);
    }

    public void setOnScrollListener(OnStateListener listener) {
        this.mStateListener = listener;
    }

    public void setData(List<AqiTrendEntry> datas, boolean isDay) {
        // A null or empty list is ignored and the chart keeps its previous data.
        if (datas != null && datas.size() > 0) {

            int minValue = Integer.MAX_VALUE;
            int maxValue = Integer.MIN_VALUE;
            float distance = 0;
            this.clearDatas();
            for(AqiTrendEntry dataItem : datas) {
                TrendViewData viewData = getViewData(dataItem, isDay);
                // Entries that getViewData rejects are skipped and do not affect the min and max.
                if (viewData != null) {
                    int value = viewData.mVal;
                    minValue = Math.min(value, minValue);
                    maxValue = Math.max(value, maxValue);
                    addData(viewData);
                }
            }

            int range = maxValue - minValue;
            // With 150 px of value height and values from 40 to 100, each AQI unit is 2.5 px.
            // Equal values give 0, so every point sits at the top padding.
            distance = range > 0 ? ((float)mValueHeight) / ((float)range) : 0;

            this.pixelsPerUnit = distance;
            buildCurvePaths(maxValue);
            // A single point gets no gradient, since its start and end x would be the same.
            this.mPCurve.setShader(getTrendViewDataSize() > 1 ? this.getLinearGradient() : null);
            // Returns to the first column for the new data.
            scrollTo(0, 0);
            invalidate();
        }
    }

    public float mValueHeight;
    public float pixelsPerUnit;

    public final void clearDatas() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    public final void addData(TrendViewData data) {
        if (mDatas != null && data != null) {
            mDatas.add(data);
        }
    }

    private int getTrendViewDataSize() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Columns times column width; 10 entries at 180 px give 1800 px.
     */
    private int getContentWidth() {
        if (mDatas != null && !mDatas.isEmpty()) {
            return (int) (mDefaultColumnWidth * mDatas.size());
        }
        return 0;
    }

    /**
     * Out-of-range indexes give 0, as does getDataColor below.
     */
    public final int getDataValue(int index) {
        int value = 0;
        if (mDatas != null && index >= 0 && index < mDatas.size()) {
            value = mDatas.get(index).mVal;
        }
        return value;
    }

    public final int getDataColor(int index) {
        int color = 0;
        if (mDatas != null && index>=0 && index < mDatas.size()) {
            color = mDatas.get(index).mDotColor;
        }
        return color;
    }


    /**
     * Returns null only for a null item. In day mode, today's entry is labelled "今日" in dark grey
     * and other days use MM-dd in light grey. In hourly mode, the current hour is labelled "当前"
     * and other hours use HH:00, so 9 AM gives "09:00". The dot colour and badge text come from
     * the AQI value.
     */
    public final TrendViewData getViewData(AqiTrendEntry item, boolean isDay) {
        if (item == null) {
            return null;
        }
        TrendViewData viewData = new TrendViewData();

        long mDate = item.getTime();
        int parameter = item.getAqi();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mDate);

        viewData.mVal = parameter;

        int h = c.get(Calendar.HOUR_OF_DAY);

        if (isDay) {
            if (isSameDay(mDate)) {
                viewData.mDesc = ("今日");
                viewData.mVal = parameter;
                viewData.mColor = Color.parseColor("#333333");
            } else {
                viewData.mDesc = (mSdf.format(c.getTime()));
                viewData.mColor = Color.parseColor("#999999");
            }
        } else {
            if (isSameHour(mDate)) {
                viewData.mDesc = ("当前");
                viewData.mVal = parameter;
                viewData.mColor = Color.parseColor("#333333");
            } else {
                viewData.mDesc = (String.format(Locale.getDefault(), "%02d:00", h));
                viewData.mColor = Color.parseColor("#999999");
            }
        }


        viewData.mDotColor = AqiHelper.getAqiColor(parameter);
        viewData.mBadgeText = AqiHelper.getAqiLevelText(parameter, true);

        return viewData;
    }

    /**
     * Compares the year, month and day of month of the timestamp with now, in the default time
     * zone.
     */
    public final boolean isSameDay(long date1) {
        boolean isSameYear;
        boolean isSameMonth;
        boolean isSameDay;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);

        c.setTimeInMillis(date1);
        isSameYear = year == c.get(Calendar.YEAR);
        isSameMonth = month == c.get(Calendar.MONTH);
        isSameDay = day == c.get(Calendar.DATE);
        return isSameYear && isSameMonth && isSameDay;
    }

    /**
     * Like isSameDay, but the hour of day must also match.
     */
    public final boolean isSameHour(long date1) {
        boolean isSameYear;
        boolean isSameMonth;
        boolean isSameDay;
        boolean isSameHour;

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        int nowH = c.get(Calendar.HOUR_OF_DAY);

        c.setTimeInMillis(date1);
        isSameYear = year == c.get(Calendar.YEAR);
        isSameMonth = month == c.get(Calendar.MONTH);
        isSameDay = day == c.get(Calendar.DATE);
        isSameHour = nowH == c.get(Calendar.HOUR_OF_DAY);

        return isSameYear && isSameMonth && isSameDay && isSameHour;
    }

    @Override
    public void computeScroll() {
        Scroller scroller = mScroller;
        if (scroller.isFinished()) {
            scroller = mSecondScroller;
            if (scroller.isFinished()) {
                return;
            }
        }
        scroller.computeScrollOffset();
        int currX = scroller.getCurrX();
        // On the first frame after startFling, the scroller's start x becomes the reference. Later
        // frames move the view by the difference from the previous x, so a rising scroller x
        // scrolls the content back toward the start.
        if (mScrollOrigin == 0) {
            mScrollOrigin = scroller.getStartX();
        }
        // move by the distance the scroller advanced since the last frame
        scrollBy(-currX + mScrollOrigin, 0);
        mScrollOrigin = currX;
        // While unfinished, each invalidate leads to another computeScroll call, which drives the
        // animation.
        if (scroller.isFinished()) {
            onScrollFinished(scroller);
        } else {
            invalidate();
        }
    }

    public final void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        OnStateListener listener = mStateListener;
        if (listener != null) {
            listener.onStateChange(this, state);
        }
    }

    /**
     * Columns are drawn in content coordinates and the view's scroll offset shifts them. The
     * labels and badges come first, then the axis and curve, and the points last so they sit on
     * top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < mDatas.size(); i++) {
            drawItem(canvas, i * mDefaultColumnWidth, mDatas.get(i));
        }
        canvas.drawLine(mLeftPadding, mAxisY, getContentWidth() - mLeftPadding, mAxisY, mPGrid);
        drawCurve(canvas);
        drawPoints(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On touch down, the view claims the gesture, stops the parent from intercepting and halts
        // any running fling. Returning true sends the rest of the gesture to onTouchEvent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mParentTouchMode = false;
            mLastX = mTouchDownX = event.getX();
            mTouchDownY = event.getY();
            mTouchDownTime = event.getEventTime();
            mTapPending = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            if (!mScroller.isFinished()) {
                mScroller.forceFinished(true);
                mSecondScroller.forceFinished(true);
                setScrollState(0);
            } else if (!mSecondScroller.isFinished()) {
                mScroller.forceFinished(true);
                mSecondScroller.forceFinished(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (mParentTouchMode) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                float y = event.getY();
                if (mScrollState != 1) {
                    // Until a horizontal drag starts, movement is measured from the touch-down
                    // point, not from the last event.
                    int deltaX = (int) Math.abs(x - mTouchDownX);
                    int deltaY = (int) Math.abs(y - mTouchDownY);
                    // a mostly vertical drag is handed back to the parent
                    if (deltaY > mTouchSlop && deltaY >= deltaX) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        mParentTouchMode = true;
                        return super.onTouchEvent(event);
                    }
                    if (deltaX > mTouchSlop) {
                        setScrollState(1);
                    }
                } else {
                    // Moves the content with the finger; scrollBy goes through the clamping
                    // scrollTo below.
                    scrollBy(-(int) (x - mLastX), 0);
                    invalidate();
                }
                mLastX = x;
            } else if (actionMasked == MotionEvent.ACTION_CANCEL) {
                setScrollState(0);
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        } else {
            VelocityTracker tracker = mVelocityTracker;
            // Velocity is measured in pixels per second and capped at mMaximumVelocity.
            tracker.computeCurrentVelocity(1000, this.mMaximumVelocity);
            int velocity = (int) tracker.getXVelocity();
            if (Math.abs(velocity) > mMinimumVelocity) {
                startFling(velocity);
                setScrollState(2);
            } else {
                // A release without a fling counts as a tap only if it moved no more than the
                // touch slop and came within the tap timeout.
                int deltaX = (int) Math.abs((int) event.getX() - mTouchDownX);
                long duration = event.getEventTime() - mTouchDownTime;
                if (deltaX <= mTouchSlop && duration < ViewConfiguration.getTapTimeout() && mTapPending) {
                    mTapPending = false;
                    performClick();
                }
                setScrollState(0);
            }
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps x to the range from 0 to the content width minus the view width. For example,
        // 1800 px of content in a 1080 px view allows up to 720. Content narrower than the view is
        // pinned at 0.
        int width = getWidth();
        int maxScrollX = getContentWidth() - width;
        // keep the scroll position within the content
        if (x >= 0 && maxScrollX >= 0) {
            if (x > maxScrollX) {
                x = maxScrollX;
            }
        } else {
            x = 0;
        }
        super.scrollTo(x, y);
    }

    /**
     * Each point sits at its column centre, with y = topPadding + (max - value) * pixelsPerUnit.
     * For example, max 100, value 40, 2.5 px per unit and a 60 px padding give y = 210. After 30
     * points a path is closed, as long as more than three entries remain.
     */
    public final void buildCurvePaths(int max) {
        int dataSize = getTrendViewDataSize();
        mPoints = new float[dataSize][2];
        List<PointF> points = new ArrayList<>();
        mSpilts.clear();
        for (int i = 0; i < dataSize; i++) {
            int value = getDataValue(i);
            mPoints[i][0] = i * mDefaultColumnWidth + mDefaultColumnWidth / 2.0F;
            mPoints[i][1] = pixelsPerUnit * (max - value) + mTopPadding;
            points.add(new PointF(mPoints[i][0], mPoints[i][1]));
            // split long curves into several paths, each starting at the previous end point
            if (points.size() >= 30 && dataSize - i > 3) {
                Path path = CurveHelper.buildCurvePath(points);
                if (path != null) {
                    mSpilts.add(path);
                }
                points.clear();
                points.add(new PointF(mPoints[i][0], mPoints[i][1]));
            }
        }
        if (points.size() > 0) {
            Path path = CurveHelper.buildCurvePath(points);
            if (path != null) {
                mSpilts.add(path);
            }
            points.clear();
        }
    }

    /**
     * Runs horizontally from the first column centre to the last, with one entry colour per point
     * spread evenly, since positions are null.
     */
    public final LinearGradient getLinearGradient() {
        int dataSize = getTrendViewDataSize();
        int[] colors = new int[dataSize];
        for (int i = 0; i < dataSize; i++) {
            colors[i] = getDataColor(i);
        }
        return new LinearGradient(mDefaultColumnWidth / 2.0F, mAxisY,
                (dataSize - 1) * mDefaultColumnWidth + mDefaultColumnWidth / 2.0F, mAxisY, colors, null,
                Shader.TileMode.REPEAT);
    }

    /**
     * Draws each value above its dot, a dashed line down to the axis, and a 3 dp dot in the
     * entry's level colour.
     */
    public final void drawPoints(Canvas canvas) {
        if (mPoints == null) {
            return;
        }
        for (int i = 0; i < mPoints.length; i++) {
            String text = String.valueOf(getDataValue(i));
            canvas.drawText(text, mPoints[i][0], mPoints[i][1] - mValueTextOffset, mPValueText);
            canvas.drawLine(mPoints[i][0], mPoints[i][1], mPoints[i][0], mAxisY, mPDash);
            mPDot.setColor(getDataColor(i));
            canvas.drawCircle(mPoints[i][0], mPoints[i][1], mDensity * 3.0F, mPDot);
        }
    }

    /**
     * The badge is 30 dp wide, centred on the column, with 7 dp corner radius; the label is
     * skipped when its text is null.
     */
    public final void drawItem(Canvas canvas, float left, TrendViewData data) {
        if (data == null) {
            return;
        }
        float centerX = left + mDefaultColumnWidth / 2.0F;
        if (data.mDesc != null) {
            mPTime.setColor(data.mColor);
            canvas.drawText(data.mDesc, centerX, mTimeTextBaseline, mPTime);
        }
        mPBadge.setColor(data.mDotColor);
        mBadgeRect.left = centerX - mDensity * 15;
        mBadgeRect.right = 15 * mDensity + centerX;
        canvas.drawRoundRect(mBadgeRect, mDensity * 7, mDensity * 7, mPBadge);
        if (data.mBadgeText != null) {
            canvas.drawText(data.mBadgeText, centerX, mBadgeTextY, mPBadgeText);
        }
    }

    /**
     * A positive velocity flings up from 0, and a negative one down from Integer.MAX_VALUE, so the
     * scroller always has room to move. computeScroll turns the positions into deltas, and
     * resetting mScrollOrigin makes it start from the fling's start x.
     */
    public final void startFling(int velocity) {
        mScrollOrigin = 0;
        if (velocity > 0) {
            mScroller.fling(0, 0, velocity, 0, 0, Integer.MAX_VALUE, 0, 0);
        } else {
            mScroller.fling(Integer.MAX_VALUE, 0, velocity, 0, 0, Integer.MAX_VALUE, 0, 0);
        }
        invalidate();
    }

    /**
     * Only the end of mScroller resets the state to idle.
     */
    public final void onScrollFinished(Scroller scroller) {
        if (scroller == mScroller) {
            setScrollState(0);
        }
    }

    public final void drawCurve(Canvas canvas) {
        ArrayList<Path> paths = this.mSpilts;
        if (paths != null && paths.size() > 0) {
            for (Path path : this.mSpilts) {
                canvas.drawPath(path, mPCurve);
            }
        }
    }

    /**
     * Display data for one column: mVal is the AQI value, mDesc and mColor the label and its
     * colour, and mDotColor and mBadgeText the level colour and level text.
     */
    public static class TrendViewData {
        public int mVal;

        public String mDesc;

        public int mColor;

        public int mDotColor;

        public String mBadgeText;

        public TrendViewData() {

        }

    }
}
