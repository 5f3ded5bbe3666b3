/*
 * Draws a horizontally scrollable hourly forecast strip: per hour a time label, a weather icon, a
 * temperature point on a smoothed curve with a gradient fill beneath, two AQI-colored bars and a
 * description. setHourlyData turns HourWeather entries into HourlyItem rows and precomputes point
 * coordinates, the curve path and the fill path, all of which depend on itemWidth and the vertical
 * layout fixed in the constructor. onDraw reads that state plus the scroll offset, which also
 * picks the one highlighted bar whose AQI text is shown. Touch handling claims each gesture on
 * down, drags or flings horizontally through a Scroller, and reports state changes to an
 * OnScrollListener.
 */
package com.zalnevan.weather.common.widget;

import app.display.DensityUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.zalnevan.weather.module.weather.objects.weather.HourWeather;

import app.util.AppUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import aqi.AqiLevelHelper;
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper;

/**
 * Extends ViewGroup but positions nothing in onLayout; all content is painted in onDraw.
 */
public class HourlyTrendView extends ViewGroup {
    /**
     * Shared by all instances; the first constructor to run while it is still 0 fills it from the
     * system display metrics.
     */
    public static float density;
    /**
     * Pixels per degree on the trend curve, or 0 when every temperature is equal.
     */
    public float trendScale;
    public OnScrollListener onScrollListener;
    /**
     * One [x, y] row per item in pixel coordinates, or null after data with no usable entries.
     */
    public float[][] points;
    /**
     * Last Scroller x seen by computeScroll; 0 makes the next pass restart from the Scroller's
     * start x.
     */
    public int lastScrollerX;
    public float downY;
    public float downX;
    public long downTime;
    public float lastX;
    public boolean isCancelClick;
    /**
     * These sizes are given in dp and multiplied by density in the constructor, so after
     * construction they hold pixels.
     */
    public float padding = 10.0F;
    public float viewHeight = 210.0F;
    public float labelSize = 14.0F;
    public float bottomLabelSize = 17.0F;
    public float aqiTextSize = 11.0F;
    public float descSize = 11.0F;
    public final int darkTextColor = Color.parseColor("#333333");
    public final int lightTextColor = Color.parseColor("#666666");
    public final Rect rect = new Rect();
    public final RectF rectF = new RectF();
    public final ArrayList<HourlyItem> items = new ArrayList<>();
    /**
     * 0 when idle, 1 while dragging past the touch slop, 2 after a fling starts.
     */
    public int scrollState = 0;
    public final Path barPath = new Path();
    /**
     * Corner radii for the AQI bars as x/y pairs from top-left clockwise, so only the two top
     * corners are rounded.
     */
    public final float[] barRadii = {DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(4.0F), DensityUtils.dpToPx(2.0F), DensityUtils.dpToPx(4.0F), 0.0F, 0.0F, 0.0F, 0.0F};
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    /**
     * Width of one hourly column; six columns span the screen width minus the reserved width.
     */
    public float itemWidth;
    public Paint labelPaint;
    public Paint descPaint;
    public Paint descPaint2;
    public Paint pointPaint;
    public Paint linePaint;
    public Paint fillPaint2;
    public Paint aqiPaint;
    public Paint fillPaint;
    public Scroller scroller;
    public Scroller fling;
    public VelocityTracker velocityTracker;
    /**
     * Gap between a curve point and the baseline of its temperature text, so the text descent
     * clears the dot.
     */
    public float tempTextOffset;
    public Path linePath;
    public Path fillPath;
    /**
     * Vertical positions computed once in the constructor from font metrics and fixed dp gaps.
     */
    public float labelBaseline;
    public float trendTop;
    public float descBaseline;
    public float aqiBaseline;
    public float trendHeight;

    public HourlyTrendView(Context context) {
        this(context, null);
    }

    /**
     * Total scrollable width: one itemWidth per item plus padding on both sides, or 0 with no
     * items.
     */
    private int getContentWidth() {
        ArrayList<HourlyItem> list = items;
        if (list != null && !list.isEmpty()) {
            float f = itemWidth * items.size();
            return (int) (padding * 2.0F + f);
        }
        return 0;
    }

    /**
     * Returns 0 for an out-of-range position instead of throwing.
     */
    public final int getTemperature(int position) {
        ArrayList<HourlyItem> list = items;
        if (list != null && position >= 0 && position < list.size()) {
            return items.get(position).temperature;
        }
        return 0;
    }

    /**
     * Notifies the listener only on an actual change, so repeated calls with the same state are
     * silent.
     */
    public final void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        OnScrollListener listener = onScrollListener;
        if (listener != null) {
            listener.onScrollStateChanged(this, state);
        }
    }

    /**
     * A null or empty list returns at once and leaves the previous items, points and paths
     * untouched.
     */
    public final void setHourlyData(List<HourWeather> list) {
        if (list != null && list.size() > 0) {
            ArrayList<HourlyItem> arrayList = items;
            if (arrayList != null) {
                arrayList.clear();
            }
            // Start at the opposite extremes so the first real temperature sets both bounds.
            int minTemp = Integer.MAX_VALUE;
            int maxTemp = Integer.MIN_VALUE;
            for (HourWeather weather : list) {
                HourlyItem hourlyItem;
                // Null entries produce no item, so later indices shift and the chart has fewer
                // columns than the list.
                if (weather == null) {
                    hourlyItem = null;
                } else {
                    hourlyItem = new HourlyItem();
                    long time = weather.getTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(time);
                    // Calendar field 11 is HOUR_OF_DAY in the default time zone.
                    int hour = instance.get(11);
                    int aqi = AppUtils.toInt(weather.getAqi(), -1);
                    int temperature = AppUtils.toInt(weather.getTemperature(), 0);
                    Calendar instance2 = Calendar.getInstance();
                    int year = instance2.get(1);
                    int month = instance2.get(2);
                    int day = instance2.get(5);
                    // The current date and hour are read before the calendar is moved to the entry
                    // time, then compared field by field (1 year, 2 month, 5 day of month).
                    int nowHour = instance2.get(11);
                    instance2.setTimeInMillis(time);
                    if (year == instance2.get(1) && month == instance2.get(2) && day == instance2.get(5)
                            && nowHour == instance2.get(11)) {
                        hourlyItem.isNow = true;
                        hourlyItem.label = "现在";
                    } else {
                        // Adds one day to the current moment; a next-day entry at hour 0 gets the
                        // fixed label, any other hour gets a zero-padded hour such as 07 plus a
                        // suffix.
                        Calendar instance3 = Calendar.getInstance();
                        instance3.add(5, 1);
                        int tomorrowYear = instance3.get(1);
                        int tomorrowMonth = instance3.get(2);
                        int tomorrowDay = instance3.get(5);
                        instance3.setTimeInMillis(time);
                        // Midnight of the next day is labelled as "tomorrow"
                        if (tomorrowYear == instance3.get(1) && tomorrowMonth == instance3.get(2)
                                && tomorrowDay == instance3.get(5) && instance3.get(11) == 0) {
                            hourlyItem.label = "明天";
                        } else {
                            hourlyItem.label = String.format(Locale.getDefault(), "%02d时", Integer.valueOf(hour));
                        }
                    }
                    // Hours 6 through 18 inclusive count as day when choosing the icon variant.
                    boolean isDay = hour >= 6 && hour <= 18;
                    int iconRes = WeatherIconMapper.getWeatherIconRes(weather.getConditionCode(), false, true, isDay);
                    hourlyItem.icon = getResources().getDrawable(iconRes);
                    hourlyItem.temperature = temperature;
                    hourlyItem.aqiText = AqiLevelHelper.getLevelText(aqi, true);
                    hourlyItem.aqiColor = AqiLevelHelper.getLevelColor(aqi);
                    hourlyItem.description = weather.getDescription();
                }
                // Only non-null items take part in the min/max scan and in the items list.
                if (hourlyItem != null) {
                    int temp = hourlyItem.temperature;
                    minTemp = Math.min(temp, minTemp);
                    maxTemp = Math.max(temp, maxTemp);
                    ArrayList<HourlyItem> arrayList2 = items;
                    if (arrayList2 != null) {
                        arrayList2.add(hourlyItem);
                    }
                }
            }
            int range = maxTemp - minTemp;
            // Maps the temperature range onto trendHeight: with trendHeight 100 px and
            // temperatures 20 to 25, the scale is 20 px per degree.
            trendScale = range > 0 ? trendHeight / range : 0.0F;
            int trendViewDataSize = getTrendViewDataSize();
            if (trendViewDataSize == 0) {
                points = null;
                linePath.reset();
                fillPath.reset();
                invalidate();
                return;
            }
            // Builds a rows-by-2 float matrix, one [x, y] pair per item.
            points = (float[][]) Array.newInstance(float.class, new int[]{trendViewDataSize, 2});
            for (int i = 0; i < trendViewDataSize; i++) {
                int temperature = getTemperature(i);
                // x is the column center: padding + i * itemWidth + itemWidth / 2.
                points[i][0] = itemWidth / 2.0F + (i * itemWidth + padding);
                // The warmest hour sits at trendTop and the coldest at trendTop + trendHeight;
                // with scale 20 and max 25, a 22° hour lands 60 px below trendTop.
                points[i][1] = trendScale * (maxTemp - temperature) + trendTop;
            }
            // Only rows 0..n-2 of midPoints are filled; controlPoints holds a before/after pair
            // for each inner point.
            float[][] midPoints = (float[][]) Array.newInstance(float.class, new int[]{trendViewDataSize, 2});
            float[][] controlPoints = (float[][]) Array.newInstance(float.class, new int[]{trendViewDataSize * 2, 2});
            int last = trendViewDataSize - 1;
            for (int i = 0; i < last; i++) {
                midPoints[i][0] = (points[i][0] + points[i + 1][0]) / 2.0F;
                midPoints[i][1] = (points[i][1] + points[i + 1][1]) / 2.0F;
            }
            // Control points around each inner point, parallel to the neighbouring midpoints
            int lastControl = trendViewDataSize - 2;
            // For points 0,60,120 in x and 0,40,0 in y, the midpoints are (30,20) and (90,20),
            // half their difference is (30,0), giving controls (30,40) and (90,40), so the peak
            // gets a horizontal tangent.
            for (int i = 0; i < lastControl; i++) {
                int index = i * 2;
                controlPoints[index][0] = points[i + 1][0] - (midPoints[i + 1][0] - midPoints[i][0]) * 0.5F;
                controlPoints[index][1] = points[i + 1][1] - (midPoints[i + 1][1] - midPoints[i][1]) * 0.5F;
                controlPoints[index + 1][0] = (midPoints[i + 1][0] - midPoints[i][0]) * 0.5F + points[i + 1][0];
                controlPoints[index + 1][1] = (midPoints[i + 1][1] - midPoints[i][1]) * 0.5F + points[i + 1][1];
            }
            // The path must be reset before rebuilding, or the new curve would be appended to the
            // previous one.
            linePath.reset();
            linePath.moveTo(points[0][0], points[0][1]);
            for (int i = 0; i < last; i++) {
                // With exactly two points there are no control points and the segment is a
                // straight line; with one point only the moveTo remains.
                if (lastControl == 0) {
                    linePath.lineTo(points[i + 1][0], points[i + 1][1]);
                } else if (i == 0) {
                    linePath.quadTo(controlPoints[i][0], controlPoints[i][1], points[i + 1][0], points[i + 1][1]);
                } else if (i < lastControl) {
                    int index = i * 2;
                    linePath.cubicTo(controlPoints[index - 1][0], controlPoints[index - 1][1],
                            controlPoints[index][0], controlPoints[index][1], points[i + 1][0], points[i + 1][1]);
                } else if (i == lastControl) {
                    int index = lastControl * 2 - 1;
                    linePath.quadTo(controlPoints[index][0], controlPoints[index][1], points[i + 1][0], points[i + 1][1]);
                }
            }
            float startX = points[0][0];
            float startY = points[0][1];
            float endX = points[last][0];
            fillPath.reset();
            fillPath.moveTo(startX, startY);
            // The fill repeats the curve and then closes along the bottom edge of the trend area,
            // giving the shape the gradient is painted into.
            fillPath.addPath(linePath);
            fillPath.lineTo(endX, trendTop + trendHeight);
            fillPath.lineTo(startX, trendTop + trendHeight);
            fillPath.close();
            invalidate();
        }
    }

    @Override
    public final void computeScroll() {
        // The main scroller takes priority; fling is used only when the main one has finished.
        Scroller scroller = this.scroller;
        if (scroller.isFinished()) {
            scroller = this.fling;
            if (scroller.isFinished()) {
                return;
            }
        }
        scroller.computeScrollOffset();
        int currX = scroller.getCurrX();
        // After a new fling, lastScrollerX was set to 0, so the first pass measures movement from
        // the fling's start x.
        if (lastScrollerX == 0) {
            lastScrollerX = scroller.getStartX();
        }
        // Scrolls by the negated Scroller delta: a fling that runs up from 0 moves the content
        // toward smaller scrollX, and one that runs down from Integer.MAX_VALUE toward larger
        // scrollX.
        scrollBy(-currX + lastScrollerX, 0);
        lastScrollerX = currX;
        if (scroller.isFinished()) {
            // Only the end of the main scroller resets the state to idle; otherwise invalidate
            // keeps this method running each frame.
            if (scroller == this.scroller) {
                setScrollState(0);
            }
        } else {
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int scrollX = getScrollX();
        int contentWidth = getContentWidth();
        int measuredWidth = getMeasuredWidth();
        // Position of the highlighted bar, following the scroll progress
        float highlightX;
        if (measuredWidth <= 0) {
            highlightX = 0.0F;
        } else {
            int scrollRange = contentWidth - measuredWidth;
            // Progress is scrollX over the scroll range, or over the view width when the range is
            // smaller, then capped at 1.
            float progress = (float) scrollX / (scrollRange >= measuredWidth ? scrollRange : measuredWidth);
            float clamped = progress > 1.0F ? 1.0F : progress;
            // With itemWidth 60, padding 10 and 24 items (content 1460, view 380), highlightX runs
            // from 55 at scrollX 0 to 1435 at scrollX 1080, sweeping from the first item's right
            // bar to the last item's right bar.
            highlightX = (contentWidth - padding * 2.0F - itemWidth) * clamped + (3.0F * itemWidth / 4.0F + padding);
        }
        for (int i = 0; i < items.size(); i++) {
            float left = i * itemWidth + padding;
            HourlyItem hourlyItem = items.get(i);
            if (hourlyItem != null) {
                float centerX = itemWidth / 2.0F + left;
                if (hourlyItem.label != null) {
                    if (hourlyItem.isNow) {
                        labelPaint.setColor(darkTextColor);
                    } else {
                        labelPaint.setColor(lightTextColor);
                    }
                    canvas.drawText(hourlyItem.label, centerX, labelBaseline, labelPaint);
                }
                Drawable icon = hourlyItem.icon;
                if (icon != null) {
                    float halfWidth;
                    // Icon height is the fixed rect height from the constructor; width follows the
                    // drawable's aspect ratio, or 25 dp when its intrinsic height is not positive.
                    if (icon.getIntrinsicHeight() > 0) {
                        halfWidth = (float) hourlyItem.icon.getIntrinsicWidth() / hourlyItem.icon.getIntrinsicHeight() * rect.height() / 2.0F;
                    } else {
                        halfWidth = 12.5F * density;
                    }
                    rect.left = (int) (centerX - halfWidth);
                    rect.right = (int) (halfWidth + centerX);
                    hourlyItem.icon.setBounds(rect);
                    hourlyItem.icon.draw(canvas);
                }
                String description = hourlyItem.description;
                if (description != null) {
                    canvas.drawText(description, centerX, descBaseline, descPaint);
                }
                // Both bars of an item share its AQI color; only their alpha differs.
                fillPaint.setColor(hourlyItem.aqiColor);
                float halfItem = itemWidth / 2.0F;
                float gap = density;
                // Each bar is half a column wide minus one density unit, leaving a gap of density
                // pixels centered on centerX.
                float barWidth = halfItem - gap;
                float barRight = centerX - gap * 0.5F;
                rectF.left = barRight - barWidth;
                rectF.right = barRight;
                // The left bar is highlighted when highlightX falls in (centerX - itemWidth/2,
                // centerX]; then its AQI text is drawn above it.
                if (hourlyItem.aqiText != null && highlightX > centerX - halfItem && highlightX <= centerX) {
                    aqiPaint.setColor(hourlyItem.aqiColor);
                    canvas.drawText(hourlyItem.aqiText, rectF.centerX(), aqiBaseline, aqiPaint);
                    fillPaint.setAlpha(255);
                } else {
                    // Alpha 76 of 255 draws non-highlighted bars at about 30% opacity.
                    fillPaint.setAlpha(76);
                }
                barPath.reset();
                barPath.addRoundRect(rectF, barRadii, Path.Direction.CW);
                canvas.drawPath(barPath, fillPaint);
                // Moves the same rectF to the right half, starting half a density unit right of
                // the center.
                rectF.right = (rectF.left = density * 0.5F + centerX) + barWidth;
                if (hourlyItem.aqiText != null && highlightX > centerX && highlightX <= itemWidth / 2.0F + centerX) {
                    aqiPaint.setColor(hourlyItem.aqiColor);
                    canvas.drawText(hourlyItem.aqiText, rectF.centerX(), aqiBaseline, aqiPaint);
                    fillPaint.setAlpha(255);
                } else {
                    fillPaint.setAlpha(76);
                }
                barPath.reset();
                barPath.addRoundRect(rectF, barRadii, Path.Direction.CW);
                canvas.drawPath(barPath, fillPaint);
            }
        }
        // The curve and fill are drawn after all columns, and the dots and temperature text last
        // so they sit on top.
        canvas.drawPath(linePath, linePaint);
        canvas.drawPath(fillPath, fillPaint2);
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                String text = getTemperature(i) + "°";
                canvas.drawText(text, points[i][0], points[i][1] - tempTextOffset, descPaint2);
                canvas.drawCircle(points[i][0], points[i][1], density * 2.5F, pointPaint);
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN; returning true there routes the whole gesture to onTouchEvent.
        if (motionEvent.getActionMasked() == 0) {
            isCancelClick = false;
            lastX = downX = motionEvent.getX();
            downY = motionEvent.getY();
            downTime = motionEvent.getEventTime();
            // Keeps the parent from taking the gesture until onTouchEvent sees a mostly vertical
            // move and hands it back.
            getParent().requestDisallowInterceptTouchEvent(true);
            // A touch stops any running scroll; the state is reset only when the main scroller was
            // running.
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
                fling.forceFinished(true);
                setScrollState(0);
            } else if (!fling.isFinished()) {
                scroller.forceFinished(true);
                fling.forceFinished(true);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Once a mostly vertical move has been seen, isCancelClick makes the rest of the gesture
        // go to the default View handling.
        if (!isEnabled()) {
            return false;
        }
        if (isCancelClick) {
            return super.onTouchEvent(motionEvent);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 1) {
            if (actionMasked == 2) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // Before dragging starts, a vertical move past the slop that is at least as large
                // as the horizontal move gives up the gesture.
                if (scrollState != 1) {
                    int dx = (int) Math.abs(x - downX);
                    int dy = (int) Math.abs(y - downY);
                    if (dy > touchSlop && dy >= dx) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isCancelClick = true;
                        return super.onTouchEvent(motionEvent);
                    }
                    // A horizontal move past the slop enters the dragging state but does not
                    // scroll on this event.
                    if (dx > touchSlop) {
                        setScrollState(1);
                    }
                } else {
                    // Content follows the finger: moving right by 20 px scrolls by -20, and
                    // scrollTo clamps the result.
                    scrollBy(-(int) (x - lastX), 0);
                    invalidate();
                }
                // Updated on every move, so the first drag event scrolls only by movement after
                // the slop was crossed.
                lastX = x;
            } else if (actionMasked == 3) {
                // Action 3 is ACTION_CANCEL.
                setScrollState(0);
                velocityTracker.recycle();
                velocityTracker = null;
            }
        } else {
            VelocityTracker tracker = velocityTracker;
            // Velocity in pixels per second, capped at a quarter of the system maximum set in the
            // constructor.
            tracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int xVelocity = (int) tracker.getXVelocity();
            if (Math.abs(xVelocity) > minFlingVelocity) {
                lastScrollerX = 0;
                // A positive velocity flings up from 0 and a negative one down from
                // Integer.MAX_VALUE, so the Scroller never hits its 0..MAX bounds in the direction
                // of travel.
                if (xVelocity > 0) {
                    scroller.fling(0, 0, xVelocity, 0, 0, Integer.MAX_VALUE, 0, 0);
                } else {
                    scroller.fling(Integer.MAX_VALUE, 0, xVelocity, 0, 0, Integer.MAX_VALUE, 0, 0);
                }
                invalidate();
                setScrollState(2);
            } else {
                int dx = (int) Math.abs((int) motionEvent.getX() - downX);
                long duration = motionEvent.getEventTime() - downTime;
                if (dx <= touchSlop) {
                    long tapTimeout = ViewConfiguration.getTapTimeout();
                    int compare = duration < tapTimeout ? -1 : duration == tapTimeout ? 0 : 1;
                }
                setScrollState(0);
            }
            // The tracker is released after up and obtained again lazily on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return true;
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Clamps x into [0, contentWidth - width]; a negative x, or content narrower than the
        // view, gives 0.
        int width = getWidth();
        int maxScrollX = getContentWidth() - width;
        if (x >= 0 && maxScrollX >= 0) {
            if (x > maxScrollX) {
                x = maxScrollX;
            }
        } else {
            x = 0;
        }
        super.scrollTo(x, y);
    }

    public void setItemWidth(int reservedWidth) {
        // Changing the width after setHourlyData leaves existing points and paths at the old
        // spacing until data is set again.
        itemWidth = (DensityUtils.getScreenWidth() - reservedWidth) / 6.0F;
    }

    public HourlyTrendView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public HourlyTrendView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setWillNotDraw(false);
        // Only the first instance reads the system density; later ones reuse the static value.
        if (density == 0.0F) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // A quarter of the system maximum keeps flings slower.
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity() / 4;
        // Converts the dp defaults to pixels; this runs once per instance, so the fields are never
        // scaled twice.
        padding *= density;
        viewHeight *= density;
        labelSize *= density;
        bottomLabelSize *= density;
        aqiTextSize *= density;
        descSize *= density;
        // Default column width: six columns across the screen minus the horizontal padding on both
        // sides.
        itemWidth = (DensityUtils.getScreenWidth() - padding * 2.0F) / 6.0F;
        (labelPaint = new Paint()).setFakeBoldText(false);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelSize);
        labelPaint.setColor(darkTextColor);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        (descPaint = new Paint()).setFakeBoldText(false);
        descPaint.setAntiAlias(true);
        descPaint.setTextSize(descSize);
        descPaint.setColor(Color.parseColor("#666666"));
        descPaint.setStyle(Paint.Style.FILL);
        descPaint.setTextAlign(Paint.Align.CENTER);
        (descPaint2 = new Paint()).setFakeBoldText(false);
        descPaint2.setAntiAlias(true);
        descPaint2.setTextSize(bottomLabelSize);
        descPaint2.setColor(Color.parseColor("#333333"));
        descPaint2.setStyle(Paint.Style.FILL);
        descPaint2.setTextAlign(Paint.Align.CENTER);
        (pointPaint = new Paint()).setFakeBoldText(false);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(Color.parseColor("#4791FF"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setTextAlign(Paint.Align.CENTER);
        (linePaint = new Paint(1)).setStrokeWidth(density * 1.5F);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#4791FF"));
        (fillPaint2 = new Paint(1)).setStyle(Paint.Style.FILL);
        (aqiPaint = new Paint()).setFakeBoldText(false);
        aqiPaint.setAntiAlias(true);
        aqiPaint.setTextSize(aqiTextSize);
        aqiPaint.setColor(Color.parseColor("#6EC46E"));
        aqiPaint.setStyle(Paint.Style.FILL);
        aqiPaint.setTextAlign(Paint.Align.CENTER);
        (fillPaint = new Paint()).setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        scroller = new Scroller(context);
        fling = new Scroller(context);
        velocityTracker = VelocityTracker.obtain();
        Paint.FontMetrics fontMetrics = descPaint2.getFontMetrics();
        // Temperature text sits 4 dp plus the font's bottom metric above each point.
        tempTextOffset = density * 4.0F + fontMetrics.bottom;
        linePath = new Path();
        fillPath = new Path();
        // Top-down stack: 10 dp margin, label text, 14 dp gap, 24 dp icon row, 32 dp gap, then the
        // trend area.
        float topMargin = density * 10.0F;
        Paint.FontMetrics labelMetrics = labelPaint.getFontMetrics();
        float top = labelMetrics.top;
        labelBaseline = topMargin - top;
        float labelBottom = labelMetrics.bottom - top + topMargin;
        float iconTop = 14.0F * density + labelBottom;
        rect.top = (int) iconTop;
        float iconBottom = 24.0F * density + iconTop;
        rect.bottom = (int) iconBottom;
        trendTop = density * 32.0F + iconBottom;
        Paint.FontMetrics descMetrics = descPaint.getFontMetrics();
        float descHeight = descMetrics.bottom - descMetrics.top;
        // Bottom-up stack from viewHeight: 20 dp margin, description text, 6 dp gap, 8 dp bar, 2
        // dp gap, AQI text, 2 dp gap.
        float descTop = viewHeight - density * 20.0F - descHeight;
        descBaseline = Math.abs(descPaint.ascent()) + descTop;
        float barHeight = density * 8.0F;
        float barTop = descTop - 6.0F * density - barHeight;
        rectF.top = barTop;
        rectF.bottom = barHeight + barTop;
        Paint.FontMetrics aqiMetrics = aqiPaint.getFontMetrics();
        float aqiHeight = aqiMetrics.bottom - aqiMetrics.top;
        float aqiTop = barTop - density * 2.0F - aqiHeight;
        aqiBaseline = Math.abs(aqiPaint.ascent()) + aqiTop;
        // The trend area fills whatever is left between the top stack and the AQI text;
        // setHourlyData depends on this value.
        trendHeight = aqiTop - density * 2.0F - trendTop;
        // The fill gradient spans exactly the trend area and is clamped outside it.
        LinearGradient gradient = new LinearGradient(0.0F, trendTop, 0.0F, trendTop + trendHeight, Color.parseColor("#E4EFFF"),
                Color.parseColor("#00FFFFFF"), Shader.TileMode.CLAMP);
        fillPaint2.setShader(gradient);
    }

    /**
     * Counts items, so it matches the number of non-null entries from the last data set.
     */
    private int getTrendViewDataSize() {
        ArrayList<HourlyItem> list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode; height is always the fixed viewHeight in
        // pixels.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), (int) viewHeight);
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /**
     * state uses the same 0/1/2 values as scrollState and is reported only on change.
     */
    public interface OnScrollListener {
        void onScrollStateChanged(HourlyTrendView view, int state);
    }

    /**
     * One display column built by setHourlyData; aqiColor fills both bars and aqiText is shown
     * only over a highlighted bar.
     */
    public static final class HourlyItem {
        public boolean isNow;
        public String label;
        public Drawable icon;
        public int temperature;
        public String aqiText;
        public int aqiColor;
        public String description;
    }
}
