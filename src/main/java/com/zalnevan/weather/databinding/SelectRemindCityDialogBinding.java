/*
 * Binds the remind-city selection dialog: a city list plus cancel and confirm text views. inflate
 * creates the tree unattached and calls bind. bind looks up the three children and passes them to
 * the constructor, which stores each under a short name and under an id-derived name. A missing
 * child ends binding with a NullPointerException that names its id.
 */
package com.zalnevan.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnevan.dragonflyweather.R;

public final class SelectRemindCityDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView cityRecyclerView;

    /**
     * Holds the view found under select_remind_city_cancel_view, the same object as
     * selectRemindCityCancelView.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Holds the view found under select_remind_city_confirm_view, the same object as
     * selectRemindCityConfirmView.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * The same views under the names of their ids, which the callers use.
     */
    @NonNull
    public final TextView selectRemindCityCancelView;

    @NonNull
    public final TextView selectRemindCityConfirmView;

    @NonNull
    public final RecyclerView selectRemindCityRecyclerView;

    /**
     * bind passes cancel as titleText and confirm as subtitleText. Both are TextViews, so swapped
     * arguments still compile but exchange the two views.
     */
    public SelectRemindCityDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RecyclerView cityRecyclerView) {
        this.rootView = rootView;
        this.cityRecyclerView = cityRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The aliases copy the parameters, so each pair of fields shares one view object.
        this.selectRemindCityCancelView = titleText;
        this.selectRemindCityConfirmView = subtitleText;
        this.selectRemindCityRecyclerView = cityRecyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectRemindCityDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // without being added.
        View root = inflater.inflate(R.layout.select_remind_city_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRemindCityDialogBinding bind(@NonNull View rootView) {
        // The views are looked up in turn; the first one missing is named in the exception.
        int id;
        // A break leaves id at the failed lookup. For example, if the list exists but the cancel
        // view does not, select_remind_city_cancel_view is named.
        missingId: {
            id = R.id.select_remind_city_recycler_view;
            RecyclerView selectRemindCityRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (selectRemindCityRecyclerView == null) {
                break missingId;
            }

            id = R.id.select_remind_city_cancel_view;
            TextView selectRemindCityCancelView = ViewBindings.findChildViewById(rootView, id);
            if (selectRemindCityCancelView == null) {
                break missingId;
            }

            id = R.id.select_remind_city_confirm_view;
            TextView selectRemindCityConfirmView = ViewBindings.findChildViewById(rootView, id);
            if (selectRemindCityConfirmView == null) {
                break missingId;
            }

            // The cast requires the dialog layout's root to be a LinearLayout.
            return new SelectRemindCityDialogBinding((LinearLayout) rootView,
                    selectRemindCityCancelView, selectRemindCityConfirmView,
                    selectRemindCityRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
