/*
 * Shows a list of LivingIndexData entries in a RecyclerView, each row inflated from
 * item_living_index with an icon and a description. The constructor hands the context and data to
 * BaseRecyclerAdapter, which supplies getContext and getItem. onCreateViewHolder builds a
 * LivingIndexViewHolder that finds the description and image views once. onBindViewHolder runs the
 * base binding, then bindIndex fills those views from the item at that position.
 */
package com.zalnevan.weather.home.module.main.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.weather.home.main.helper.LivingIndexIconMapper;
import app.core.weather.home.main.model.bean.LivingIndexData;

import com.zalnevan.dragonflyweather.R;
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Function: 生活指数适配器
 */
public final class LivingIndexAdapter extends BaseRecyclerAdapter<LivingIndexData, LivingIndexAdapter.LivingIndexViewHolder> {

    @Override
    public LivingIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.item_living_index, parent, false);
        return new LivingIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LivingIndexViewHolder viewHolder, int position) {
        // The base adapter's binding runs before the index content is applied.
        super.onBindViewHolder(viewHolder, position);
        bindIndex(viewHolder, getItem(position));
    }

    public final void bindIndex(LivingIndexViewHolder holder, LivingIndexData index) {
        // A null entry returns early and leaves the row's views as they are.
        if (index == null) {
            return;
        }
        ImageView imageView = holder.getImageView();
        if (imageView != null) {
            // LivingIndexIconMapper receives the whole entry, not a single field, to pick the
            // drawable resource.
            imageView.setImageResource(LivingIndexIconMapper.INSTANCE.getIconRes(index));
        }
        TextView descView = holder.getDescView();
        // Skipped when the layout has no view with this id, because findViewById then returned
        // null.
        if (descView != null) {
            descView.setText(index.getDesc());
        }
    }

    public LivingIndexAdapter(Context context, List<LivingIndexData> data) {
        super(context, data);
    }

    /**
     * 生活指数视图持有者
     */
    public static final class LivingIndexViewHolder extends RecyclerView.ViewHolder {
        public TextView descView;
        public ImageView imageView;

        public LivingIndexViewHolder(View itemView) {
            super(itemView);
            // Both views are resolved once per holder, so later binds reuse them across recycling.
            descView = itemView.findViewById(R.id.live_index_item_desc_view);
            imageView = itemView.findViewById(R.id.live_index_item_image_view);
        }

        public final TextView getDescView() {
            return descView;
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }
}
