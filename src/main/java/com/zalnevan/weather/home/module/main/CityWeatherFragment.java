/*
 * Shows the weather for one city inside a pull-to-refresh scroll view, and switches between the
 * content and a network error view. initView registers the fragment on EventBus, sizes the header,
 * wires the refresh and scroll listeners and the retry button, and then shows whatever is cached.
 * A pull to refresh either falls back to the cache when there is no network, or starts a location
 * lookup or a data request. The results come back through weatherListener into applyWeather, which
 * filters them by city id and hands them to the presenter. The same singleton WeatherDataManager
 * serves cache reads, freshness checks, requests and listener registration, and onDestroyView
 * undoes the registrations that initView and bindCity made.
 */
package com.zalnevan.weather.home.module.main;

import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.base.AppConstants;
import app.common.base.bus.RxBus;
import app.common.base.device.ConnectionUtils;
import app.common.base.utils.DensityUtils;
import app.common.base.utils.NetworkUtils;
import app.common.base.utils.ToastUtils;
import app.common.data.model.city.CityModel;
import app.weather.core.common.event.RefreshEvent;
import app.weather.core.common.view.ClickListener;
import app.weather.core.databinding.CityWeatherBinding;
import app.weather.core.home.city.CityStorage;
import app.weather.core.home.city.TabType;
import app.weather.core.home.module.weather.CityWeatherPresenter;
import app.weather.core.home.module.weather.CityWeatherView;
import app.weather.core.notification.NotificationEvent;
import app.weather.core.service.location.LocationHelper;
import app.weather.core.service.location.LocationListener;
import app.weather.core.service.operation.WeatherContract;
import app.weather.core.service.operation.card.CardAction;
import app.weather.core.service.weather.CityWeatherRequest;
import app.weather.core.service.weather.WeatherDataManager;
import app.weather.core.service.weather.WeatherRepository;
import app.weather.core.service.weather.remote.model.WeatherForecast;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.R$id;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dordenia.common.app.KiiBaseFragment;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CityWeatherFragment extends BaseVMFragment<CityWeatherPresenter, CityWeatherBinding> implements WeatherContract.WeatherView {
    /**
     * Factory holder; newInstance returns a bare fragment, so callers must set the city, tab id
     * and weatherView through the setters afterwards.
     */
    public static final Companion companion = new Companion();

    /**
     * City whose weather is shown; its id is the key for every cache read, freshness check and
     * listener registration.
     */
    public CityModel city;

    /**
     * Stays -1 until setTabId is called, and loadWeather does nothing unless this equals the
     * location tab id.
     */
    public int tabId = -1;

    /**
     * Receives the update time and the header scroll progress; it may be null, so every call on it
     * is guarded.
     */
    public CityWeatherView weatherView;

    /**
     * Set by the first loadWeather that reloads. Later calls read from the cache while isFresh is
     * true, and pull a refresh again when it is false.
     */
    public boolean loaded;

    /**
     * Header collapse fraction from 0 to 1, kept by the scroll listener and pushed to weatherView
     * again after each load.
     */
    public float scrollProgress;
    /**
     * Created lazily on a refresh for a location city, replaced once it reports finished, and
     * released and cleared in onDestroyView.
     */
    public LocationHelper locationHelper;

    /**
     * Both callbacks end in loadCityData. On success the stored location city is updated first and
     * then rebound, so the request and the listener use the new city id.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationSuccess(CityModel locationCity) {
            CityStorage.INSTANCE.updateLocationCity(locationCity);
            CityWeatherFragment.this.setCity(locationCity);

            CityWeatherFragment.this.loadCityData();
        }

        @Override
        public void onLocationFailed() {
            CityWeatherFragment.this.loadCityData();
        }
    };

    /**
     * Both outcomes go through applyWeather; a failure passes null, which makes applyWeather try
     * the cache before it shows the error view.
     */
    public final WeatherRepository.Listener weatherListener = new WeatherRepository.Listener() {
        @Override
        public void onWeatherLoaded(String cityName, WeatherForecast weatherObject, int weatherType) {
            CityWeatherFragment.this.applyWeather(cityName, weatherObject);
        }

        @Override
        public void onWeatherFailed(String cityName, int weatherType) {
            CityWeatherFragment.this.applyWeather(cityName, (WeatherForecast) null);
        }
    };

    /**
     * A single shared instance, so that removeRunnable can cancel a pending post before a new one
     * is made.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            CityWeatherFragment.this.loadWeather();
        }
    };


    /**
     * Shows the content when there is cached data or a network. With a network but no cache, the
     * presenter still gets showWeather with a null forecast, and only the current tab calls the
     * presenter at all.
     */
    public final void loadCurrentCityWeather() {
        WeatherForecast weatherObject;

        CityModel cityModel = this.city;
        weatherObject = WeatherRepository.DefaultImpls.getWeather$default(WeatherDataManager.INSTANCE, cityModel != null ? cityModel.getCityId() : null, false, 2, null);
        if (weatherObject != null || NetworkUtils.isNetworkAvailable(getActivity())) {
            showContentView();

            if (isCurrentTab()) {
                CityWeatherPresenter presenter = this.getPresenter();
                if (presenter != null) {
                    presenter.showWeather(weatherObject, isLocationCity());
                }
            }

        } else {
            // 显示错误
            showErrorView();
        }
    }

    public final boolean isCurrentTab() {
        return this.tabId == TabType.Location.getLocationTabId();
    }

    public final boolean isLocationCity() {
        CityModel cityModel = this.city;
        return cityModel != null ? cityModel.isLocation() : false;
    }

    /**
     * The error view becomes VISIBLE and the scroll view INVISIBLE; each binding access is
     * null-checked because the binding may not exist.
     */
    public final void showErrorView() {
        CityWeatherBinding weatherBinding = getBinding();
        if (weatherBinding != null) {
            View errorView = weatherBinding.networkErrorView;
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
        CityWeatherBinding weatherBinding1 = getBinding();
        if (weatherBinding1 != null) {
            FrameLayout contentLayout = weatherBinding1.weatherScrollView;
            if (contentLayout != null) {
                contentLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Reverses showErrorView: the error view goes to GONE so that it takes no space, and the
     * scroll view becomes VISIBLE.
     */
    public final void showContentView() {
        CityWeatherBinding weatherBinding = getBinding();
        if (weatherBinding != null) {
            View errorView = weatherBinding.networkErrorView;
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
        CityWeatherBinding weatherBinding1 = getBinding();
        if (weatherBinding1 != null) {
            FrameLayout contentLayout = weatherBinding1.weatherScrollView;
            if (contentLayout != null) {
                contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives the card container the screen height left after the status bar, the navigation bar
     * when there is one, and a fixed 236dp block. For example, with a 1920px screen, a 60px status
     * bar, a 120px navigation bar and 236dp at density 3 (708px), the height is 1920-60-120-708 =
     * 1032. The work is posted, so isAdded guards against a fragment that was detached in the
     * meantime.
     */
    public final void adjustTopLayout() {
        KiiBaseFragment.postRunnable$default(this, new Runnable() {
            @Override
            public final void run() {
                if (CityWeatherFragment.this.isAdded()) {
                    int viewHeight = (int) DensityUtils.dpToPx(236.0F);
                    int tempHeight;
                    if (DensityUtils.hasNavigationBar(CityWeatherFragment.this.getActivity())) {
                        tempHeight = DensityUtils.getScreenHeight(getActivity()) - DensityUtils.getStatusBarHeight();
                        tempHeight -= DensityUtils.getNavigationBarHeight();
                    } else {
                        tempHeight = DensityUtils.getScreenHeight(getActivity());
                        tempHeight -= DensityUtils.getStatusBarHeight();
                    }

                    int offsetHeight = tempHeight - viewHeight;
                    // On a screen too short to leave positive space, the layout and the header
                    // animation are both left untouched.
                    if (offsetHeight > 0) {
                        CityWeatherBinding weatherBinding = CityWeatherFragment.this.getBinding();

                        // 重新布局
                        View cardContainer;
                        ViewGroup.LayoutParams layoutParams;
                        if (weatherBinding != null && (cardContainer = weatherBinding.cardContainer) != null) {
                            layoutParams = cardContainer.getLayoutParams();
                        } else {
                            layoutParams = null;
                        }
                        // The card container's parent must give ConstraintLayout parameters,
                        // otherwise this cast throws ClassCastException.
                        ViewGroup.MarginLayoutParams cardContainerParams = (ConstraintLayout.LayoutParams) layoutParams;
                        if (cardContainerParams != null) {
                            cardContainerParams.height = offsetHeight;
                        }
                        CityWeatherBinding weatherBinding1 = CityWeatherFragment.this.getBinding();
                        if (weatherBinding1 != null) {
                            View cardContainer1 = weatherBinding1.cardContainer;
                            if (cardContainer1 != null) {
                                cardContainer1.setLayoutParams(cardContainerParams);
                            }
                        }

                        // 添加动画
                        FragmentActivity activity = getActivity();
                        // A missing activity here throws instead of skipping, although the isAdded
                        // check above normally rules it out.
                        if (activity == null) {
                            throw new NullPointerException();
                        }
                        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.ad_anim);
                        CityWeatherBinding weatherBinding2 = CityWeatherFragment.this.getBinding();
                        if (weatherBinding2 != null) {
                            ViewGroup headerLayout = weatherBinding2.headerLayout;
                            if (headerLayout != null) {
                                headerLayout.setAnimation(anim);
                            }
                        }
                    }
                }

            }
        }, 0L, 2, null);
    }

    /**
     * Registers the listener for the current city, then queues a request for it if the request is
     * valid and shows loading. The result later arrives in weatherListener and applyWeather.
     */
    public final void loadCityData() {
        bindCity(city);
        CityWeatherRequest request = new CityWeatherRequest(city);
        if (request.isValid()) {
            // 等待拉取结果
            WeatherDataManager.INSTANCE.addRequest(request);

            WeatherContract.Tracker.track(System.currentTimeMillis(), this);

            CityWeatherPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.showLoading();
            }
        } else {
            // An invalid request is reported as a failure through applyWeather, so the cache
            // fallback or the error view applies. With no city the id is null and applyWeather
            // does nothing.
            KiiBaseFragment.postRunnable$default(this, new Runnable() {
                @Override
                public final void run() {
                    CityWeatherFragment.this.applyWeather(CityWeatherFragment.this.getCity() != null ? (getCity().getCityId()) : null, (WeatherForecast) null);
                }
            }, 0L, 2, null);
        }
    }

    /**
     * Ends any refresh in progress and then posts an autoRefresh with no delay, a 250 ms animation
     * and animation-only false. SmartRefreshLayout therefore calls the onRefresh listener from
     * initRefreshLayout, which does the real loading.
     */
    public final void reloadWeather() {
        stopRefreshing();
        KiiBaseFragment.postRunnable$default(this, new Runnable() {
            @Override
            public final void run() {
                CityWeatherBinding weatherBinding = CityWeatherFragment.this.getBinding();
                if (weatherBinding != null) {
                    SmartRefreshLayout refreshLayout = weatherBinding.refreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh(0, 250, 1.0F, false);
                    }
                }

            }
        }, 0L, 2, null);
    }

    /**
     * Always removes the listener first, so the fragment is registered at most once and under the
     * latest city id. A null or empty id leaves it unregistered.
     */
    public final void bindCity(CityModel city) {
        WeatherDataManager.INSTANCE.removeListener(weatherListener);
        String cityName = city != null ? city.getCityId() : null;
        boolean condition = cityName == null || cityName.length() == 0;
        if (!condition) {
            WeatherDataManager.INSTANCE.addListener(city != null ? city.getCityId() : null, weatherListener);
        }
    }

    public final void unregisterWeatherListener() {
        WeatherDataManager.INSTANCE.removeListener(weatherListener);
    }

    /**
     * Tears down in a fixed order: the weather listener, the presenter, the location helper, the
     * EventBus registration from initView and finally the view cache. Cached views belong to the
     * destroyed hierarchy, so they must not be reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterWeatherListener();

        CityWeatherPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }

        if (locationHelper != null) {
            locationHelper.release();
        }
        locationHelper = null;

        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    /**
     * Sticky delivery on the main thread, so a notification event posted before initView registers
     * the fragment still reaches it.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onNotificationClickEvent(NotificationEvent event) {
        if (event != null) {
            CityWeatherPresenter presenter = this.getPresenter();
            if (presenter != null) {
                presenter.onNotificationClick();
            }
        }

    }

    /**
     * Removing before posting merges visibility and resume signals that arrive within 150 ms into
     * a single loadWeather call.
     */
    @Override
    public void onFragmentVisible() {
        removeRunnable(refreshTask);
        postRunnable(refreshTask, 150L);
    }

    @Override
    public void onFragmentResume() {
        removeRunnable(refreshTask);
        postRunnable(refreshTask, 150L);
    }

    /**
     * Returns the city name, or the text "null" when there is no city or name.
     */
    @Override
    public String toString() {
        CityModel city = this.city;
        return String.valueOf(city != null ? city.getCityName() : null);
    }

    /**
     * Only the current tab loads. It reads the cache when it has loaded before and the data is
     * fresh; otherwise it scrolls to the top and starts a refresh through reloadWeather.
     */
    public final void loadWeather() {
        if (!isCurrentTab()) {
            return;
        }

        if (this.loaded && WeatherDataManager.INSTANCE.isFresh(this.city != null ? (city.getCityId()) : null)) {
            // Ends a spinner left from an earlier pull before the cached data is shown.
            stopRefreshing();

            // 直接从缓存读取
            WeatherForecast weatherObject = WeatherRepository.DefaultImpls.getWeather$default(WeatherDataManager.INSTANCE, this.city != null ? (city.getCityId()) : null, false, 2, null);
            CityWeatherPresenter presenter = CityWeatherFragment.this.getPresenter();
            if (presenter != null) {
                presenter.showWeather(weatherObject, isLocationCity());
            }

        } else {
            this.loaded = true;
            scrollTo(0, 0, true);
            this.reloadWeather();
        }

        // Whichever branch ran, the update time and the current scroll progress are pushed to
        // weatherView, but only when the presenter has a non-empty update time.
        String updateTime = null;
        CityWeatherPresenter presenter = this.getPresenter();
        if (presenter != null) {
            updateTime = presenter.getUpdateTime();
        }
        boolean condition = updateTime == null || updateTime.length() == 0;
        if (!condition) {
            if (this.weatherView != null) {
                this.weatherView.onUpdateTimeChanged(updateTime);
            }
            if (this.weatherView != null) {
                this.weatherView.onScrollProgressChanged(scrollProgress);
            }
        }
    }

    public final CityModel getCity() {
        return this.city;
    }

    /**
     * Changing the city also moves the weather listener to the new city's id.
     */
    public final void setCity(CityModel menuCity) {
        this.city = menuCity;
        this.bindCity(menuCity);
    }

    public final void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public final void setWeatherView(CityWeatherView weatherView) {
        this.weatherView = weatherView;
    }

    /**
     * Each RefreshEvent refreshes the weather view and then the presenter's cards. Separate try
     * blocks let one fail without skipping the other, and failures are swallowed and printed only
     * in debug builds.
     */
    @Override
    public void registerEvents() {
        RxBus.INSTANCE.subscribe(this, RefreshEvent.class, new Consumer<RefreshEvent>() {
            @Override
            public final void accept(RefreshEvent event) {
                try {
                    CityWeatherView weatherView = CityWeatherFragment.this.weatherView;
                    if (weatherView != null) {
                        weatherView.refresh();
                    }
                } catch (Throwable e) {
                    if (AppConstants.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }

                try {
                    CityWeatherPresenter presenter = CityWeatherFragment.this.getPresenter();
                    if (presenter != null) {
                        presenter.refreshCards();
                    }
                } catch (Throwable e) {
                    if (AppConstants.INSTANCE.isDebug()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_weather;
    }

    /**
     * Returns null when there is no activity. The rest of the fragment therefore null-checks
     * getPresenter everywhere, and the presenter is given this fragment through attachFragment.
     */
    @Override
    public CityWeatherPresenter createPresenter() {
        if (getActivity() == null) {
            return null;
        } else {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                throw new NullPointerException();
            } else {
                CityWeatherBinding weatherBinding = this.getBinding();
                CityWeatherPresenter presenter = new CityWeatherPresenter(activity, weatherBinding);
                presenter.attachFragment(this);
                return presenter;
            }
        }
    }

    @Override
    public void bind(CityWeatherBinding binding, CityWeatherPresenter presenter) {
        binding.setPresenter(presenter);
    }

    /**
     * The order matters: the EventBus registration here is paired with the unregistration in
     * onDestroyView, and the listeners are set before loadCurrentCityWeather shows the cached
     * state.
     */
    @Override
    public void initView(View view) {
        // 注册事件分发
        EventBus.getDefault().register(this);

        // 调整顶部布局
        adjustTopLayout();

        // 调整刷新
        initRefreshLayout();

        // 调整滚动监听
        initScrollListener();

        // 设置 ErrorRetry 按钮
        TextView retryButton = (TextView) findCachedView(R$id.view_network_error_retry_button);
        if (retryButton != null) {
            // A retry starts the same programmatic refresh as a normal reload, through
            // reloadWeather and onRefresh.
            retryButton.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View it) {
                    CityWeatherFragment.this.reloadWeather();
                }
            });
        }

        loadCurrentCityWeather();
    }

    /**
     * The onRefresh handler has three outcomes. Offline with an activity, it shows a toast, shows
     * the cache or the error view and stops the spinner. For a location city with a connection, it
     * starts a location lookup whose callbacks load the data. Otherwise it calls loadCityData
     * directly.
     */
    public final void initRefreshLayout() {
        CityWeatherBinding weatherBinding = getBinding();
        if (weatherBinding != null) {
            SmartRefreshLayout refreshLayout = weatherBinding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener((new OnRefreshListener() {
                    @Override
                    public final void onRefresh(RefreshLayout it) {
                        // A missing activity skips the offline branch and goes on to load data.
                        if (getActivity() != null && !NetworkUtils.isNetworkAvailable(getActivity())) {
                            ToastUtils.show$default(R.string.app_string_network_retry_tips, null, 2, null);

                            WeatherForecast weatherObject = WeatherRepository.DefaultImpls.getWeather$default(WeatherDataManager.INSTANCE, CityWeatherFragment.this.city != null ? CityWeatherFragment.this.city.getCityId() : null, false, 2, null);
                            if (weatherObject != null) {
                                showContentView();

                                CityWeatherPresenter presenter = CityWeatherFragment.this.getPresenter();
                                if (presenter != null) {
                                    presenter.showWeather(weatherObject, isLocationCity());
                                }
                            } else {
                                showErrorView();
                            }
                            stopRefreshing();
                        } else {
                            showContentView();

                            if (CityWeatherFragment.this.isLocationCity() && getActivity() != null
                                    && ConnectionUtils.isAvailable(getActivity())) {
                                // Reuses a running helper and only builds a new one when there is
                                // none or the last one has finished, so repeated pulls don't start
                                // overlapping lookups.
                                if (locationHelper == null || locationHelper.isFinished()) {
                                    FragmentActivity activity = CityWeatherFragment.this.getActivity();
                                    if (activity == null) {
                                        throw new NullPointerException();
                                    }

                                    locationHelper = new LocationHelper(activity, CityWeatherFragment.this.locationListener);
                                }

                                if (locationHelper != null) {
                                    locationHelper.start();
                                }
                                // Returns here because locationListener calls loadCityData itself,
                                // after success or failure.
                                return;
                            }

                            CityWeatherFragment.this.loadCityData();
                        }
                    }
                }));
            }
        }
    }

    /**
     * Maps the vertical scroll onto the header height. For example, with a 400px header, scrollY
     * 100 gives 0.25; scrollY 0 or less gives 0; scrollY 500 gives 1. Without a measured header
     * the progress is reset to 0.
     */
    public final void initScrollListener() {
        CityWeatherBinding weatherBinding = getBinding();
        if (weatherBinding != null) {
            NestedScrollView scrollView = weatherBinding.weatherScrollView;
            if (scrollView != null) {
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Integer headerHeight = null;
                        CityWeatherBinding weatherBinding1 = CityWeatherFragment.this.getBinding();
                        if (weatherBinding1 != null && weatherBinding1.headerLayout != null) {
                            headerHeight = weatherBinding1.headerLayout.getMeasuredHeight();
                        }

                        if (headerHeight == null) {
                            CityWeatherFragment.this.scrollProgress = 0.0F;
                            if (CityWeatherFragment.this.weatherView != null) {
                                CityWeatherFragment.this.weatherView.onScrollProgressChanged(CityWeatherFragment.this.scrollProgress);
                            }

                        } else {
                            if (scrollY <= 0) {
                                CityWeatherFragment.this.scrollProgress = 0.0F;
                                if (CityWeatherFragment.this.weatherView != null) {
                                    CityWeatherFragment.this.weatherView.onScrollProgressChanged(CityWeatherFragment.this.scrollProgress);
                                }
                            } else if (scrollY <= headerHeight.intValue()) {
                                CityWeatherFragment.this.scrollProgress = (float) scrollY * 1.0F / (float) headerHeight.intValue();
                                if (CityWeatherFragment.this.weatherView != null) {
                                    CityWeatherFragment.this.weatherView.onScrollProgressChanged(CityWeatherFragment.this.scrollProgress);
                                }
                            } else if (CityWeatherFragment.this.scrollProgress < 1.0F) {
                                CityWeatherFragment.this.scrollProgress = 1.0F;
                                if (CityWeatherFragment.this.weatherView != null) {
                                    CityWeatherFragment.this.weatherView.onScrollProgressChanged(CityWeatherFragment.this.scrollProgress);
                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Acts only while the layout reports RefreshState.Refreshing; in any other state, or without a
     * binding, nothing happens.
     */
    public final void stopRefreshing() {
        CityWeatherBinding weatherBinding = this.getBinding();
        SmartRefreshLayout refreshLayout = weatherBinding != null ? weatherBinding.refreshLayout : null;

        if (RefreshState.Refreshing == (refreshLayout != null ? refreshLayout.getState() : null)) {
            CityWeatherBinding weatherBinding1 = this.getBinding();
            if (weatherBinding1 != null) {
                SmartRefreshLayout refreshLayout1 = weatherBinding1.refreshLayout;
                if (refreshLayout1 != null) {
                    refreshLayout1.d();
                }
            }
        }

    }

    /**
     * Smooth scrolling animates to the target, while the other branch jumps there at once;
     * loadWeather uses the smooth form to return to the top.
     */
    public final void scrollTo(final int x, final int y, boolean smooth) {
        if (smooth) {
            CityWeatherBinding binding = getBinding();
            if (binding != null) {
                NestedScrollView scrollView = binding.weatherScrollView;
                if (scrollView != null) {
                    scrollView.smoothScrollTo(x, y);
                }
            }
        } else {
            CityWeatherBinding binding = getBinding();
            if (binding != null) {
                NestedScrollView scrollView = binding.weatherScrollView;
                if (scrollView != null) {
                    scrollView.scrollTo(x, y);
                }
            }
        }
    }

    /**
     * The first argument is compared with the current city's id, and an empty value or an id of
     * another city is ignored. For example, a fragment for city A that receives city B returns
     * early. A null forecast falls back to the cache, and only when both are null is the error
     * view shown.
     */
    public final void applyWeather(String cityName, WeatherForecast weatherObject) {
        boolean condition = cityName == null || cityName.length() == 0;
        if (!condition) {
            CityModel city = this.city;
            String cityId = city != null ? city.getCityId() : null;
            if (!cityName.equals(cityId)) {
                return;
            }

            // The spinner stops before the data is applied, whether the result came from a request
            // or from the cache.
            stopRefreshing();
            if (weatherObject == null) {
                weatherObject = WeatherRepository.DefaultImpls.getWeather$default(WeatherDataManager.INSTANCE, this.city != null ? this.city.getCityId() : null, false, 2, null);
            }
            if (weatherObject == null) {
                this.showErrorView();
            } else {
                showContentView();

                CityWeatherPresenter presenter = CityWeatherFragment.this.getPresenter();
                if (presenter != null) {
                    presenter.showWeather(weatherObject, isLocationCity());
                }
                // Only the current tab pushes the update time and scroll progress, so a tab in the
                // background doesn't overwrite what weatherView shows.
                if (CityWeatherFragment.this.isCurrentTab()) {
                    String updateTime = null;
                    CityWeatherPresenter presenter1 = CityWeatherFragment.this.getPresenter();
                    if (presenter1 != null) {
                        updateTime = presenter1.getUpdateTime();
                    }
                    boolean condition1 = updateTime == null || updateTime.length() == 0;
                    if (!condition1) {
                        if (CityWeatherFragment.this.weatherView != null) {
                            CityWeatherFragment.this.weatherView.onUpdateTimeChanged(updateTime);
                        }

                        if (CityWeatherFragment.this.weatherView != null) {
                            CityWeatherFragment.this.weatherView.onScrollProgressChanged(scrollProgress);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onCardAction(int viewId, CardAction.Listener listener) {
        CityWeatherPresenter presenter = this.getPresenter();
        if (presenter != null) {
            presenter.handleCardAction(listener);
        }
    }

    /**
     * Maps view ids to views; it is created on first use by findCachedView and emptied by
     * clearViewCache.
     */
    public HashMap viewCache;

    /**
     * Looks the id up in the cache and falls back to findViewById on the fragment's root view,
     * storing the result. With no root view it returns null without caching. A null result is
     * stored too, but it reads as a miss, so it is looked up again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Called from onDestroyView so that views from a destroyed layout are not returned after the
     * view is recreated.
     */
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Companion {

        public Companion() {
        }

        public final CityWeatherFragment newInstance() {
            return new CityWeatherFragment();
        }

    }

}
