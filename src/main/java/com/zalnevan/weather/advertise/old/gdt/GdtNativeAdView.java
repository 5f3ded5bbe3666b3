/*
 * Shows one native feed ad from the SDK's NativeUnifiedAD and keeps refreshing it. A caller starts
 * with loadAd, which asks for one ad; the SDK answers through onADLoaded or onNoAD, which clear
 * the loading flag and post showAd to the view's queue. showAd fills the image and title views,
 * binds them so the SDK tracks clicks, and schedules refreshRunnable to call loadAd again after 30
 * seconds, or schedules a retry when no ad came. The closed flag is shared by all of these: once
 * set, loads stop and the view stays invisible.
 */
package com.zalnevan.weather.advertise.old.gdt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.lib.core.image.ImageLoader;

import com.zalnevan.dragonflyweather.R;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import e.h.p;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 广点通信息流广告
 */

public final class GdtNativeAdView extends NativeAdContainer implements NativeADUnifiedListener {

    /**
     * Created once in initViews with this view as its listener; every request goes through it.
     */
    public NativeUnifiedAD adUnit;
    /**
     * The ad currently on screen; showAd destroys it before replacing it.
     */
    public NativeUnifiedADData adData;
    /**
     * True from a request until either SDK callback arrives, which keeps requests from
     * overlapping.
     */
    public boolean loading;
    public boolean closed;
    /**
     * Each posting of this runnable is preceded by removeCallbacks, so at most one refresh is
     * pending.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public final void run() {
            loadAd();
        }
    };

    public GdtNativeAdView(Context context) {
        this(context, null);
    }

    public GdtNativeAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GdtNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The close button only sets the flag and hides the view; an already scheduled refresh still
     * runs but returns at once in loadAd.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.advertise_gdt_native_view, this);
        adUnit = new NativeUnifiedAD(context, "YOUR_GDT_APP_ID", "YOUR_GDT_NATIVE_POS_ID", this);
        ImageView closeView = (ImageView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_close_view);
        if (closeView != null) {
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    closed = true;
                    setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public final void loadAd() {
        if (closed || loading) {
            return;
        }
        loading = true;
        // Drops a pending refresh so a manual load and a timed one do not both fire.
        removeCallbacks(refreshRunnable);
        if (adUnit != null) {
            adUnit.loadData(1);
        }
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        loading = false;
        // A null or empty list becomes a null ad, which showAd treats as no ad.
        final boolean isEmpty = list == null || list.isEmpty();
        final NativeUnifiedADData ad = isEmpty ? null : p.a(list);
        // View.post runs showAd on the view's UI thread, whatever thread the SDK called back on.
        post(new Runnable() {
            @Override
            public final void run() {
                showAd(ad);
            }
        });
    }

    @Override
    public void onNoAD(final AdError adError) {
        loading = false;
        post(new Runnable() {
            @Override
            public final void run() {
                showAd(null);
            }
        });
    }

    /**
     * When no ad arrives a retry is scheduled, but any ad already shown stays on screen and is not
     * destroyed.
     */
    public final void showAd(NativeUnifiedADData adData) {
        if (closed) {
            setVisibility(View.INVISIBLE);
            return;
        }
        if (adData == null) {
            removeCallbacks(refreshRunnable);
            postDelayed(refreshRunnable, 30000L);
            return;
        }
        if (this.adData != null) {
            this.adData.destroy();
        }
        this.adData = adData;
        // Removes at most one child, the first whose id is not advertise_native_container.
        removeOldChildren();
        setVisibility(View.VISIBLE);
        // Pattern types 1 and 4 load getImgUrl into the image view, type 3 loads the first entry
        // of getImgList, and any other value leaves the image and title untouched while the ad is
        // still bound below.
        Integer patternType = this.adData != null ? this.adData.getAdPatternType() : null;
        if (patternType != null && patternType == 1) {
            ImageView imageView = (ImageView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_image_view);
            if (imageView != null) {
                ImageLoader.loadImage(imageView, this.adData != null ? this.adData.getImgUrl() : null, R.mipmap.advertise_image_default,
                        R.mipmap.advertise_image_default);
            }
            TextView textView = (TextView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_text_view);
            if (textView != null) {
                textView.setText(this.adData != null ? this.adData.getTitle() : null);
            }
        } else if (!(patternType != null && patternType == 3)) {
            if (patternType != null && patternType == 4) {
                ImageView imageView = (ImageView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_image_view);
                if (imageView != null) {
                    ImageLoader.loadImage(imageView, this.adData != null ? this.adData.getImgUrl() : null, R.mipmap.advertise_image_default,
                            R.mipmap.advertise_image_default);
                }
                TextView textView = (TextView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_text_view);
                if (textView != null) {
                    textView.setText(this.adData != null ? this.adData.getTitle() : null);
                }
            }
        } else {
            ImageView imageView = (ImageView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_image_view);
            if (imageView != null) {
                List<String> imgList;
                if (this.adData != null) {
                    imgList = this.adData.getImgList();
                } else {
                    imgList = null;
                }
                ImageLoader.loadImage(imageView, imgList != null ? imgList.get(0) : null, R.mipmap.advertise_image_default, R.mipmap.advertise_image_default);
            }
            TextView textView = (TextView) _$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_text_view);
            if (textView != null) {
                textView.setText(this.adData != null ? this.adData.getTitle() : null);
            }
        }

        // The image and title views are the ones the SDK is told to treat as the ad's clickable
        // area.
        ArrayList<View> list = new ArrayList<View>();
        list.add(_$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_image_view));
        list.add(_$_findCachedViewById(com.zalnevan.weather.R.id.advertise_native_text_view));
        if (this.adData != null) {
            this.adData.bindAdToView(getContext(), this, null, list);
        }

        if (this.adData != null) {
            this.adData.setNativeAdEventListener(new GdtNativeAdViewListener());
        }
        // For example, an ad shown now is followed by a new request 30000 ms, that is 30 seconds,
        // later unless the view has been closed.
        removeCallbacks(refreshRunnable);
        postDelayed(refreshRunnable, 30000L);
    }

    /**
     * Stops after the first removal, so one call removes at most one view and never the container
     * itself.
     */
    public final void removeOldChildren() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            int viewId = childView.getId();
            if (viewId != R.id.advertise_native_container) {
                removeView(childView);
                break;
            }
        }
    }

    /**
     * Passing false only clears the flag; the view becomes visible again when the next ad is
     * shown.
     */
    public final void setClosed(boolean closed) {
        this.closed = closed;
        if (closed) {
            setVisibility(View.INVISIBLE);
        }
    }

    public HashMap _$_findViewCache;

    /**
     * Caches views by id in a lazily created map. A missing view is stored as null, and since get
     * then returns null, the next call searches again.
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
