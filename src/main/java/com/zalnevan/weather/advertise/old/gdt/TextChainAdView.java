/*
 * Shows a single scrolling text link ad whose text is the ad description, refreshing it on a 30
 * second timer. loadAd clears any held ad and requests one from NativeUnifiedAD; onADLoaded keeps
 * the first ad only when its description is non-empty and posts showAdView, which sets the text,
 * binds the title as the click area through bindAd and schedules refreshRunnable. The closed and
 * loading flags are shared across these calls: closing hides the view and makes later loads return
 * early, while loading blocks overlapping requests.
 */
package com.zalnevan.weather.advertise.old.gdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import common.app.weather.base.listener.ClickListener;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.MarqueeTextView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import common.lib.core.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文字链广告
 */
public final class TextChainAdView extends NativeAdContainer implements NativeADUnifiedListener {
    public NativeUnifiedAD adLoader;
    public boolean loading;
    public boolean closed;
    /**
     * Set in onADLoaded before showAdView is posted; showAdView reads its text from this field.
     */
    public NativeUnifiedADData adData;

    public TextChainAdView(Context context) {
        this(context, null);
    }

    public TextChainAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextChainAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * With a null context nothing is inflated and adLoader stays null, so loadAd then requests
     * nothing.
     */
    public final void initViews(Context context) {
        if (context != null) {
            inflate(context, R.layout.layout_ad_text_chain, this);
            ImageView closeView = (ImageView) _$_findCachedViewById(com.zalnevan.weather.R.id.ivCloseTextChainAd);
            if (closeView != null) {
                closeView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClicked(View v) {
                        closed = true;
                        setVisibility(View.INVISIBLE);
                    }
                });
            }
            adLoader = new NativeUnifiedAD(context, "YOUR_GDT_APP_ID", "YOUR_GDT_TEXT_CHAIN_POS_ID", this);
        }
    }

    public final void loadAd() {
        // Any throwable on the request path is swallowed and printed only when Config reports
        // debug mode.
        try {
            if (closed) {
                setVisibility(View.INVISIBLE);
                return;
            }
            if (loading) {
                return;
            }
            loading = true;
            // The old ad's view is removed and the ad destroyed before the new request, so nothing
            // stale stays bound while loading.
            removeStaleChildren();
            if (adData != null) {
                NativeUnifiedADData adData = this.adData;
                if (adData != null) {
                    adData.destroy();
                }
                this.adData = null;
            }
            removeCallbacks(refreshRunnable);
            NativeUnifiedAD adLoader = this.adLoader;
            if (adLoader != null) {
                adLoader.loadData(1);
            }
        } catch (Throwable e) {
            if (Config.instance.isDebugMode()) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        loading = false;
        // An ad counts as missing when the list is null or empty or the first ad's description is
        // null or has zero length.
        boolean notHasAd = list == null || list.isEmpty() || list.get(0).getDesc() == null || list.get(0).getDesc().length() == 0;
        if (notHasAd) {
            // Hides the view and still schedules the next refresh.
            showAdView(null);
        } else {
            adData = list.get(0);
            post(new Runnable() {
                @Override
                public final void run() {
                    showAdView(adData);
                }
            });
        }
    }

    public final void removeStaleChildren() {
        if (adData == null) {
            return;
        }
        removeOldChildren();
    }

    /**
     * Unlike the no-ad branch of onADLoaded, no refresh is scheduled here, so the view stays
     * hidden until loadAd is called again.
     */
    @Override
    public void onNoAD(AdError adError) {
        loading = false;
        setVisibility(View.INVISIBLE);
    }

    /**
     * The refresh is scheduled whenever the view is not closed, whether or not an ad was shown.
     */
    public final void showAdView(NativeUnifiedADData adData) {
        if (closed) {
            setVisibility(View.INVISIBLE);
            return;
        } else {
            if (adData != null) {
                MarqueeTextView titleView = (MarqueeTextView) _$_findCachedViewById(com.zalnevan.weather.R.id.tvTextChainAd);
                if (titleView != null) {
                    titleView.setText(this.adData != null ? this.adData.getDesc() : null);
                }
                setVisibility(View.VISIBLE);
                bindAd(adData);
            } else {
                setVisibility(View.INVISIBLE);
            }
        }
        removeCallbacks(refreshRunnable);
        postDelayed(refreshRunnable, 30000L);
    }

    /**
     * Removes at most one child, the first whose id is not llTextChainAd.
     */
    public final void removeOldChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int viewId = childView.getId();
            if (viewId != R.id.llTextChainAd) {
                removeView(childView);
                break;
            }
        }
    }

    /**
     * Only the title view is registered as clickable, and binding is skipped when that view or its
     * context is absent.
     */
    public final void bindAd(NativeUnifiedADData adData) {
        ArrayList<View> list = new ArrayList<View>();
        list.add((View) _$_findCachedViewById(com.zalnevan.weather.R.id.tvTextChainAd));
        MarqueeTextView textView = (MarqueeTextView) _$_findCachedViewById(com.zalnevan.weather.R.id.tvTextChainAd);
        if (textView != null) {
            Context context = textView.getContext();
            if (context != null && adData != null) {
                adData.bindAdToView(context, this, null, list);
            }
        }
        if (adData != null) {
            adData.setNativeAdEventListener(new TextChainAdViewListener());
        }
    }

    /**
     * Passing false only clears the flag; visibility returns with the next shown ad.
     */
    public final void setCloseStatus(boolean closed) {
        this.closed = closed;
        if (closed) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every posting in showAdView is preceded by removeCallbacks, so at most one refresh is
     * pending.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            loadAd();
        }
    };

    public HashMap _$_findViewCache;

    /**
     * Caches views by id in a lazily created map; a missing view is stored as null and looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

}
