/*
 * Logs text link ad errors together with the AdError, and logs clicks, while exposure and status
 * changes are ignored; TextChainAdView attaches a new instance to every ad it binds.
 */
package com.zalnevan.weather.advertise.old.gdt;

import common.lib.core.log.Logger;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/**
 * gdt监听
 *
 */
public final class TextChainAdViewListener implements NativeADEventListener {
    @Override
    public void onADExposed() {

    }

    @Override
    public void onADError(AdError adError) {
        Logger.log("TextChainAdView", "文字链:" + adError);
    }

    @Override
    public void onADClicked() {
        Logger.log("TextChainAdView", "点击了文字链");
    }

    @Override
    public void onADStatusChanged() {

    }
}
