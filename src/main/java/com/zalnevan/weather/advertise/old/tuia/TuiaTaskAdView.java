/*
 * Shows a sign-in operation image and, on tap, opens an ad activity whose URL comes from the ad
 * manager's loaded ad. loadTaskAd checks the config, refreshes the image and asks the manager for
 * an ad for the current user. onReceiveAd stores the parsed result in adData, which handleClick
 * and openAdActivity read. If the user must log in first, handleClick sets pendingShow so the next
 * received ad opens at once. destroy releases the ad manager.
 */
package com.zalnevan.weather.advertise.old.tuia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import common.app.core.base.listener.ClickListener;
import common.app.core.config.AdvertConfig;
import common.app.core.operation.OperationManager;
import common.app.core.operation.model.BaseOperation;
import common.app.core.operation.model.OperationItem;
import common.app.core.service.account.LoginCallback;
import common.app.core.service.account.LoginHelper;
import common.app.core.service.account.UserManager;
import common.support.kit.image.ImageLoader;
import common.support.kit.log.Logger;
import common.support.kit.utils.ToastUtil;

import com.lechuan.midunovel.base.util.FoxBaseGsonUtil;
import com.lechuan.midunovel.view.FoxCustomerTm;
import com.lechuan.midunovel.view.FoxNsTmListener;
import com.lechuan.midunovel.view.video.bean.FoxResponseBean;

import e.h.p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public final class TuiaTaskAdView extends ImageView implements FoxNsTmListener {
    
    /**
     * Created in the constructor with this view as its listener, so load results come back through
     * onReceiveAd and onFailedToReceiveAd.
     */
    @NotNull
    public final FoxCustomerTm adManager;
    
    /**
     * Last parsed ad, null until the first onReceiveAd; its activity URL decides whether a tap
     * opens the ad or requests one.
     */
    @Nullable
    public FoxResponseBean.DataBean adData;
    
    /**
     * Set only after a login from handleClick, and cleared by the next onReceiveAd, which then
     * opens the ad.
     */
    public boolean pendingShow;

    public TuiaTaskAdView(@NotNull Context context) {
        this(context, null);
    }

    public TuiaTaskAdView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuiaTaskAdView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FoxCustomerTm adManager = new FoxCustomerTm(context);
        adManager.setAdListener(this);
        this.adManager = adManager;
        // Stays hidden until refreshTaskAd finds an operation to show.
        setVisibility(INVISIBLE);


        setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(@NotNull View v) {
                handleClick();
            }
        });
    }

    
    public final void destroy() {
        adManager.destroy();
    }

    /**
     * Reads the "signin" operations and hides the view when the list is null or no item is taken
     * from it; otherwise it loads that item's image into this view.
     */
    public final void refreshTaskAd() {
        OperationManager operationManager = OperationManager.INSTANCE;
        List list = operationManager.getOperations(operationManager.getOperationData(), "signin");
        BaseOperation adData = list != null ? (OperationItem) p.b(list) : null;
        if (adData == null) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(VISIBLE);
            ImageLoader.loadImage(this, adData.getImageUrl(), null, null, 6, null);
        }
    }

    /**
     * When task ads are disabled, the view is hidden and nothing is requested. With an empty or
     * null user id, the image is refreshed but no ad is loaded.
     */
    public final void loadTaskAd() {
        if (!AdvertConfig.INSTANCE.isTaskAdEnabled()) {
            setVisibility(INVISIBLE);
            return;
        }
        refreshTaskAd();
        String uid = UserManager.INSTANCE.getUserId();
        if (uid != null && uid.length() != 0) {
            this.adManager.loadAd(352733, uid);
        }
    }

    @Override
    public void onFailedToReceiveAd() {
        Logger.debug("TuaTaskAdView", "onFailedToReceiveAd");
    }

    @Override
    public void onReceiveAd(@Nullable String data) {
        // An exposure is reported for every ad received, whether or not it is then opened.
        adData = FoxBaseGsonUtil.GsonToBean(data, FoxResponseBean.DataBean.class);
        adManager.adExposed();
        if (pendingShow) {
            pendingShow = false;
            // openAdActivity checks the login state and URL again before opening.
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    openAdActivity();
                }
            }, 50L);
        }
    }

    @Override
    public void onAdActivityClose(@NotNull String s) {
        Logger.debug("TuaTaskAdView", "onAdActivityClose " + s);
    }

    /**
     * Has three outcomes: log in first, request an ad when there is no usable URL, or report the
     * click and open the stored URL.
     */
    public final void handleClick() {
        String uid = UserManager.INSTANCE.getUserId();
        int login = UserManager.INSTANCE.getLoginState();
        if (uid == null || uid.length() == 0 || login != 1) {
            LoginHelper.INSTANCE.login(getContext(), new LoginCallback(){

                @Override
                public void onLoginResult(boolean isLogin, @Nullable String message, @Nullable String token) {
                    // The login token is passed as the user id for the request. On failure, the
                    // server message is shown, or a default text if it is empty.
                    if (isLogin && !(token == null || token.length() == 0)) {
                        adManager.loadAd(352733, token);
                        pendingShow = true;
                        ToastUtil.showToast("登录成功", null, 2, null);
                        return;
                    }
                    if (message == null || message.length() == 0) {
                        ToastUtil.showToast("登录失败", null, 2, null);
                    } else {
                        ToastUtil.showToast(message, null, 2, null);
                    }
                }
            });
        } else if (adData == null || adData.getActivityUrl() == null || adData.getActivityUrl().length() == 0) {
            // pendingShow is not set here, so the ad loaded by this tap opens only on a later tap.
            adManager.loadAd(352733, uid);
        } else {
            adManager.adClicked();
            adManager.openFoxActivity(adData.getActivityUrl());
        }
    }

    /**
     * Does nothing unless a user is logged in and adData holds a non-empty activity URL.
     */
    public final void openAdActivity() {
        String uid = UserManager.INSTANCE.getUserId();
        int login = UserManager.INSTANCE.getLoginState();
        if (uid != null && uid.length() != 0 && login == 1){
	        if (adData == null || adData.getActivityUrl() == null) {
	            return;
	        }
	        if ((adData.getActivityUrl() == null || adData.getActivityUrl().length() == 0)) {
	            return;
	        }
	        adManager.adClicked();
	        adManager.openFoxActivity(adData.getActivityUrl());
		}
    }
}
