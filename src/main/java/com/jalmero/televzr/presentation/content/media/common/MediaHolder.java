package com.jalmero.televzr.presentation.content.media.common;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmero.televzr.databinding.ItemListMediaRowsBinding;

/**
 * Wraps one media row view and binds it to its generated ItemListMediaRowsBinding.
 */
class MediaHolder extends RecyclerView.ViewHolder {

    private ItemListMediaRowsBinding mBinding;

    MediaHolder(View view) {
        super(view);
        mBinding = DataBindingUtil.bind(view);
    }
}
