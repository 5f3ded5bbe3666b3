/*
 * Logs each native ad event, namely exposure, click, error and status change, under the devtag
 * tag; GdtNativeAdView attaches a new instance to every ad it shows.
 */
package com.zalnevan.weather.advertise.old.gdt;

import common.lib.core.log.Logger;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * gdt广告监听器
 *
 */
public final class GdtNativeAdViewListener implements NativeADEventListener {
    @Override
    public void onADExposed() {
        Logger.log("devtag", "onADExposed");
    }

    @Override
    public void onADClicked() {
        Logger.log("devtag", "onADClicked");
    }

    @Override
    public void onADError(AdError adError) {
        Logger.log("devtag", "onADError");
    }

    @Override
    public void onADStatusChanged() {
        Logger.log("devtag", "onADStatusChanged");
    }
}
