/*
 * Subclasses supply a layout per position and the binding code. The adapter uses the layout id as
 * the view type, inflates that layout with DataBindingUtil when RecyclerView needs a holder, and
 * after bindItem forces the bindings to run at once.
 */
package com.jalmero.televzr.presentation.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts. The layout id of a position is its
 * view type, so one adapter can mix layouts.
 */
public abstract class BindingAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    protected abstract void bindItem(BindingViewHolder<B> holder, int position, List<Object> payloads);

    @LayoutRes
    protected abstract int getLayoutId(int position);

    @Override
    public int getItemViewType(int position) {
        // Because the view type is a layout id, positions that share a layout also share recycled
        // holders.
        return getLayoutId(position);
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemViewType. attachToParent is false because
        // RecyclerView adds the row view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        // A full bind goes through the payload path with an empty list, so bindItem handles both
        // cases and treats an empty list as a full rebind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position, @NonNull List<Object> payloads) {
        bindItem(holder, position, payloads);
        // Applies the new values at once instead of on the next frame, so a recycled row does not
        // briefly show its old data.
        holder.getBinding().executePendingBindings();
    }
}
