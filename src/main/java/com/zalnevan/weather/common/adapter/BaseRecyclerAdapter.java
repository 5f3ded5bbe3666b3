package com.zalnevan.weather.common.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordenia.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. A click on a row goes to the ItemClickListener
 * with the row's adapter position.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context mContext;

    public List<T> mData;

    public ItemClickListener mItemClickListener;

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(Context context, List<? extends T> data) {
        mContext = context;
        mData = (List<T>) data;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mData;
    }

    /** Replaces the items and redraws. */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends T> data) {
        mData = (List<T>) data;
        notifyDataSetChanged();
    }

    /** The item at [position], or null when there is none. */
    public T getItem(int position) {
        return CollectionUtils.safeGet(mData, position);
    }

    /** Subclasses call this first; the base binds nothing. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(view, position);
            }
        });
    }
}
