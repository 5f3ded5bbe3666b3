/*
 * Binds the home weather title bar. inflate adds the layout's views directly into the given parent
 * and then binds the parent itself as the root. bind finds the city name, page-state container,
 * state image, state text and page indicator and passes them to the constructor. The five found
 * views each get a short name and an id-derived alias. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.home.module.main.widget.CirclePageIndicator;

public final class WeatherTitleViewLayoutBinding implements ViewBinding {
    /**
     * A plain View, because bind stores the given view without a cast, so any view type works as
     * the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView leftArrow;

    /**
     * Holds the view found under home_weather_title_page_state, the same object as
     * homeWeatherTitlePageState.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the view found under home_weather_title_indicator, the same object as
     * homeWeatherTitleIndicator.
     */
    @NonNull
    public final CirclePageIndicator pageIndicator;

    /**
     * Holds the view found under home_weather_title_state_image, the same object as
     * homeWeatherTitleStateImage.
     */
    @NonNull
    public final ImageView rightArrow;

    /**
     * Holds the view found under home_weather_title_state_desc, the same object as
     * homeWeatherTitleStateDesc.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Holds the view found under home_weather_title_city_name, the same object as
     * homeWeatherTitleCityName.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final TextView homeWeatherTitleCityName;

    @NonNull
    public final CirclePageIndicator homeWeatherTitleIndicator;

    @NonNull
    public final LinearLayout homeWeatherTitlePageState;

    @NonNull
    public final TextView homeWeatherTitleStateDesc;

    @NonNull
    public final ImageView homeWeatherTitleStateImage;

    /**
     * bind passes the city name as titleText, the page-state container as contentLayout and the
     * state image as rightArrow, so a direct caller must follow this order.
     */
    public WeatherTitleViewLayoutBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull CirclePageIndicator pageIndicator, @NonNull ImageView leftArrow,
            @NonNull LinearLayout contentLayout, @NonNull TextView subtitleText,
            @NonNull ImageView rightArrow) {
        this.rootView = rootView;
        this.leftArrow = leftArrow;
        this.contentLayout = contentLayout;
        this.pageIndicator = pageIndicator;
        this.rightArrow = rightArrow;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.homeWeatherTitleCityName = titleText;
        this.homeWeatherTitleIndicator = pageIndicator;
        this.homeWeatherTitlePageState = contentLayout;
        this.homeWeatherTitleStateDesc = subtitleText;
        this.homeWeatherTitleStateImage = rightArrow;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WeatherTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so this check turns a null parent into a
        // NullPointerException with the message parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent.
        inflater.inflate(R.layout.weather_title_view_layout, parent);
        // Binds parent rather than an inflated root, so the lookups search everything under
        // parent, not just the newly added views.
        return bind(parent);
    }

    @NonNull
    public static WeatherTitleViewLayoutBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, if the city name exists but the
        // page-state container does not, home_weather_title_page_state is named.
        missingId: {
            id = R.id.home_weather_title_city_name;
            TextView homeWeatherTitleCityName = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherTitleCityName == null) {
                break missingId;
            }

            id = R.id.home_weather_title_page_state;
            LinearLayout homeWeatherTitlePageState = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherTitlePageState == null) {
                break missingId;
            }

            id = R.id.home_weather_title_state_image;
            ImageView homeWeatherTitleStateImage = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherTitleStateImage == null) {
                break missingId;
            }

            id = R.id.home_weather_title_state_desc;
            TextView homeWeatherTitleStateDesc = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherTitleStateDesc == null) {
                break missingId;
            }

            id = R.id.home_weather_title_indicator;
            CirclePageIndicator homeWeatherTitleIndicator =
                    ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherTitleIndicator == null) {
                break missingId;
            }

            // The layout holds no view for leftArrow.
            return new WeatherTitleViewLayoutBinding(rootView, homeWeatherTitleCityName,
                    homeWeatherTitleIndicator, null, homeWeatherTitlePageState,
                    homeWeatherTitleStateDesc, homeWeatherTitleStateImage);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
