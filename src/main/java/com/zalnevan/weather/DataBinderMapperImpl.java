/*
 * Maps inflated layouts to their generated binding classes for data binding. A layout resource id
 * is first translated through layoutIds to a small local index, then the root view's tag is
 * checked against the expected value, and only then is the binding built. collectDependencies
 * gives the framework the mappers of two library modules so their layouts resolve as well.
 */
package com.zalnevan.weather;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import common.app.weather.databinding.FragmentCityWeatherBinding;

import com.zalnevan.dragonflyweather.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is the layout resource id and value is a local index starting at 1; SparseIntArray.get
     * returns 0 for an absent key, which both lookups below treat as an unknown layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_city_weather, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout absent from layoutIds yields 0, so the method returns null instead of throwing.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // A known layout with any other tag is rejected with an exception rather than
                    // bound.
                    if ("layout/fragment_city_weather_0".equals(tag)) {
                        return new FragmentCityWeatherBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_city_weather is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; a known layout that has a tag still reaches the
        // final return and yields null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(2);
        mappers.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.weather.lib_video.DataBinderMapperImpl());
        return mappers;
    }
}
