/*
 * Inflates 55 generated view bindings, from this package and from
 * com.weather.lib_video.databinding, with one themed inflater and collects their roots. Inflation
 * is itself the check: a failing bind() throws at its own call, so the stack trace names the
 * binding whose layout broke. After the count check, one more inflation with attachToParent true
 * confirms that the root lands in the given parent.
 */
package com.zalnevan.weather.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every view binding that builds today inflates its own layout: bind() throws
 * NullPointerException("Missing required view with ID: ...") when the layout lacks one of its ids.
 * Bindings whose views are not written yet (custom views) join this list once they build.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBuiltBindingInflatesItsLayout() {
        // Wrapping the application in an AppCompat theme gives the theme attributes that the
        // layouts refer to something to resolve against.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        // The inflater passes the themed context to every view it creates.
        LayoutInflater inflater = LayoutInflater.from(context);
        // One shared parent serves every call with attachToParent false; inflate uses it only to
        // build the root's layout params and adds nothing to it, so it stays empty until the last
        // check.
        FrameLayout parent = new FrameLayout(context);
        List<View> roots = new ArrayList<>();
        roots.add(ActivityAboutUsBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityChooseCityBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityChooseLeaderBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityHomePageBinding.inflate(inflater, parent, false).getRoot());
        // This binding is called through its one-argument overload, which inflates with no parent,
        // so its root gets no layout params from a parent.
        roots.add(ActivityRainSnowBinding.inflate(inflater).getRoot());
        roots.add(ActivitySplashBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityWidgetImageGuideBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdBaiFeedNativeViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseBaiBapingViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseBaiNativeViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseBaiTextChainViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseSelfBapingViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseSelfBigImageViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseSelfImageTextViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AppExitDialogViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AppLoginDialogViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AppUpdateDialogViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(CalendarGuideInstallDialogBinding.inflate(inflater, parent, false).getRoot());
        roots.add(DialogCommonStyleLayoutBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FifteenViewSwitchLayoutBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FortyWeatherDetailCardViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FortyWeatherLiveIndexViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FragmentNewsBinding.inflate(inflater, parent, false).getRoot());
        roots.add(LifeIndexDialogViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(MenuCityItemNormalViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(NewsFlowRefreshFooterBinding.inflate(inflater, parent, false).getRoot());
        roots.add(RainSnowItemBinding.inflate(inflater, parent, false).getRoot());
        roots.add(SelectRemindCityDialogBinding.inflate(inflater, parent, false).getRoot());
        roots.add(SelfPushAdViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ToponNativeAdRenderItemBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ViewNetworkErrorBinding.inflate(inflater, parent, false).getRoot());
        roots.add(WeatherCardViewLiveCircleBinding.inflate(inflater, parent, false).getRoot());
        roots.add(WeatherCardViewThreeDayBinding.inflate(inflater, parent, false).getRoot());
        roots.add(WeatherCardViewVideoInfoBinding.inflate(inflater, parent, false).getRoot());
        // Written fully qualified because these bindings live in com.weather.lib_video.databinding
        // and their simple names are not imported.
        roots.add(com.weather.lib_video.databinding.ActivityBrivoLorBinding.inflate(inflater, parent, false).getRoot());
        roots.add(com.weather.lib_video.databinding.ActivityCloudVideoBinding.inflate(inflater, parent, false).getRoot());
        roots.add(com.weather.lib_video.databinding.ActivityVideoWeatherBinding.inflate(inflater, parent, false).getRoot());
        roots.add(com.weather.lib_video.databinding.DialogWifiTipBinding.inflate(inflater, parent, false).getRoot());
        roots.add(com.weather.lib_video.databinding.LibViewCloudVideoBinding.inflate(inflater, parent, false).getRoot());
        roots.add(com.weather.lib_video.databinding.LibViewWeatherVideoBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityAppwidgetConfigureBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityMainSettingBinding.inflate(inflater, parent, false).getRoot());
        roots.add(ActivityWidgetSettingsBinding.inflate(inflater, parent, false).getRoot());
        roots.add(AdvertiseSelfNativeViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(WeatherAlertDialogLayoutBinding.inflate(inflater, parent, false).getRoot());
        // The two-argument form is the one view binding generates for layouts whose root is a
        // merge tag: the children go straight into the container passed in, and getRoot() returns
        // that container. Each such call gets its own new FrameLayout or LinearLayout, so these
        // children do not pile into the shared parent.
        roots.add(WeatherTitleViewLayoutBinding.inflate(inflater, new FrameLayout(context)).getRoot());
        roots.add(FifteenDailyDetailCardViewBinding.inflate(inflater, new LinearLayout(context)).getRoot());
        roots.add(OperatorImageStyleViewBinding.inflate(inflater, new LinearLayout(context)).getRoot());
        roots.add(ActivitySatelliteCloudBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FortyForecastRainViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FortyForecastTempViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(FortyWeatherDailyCurveViewBinding.inflate(inflater, parent, false).getRoot());
        roots.add(TimeSelectPickerBinding.inflate(inflater, parent, false).getRoot());
        roots.add(WeatherCardViewFortyDaysBinding.inflate(inflater, parent, false).getRoot());
        // Same two-argument form as above, again with a fresh container.
        roots.add(HourlyForecastViewBinding.inflate(inflater, new FrameLayout(context)).getRoot());
        for (View root : roots) {
            assertNotNull(root);
        }
        // 55 is the number of add calls above, one per binding; adding or removing a binding means
        // changing this number as well.
        assertEquals(55, roots.size());
        // attachToParent adds the root to the given parent
        ViewNetworkErrorBinding attached = ViewNetworkErrorBinding.inflate(inflater, parent, true);
        // The inflate call just before passes attachToParent true, so the root is added to the
        // shared parent, which had no children until now; the root's parent must be that same
        // FrameLayout.
        assertEquals(parent, attached.getRoot().getParent());
    }
}
