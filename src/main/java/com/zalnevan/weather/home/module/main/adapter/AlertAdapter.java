/*
 * Shows a list of AlertData items in a RecyclerView, one row per alert, each row inflated from
 * item_alert with formatted alert text and an icon chosen by alert type. The context and data list
 * go to BaseRecyclerAdapter through the constructor, and getContext and getItem read them back
 * from there. For each row, onCreateViewHolder inflates the layout and wraps it in an
 * AlertViewHolder, which looks up the text and icon views once. onBindViewHolder then runs the
 * base binding and passes the item at that position to bindAlert.
 */
package com.zalnevan.weather.home.module.main.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.weather.home.main.helper.AlertFormatter;
import app.core.weather.home.main.model.bean.AlertData;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Function: 灾害预警适配器
 */
public final class AlertAdapter extends BaseRecyclerAdapter<AlertData, AlertAdapter.AlertViewHolder> {

    @Override
    public AlertAdapter.AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's root layout params apply, while attachToRoot is false
        // because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_alert, parent, false);
        return new AlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlertAdapter.AlertViewHolder viewHolder, int position) {
        // The base adapter binds first; the alert's text and icon are applied after it.
        super.onBindViewHolder(viewHolder, position);
        bindAlert(viewHolder, getItem(position));
    }

    public final void bindAlert(AlertViewHolder holder, AlertData alert) {
        // A null item returns without touching the row's views.
        if (alert == null) {
            return;
        }
        TextView textView = holder.getTextView();
        // findViewById returns null when the inflated layout has no view with that id, so each
        // view is checked before use.
        if (textView != null) {
            textView.setText(AlertFormatter.getAlertText(alert, true));
        }
        ImageView iconView = holder.getIconView();
        if (iconView != null) {
            // The icon depends only on the alert's type, not on the rest of the alert data.
            iconView.setImageResource(
                    AlertFormatter.getAlertIcon(alert.getType()));
        }
    }

    public AlertAdapter(Context context, List<AlertData> data) {
        super(context, data);
    }

    /**
     * 灾害预警视图持有者
     */
    public static final class AlertViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView iconView;

        /**
         * The views are looked up once here, so each bind reuses the stored references instead of
         * searching the row again.
         */
        public AlertViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvAlert);
            iconView = itemView.findViewById(R.id.ivAlert);
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
