/*
 * Shows the forty-day forecast as a FortyCurveView chart, a text description and a "see more"
 * control. The description template holds "%s" markers that highlightKeywords fills, in order,
 * with the given keywords, each rendered bold and larger. A click on the see-more view reaches
 * whatever listener was last set through setSeeMoreListener. Child views are fetched through
 * findViewCached, which keeps found views by id.
 */
package com.zalnevan.weather.home.module.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.weather.base.listener.ClickListener;
import app.core.weather.home.main.model.bean.FortyForecastData;
import app.core.weather.home.main.model.bean.DailyWeatherData;

import com.zalnevan.weather.R;

import java.util.HashMap;
import java.util.List;

/**
 * Function: 四十天预报视图
 */
public final class FortyForecastView extends LinearLayout {
    public HashMap viewCache;
    /**
     * The marker each keyword replaces in the description template.
     */
    public final String placeholder = "%s";

    /**
     * Read when the click happens, so setting it after init still takes effect.
     */
    public View.OnClickListener seeMoreListener;

    public final void setFortyWeatherData(List<DailyWeatherData> dailyData) {
        FortyCurveView curveView =
                (FortyCurveView) findViewCached(R.id.forty_forecast_curve_view);
        if (curveView != null) {
            curveView.setFortyWeatherData(dailyData);
        }
    }

    public final void setSeeMoreListener(View.OnClickListener listener) {
        this.seeMoreListener = listener;
    }

    public FortyForecastView(Context context) {
        this(context, null);
    }

    public FortyForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FortyForecastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflate(context, com.zalnevan.dragonflyweather.R.layout.forty_forecast_view, this);
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView seeMoreView = (TextView) findViewCached(R.id.forty_forecast_see_more_view);
        if (seeMoreView != null) {
            seeMoreView.setOnClickListener(new ClickListener() {
                @Override public void onViewClick(View view) {
                    if (seeMoreListener != null) {
                        seeMoreListener.onClick(view);
                    }
                }
            });
        }
    }

    public final void bindDescription(FortyForecastData data) {
        TextView descriptionTextView =
                (TextView) findViewCached(R.id.forty_forecast_description_text_view);
        if (descriptionTextView != null) {
            // A null data object turns into a null description, and highlightKeywords then returns
            // null.
            descriptionTextView.setText(highlightKeywords(
                    data != null ? data.getDescription() : null,
                    data != null ? data.getKeywords() : null));
        }
    }

    // 高亮重点词汇显示
    public final SpannableStringBuilder highlightKeywords(String description,
            List<String> keywords) {
        // Null or empty text returns null instead of an empty builder.
        if (description == null || description.length() == 0) {
            return null;
        }
        if (keywords == null || keywords.isEmpty()) {
            // Without keywords the text is returned as it is, with no spans and any markers left
            // in place.
            return new SpannableStringBuilder(description);
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(description);
            for (String keyword : keywords) {
                // The search runs on the plain string, which is updated alongside the builder, so
                // both give the same indices. Example: for "Rain on %s, cold on %s" with keywords
                // Mon and Tue, the first match is at 8; the string becomes "Rain on Mon, cold on
                // %s", and the next match is at 21.
                int matchIndex = (description != null)? description.indexOf(placeholder) : -1;
                // A keyword left over after all markers have been used is skipped, and markers
                // left over after all keywords stay as "%s".
                if (matchIndex != -1) {
                    spannable.replace(matchIndex, matchIndex + placeholder.length(), keyword);

                    // The true flag makes 23 a size in density-independent pixels; the span covers
                    // the inserted keyword, not the two-character marker.
                    spannable.setSpan(new AbsoluteSizeSpan(23, true), matchIndex,
                            matchIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD/* 加粗 */), matchIndex,
                            matchIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 只替换当前占位符，使文本与 spannable 的位置保持一致
                    description = (description != null)? description.substring(0, matchIndex)
                            + keyword + description.substring(matchIndex + placeholder.length()) : null;
                }
            }
            // The builder carries the replaced text with one size span and one bold span per
            // inserted keyword.
            return spannable;
        }
    }

    /**
     * Found views are kept by id; a null result is stored but reads back as null, so the search
     * repeats on the next call.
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
