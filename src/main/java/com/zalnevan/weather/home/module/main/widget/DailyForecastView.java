/*
 * Shows the fifteen-day forecast in one of two interchangeable forms: a DailyCurveView chart (mode
 * 0, the default) or a RecyclerView list backed by DailyListAdapter. init inflates the layout,
 * wires the mode switch to setDisplayMode and hides the list. setWeatherData pushes the same list
 * into both the curve and the adapter, so switching modes needs no reload. Clicks from either form
 * reach the single ForecastItemListener as a position and a date in milliseconds. Child views are
 * fetched through findViewCached.
 */
package com.zalnevan.weather.home.module.main.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.weather.home.main.model.bean.DailyWeatherData;

import com.zalnevan.weather.R;
import com.zalnevan.weather.advertise.old.gdt.TextChainAdView;
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter;
import com.zalnevan.weather.home.module.main.adapter.DailyListAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Function: 十五天预报列表视图
 */
public final class DailyForecastView extends LinearLayout {

    /**
     * Raw map from view resource id to the found view; it is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * May stay null; every click path checks it before forwarding.
     */
    public ForecastItemListener itemClickListener;
    public DailyListAdapter dailyAdapter;

    /**
     * 获取文字链广告视图
     */
    public final TextChainAdView getTextChainAdView() {
        return (TextChainAdView) findViewCached(R.id.daily_forecast_title_text_chain_ad);
    }

    /**
     * 设置预报信息点击监听
     */
    public final void setItemClickListener(ForecastItemListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置15天预报信息
     */
    public final void setWeatherData(List<DailyWeatherData> dailyData) {
        // Both forms get the data even while one is hidden, so a later mode switch shows current
        // values.
        DailyCurveView forecastCurveView =
                (DailyCurveView) findViewCached(R.id.daily_forecast_daily_curve_view);
        if (forecastCurveView != null) {
            forecastCurveView.setWeatherData(dailyData);
        }
        // dailyAdapter is only null when init returned early on a null context.
        if (dailyAdapter != null) {
            dailyAdapter.setData(dailyData);
        }
    }

    public DailyForecastView(Context context) {
        this(context, null);
    }

    public DailyForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyForecastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 初始化
    public final void init(Context context) {
        // With no context nothing is inflated and no adapter is created, so later calls find no
        // children to update.
        if (context == null) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated with this view as the parent and attached to it.
        inflate(context, com.zalnevan.dragonflyweather.R.layout.daily_forecast_view, this);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        DailyCurveView curveView =
                (DailyCurveView) findViewCached(R.id.daily_forecast_daily_curve_view);
        if (curveView != null) {
            // Chart clicks already carry the date, so they are passed straight to the outer
            // listener.
            curveView.setOnItemClickListener(new DailyCurveView.CurveItemClickListener() {
                @Override
                public void onItemClick(int position, long dateMills) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, dateMills);
                    }
                }
            });
        }

        FifteenSwitchView switchView =
                (FifteenSwitchView) findViewCached(R.id.daily_forecast_title_mode_switch_view);
        if (switchView != null) {
            // The switch starts in curve mode, matching the list being hidden at the end of init.
            switchView.setCurrentMode(0);
        }
        FifteenSwitchView modeSwitchView =
                (FifteenSwitchView) findViewCached(R.id.daily_forecast_title_mode_switch_view);
        if (modeSwitchView != null) {
            modeSwitchView.setOnModeChangedListener(new FifteenSwitchView.ModeChangedListener() {
                @Override
                public void onModeChanged(int mode) {
                    // Each mode change on the switch reapplies the visibility of the curve and the
                    // list.
                    setDisplayMode(mode);
                }
            });
        }

        dailyAdapter = new DailyListAdapter(context);
        RecyclerView dailyListView =
                (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
        if (dailyListView != null) {
            dailyListView.setLayoutManager(new LinearLayoutManager(context));
        }
        RecyclerView dailyListView22 =
                (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
        if (dailyListView22 != null) {
            dailyListView22.setAdapter(dailyAdapter);
        }
        RecyclerView dailyListView2 =
                (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
        if (dailyListView2 != null) {
            // The list's own size is treated as independent of adapter changes, so data updates
            // skip a full relayout of the list.
            dailyListView2.setHasFixedSize(true);
        }
        RecyclerView dailyListView3 =
                (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
        if (dailyListView3 != null) {
            // Nested scrolling is off, so an enclosing scroll container does the scrolling for
            // this list.
            dailyListView3.setNestedScrollingEnabled(false);
        }
        if (dailyAdapter != null) {
            dailyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The date is read from the adapter's item at the clicked position; when no
                    // item is found, the click is dropped.
                    DailyWeatherData item = (dailyAdapter != null)? dailyAdapter.getItem(position) : null;
                    if (item != null) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(position, item.getDateMillis());
                        }
                    }
                }
            });
        }

        // 默认显示curve模式
        RecyclerView dailyListView4 =
                (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
        if (dailyListView4 != null) {
            // Only the curve is visible at first, which is mode 0.
            dailyListView4.setVisibility(View.GONE);
        }
    }

    /**
     * Mode 0 shows the curve and hides the list, and any other value does the reverse; for
     * example, mode 1 shows the list and hides the curve.
     */
    public final void setDisplayMode(int mode) {
        if (mode != 0) {
            RecyclerView dailyListView =
                    (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
            if (dailyListView != null) {
                dailyListView.setVisibility(View.VISIBLE);
            }
            DailyCurveView curveView =
                    (DailyCurveView) findViewCached(R.id.daily_forecast_daily_curve_view);
            if (curveView != null) {
                curveView.setVisibility(View.GONE);
            }
        } else {
            RecyclerView dailyListView =
                    (RecyclerView) findViewCached(R.id.daily_forecast_daily_recycler_view);
            if (dailyListView != null) {
                dailyListView.setVisibility(View.GONE);
            }
            DailyCurveView curveView =
                    (DailyCurveView) findViewCached(R.id.daily_forecast_daily_curve_view);
            if (curveView != null) {
                curveView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 预报信息点击监听
     */
    public static interface ForecastItemListener {
        /**
         * The second argument carries the clicked day's date in milliseconds.
         */
        public void onItemClick(int position, long data);
    }

    /**
     * A null lookup result is stored but reads back as null, so a missing id is searched for again
     * on every call.
     */
    public View findViewCached(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<Integer, View>();
        }
        View view = (View) viewCache.get(resId);
        if (view != null) {
            return view;
        } else {
            View findViewById = findViewById(resId);
            viewCache.put(resId, findViewById);
            return findViewById;
        }
    }
}
