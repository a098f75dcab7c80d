/*
 * Shows the category strip for the media screen, one row per UserCategoryState. Each row is
 * labelled with the device name when a device is set and otherwise with the category title; the
 * thumbnail always comes from the category. The presenter and the row position go into the
 * binding, and the selected background follows isChecked.
 */
package com.jalmero.televzr.presentation.content.media.common;

import android.view.View;

import com.bumptech.glide.Glide;
import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.ItemListCategoryBinding;
import com.jalmero.televzr.presentation.base.BindingAdapter;
import com.jalmero.televzr.presentation.base.BindingViewHolder;
import com.jalmero.televzr.presentation.content.all.common.UserCategoryState;
import com.jalmero.televzr.presentation.content.media.MediaContract;

import java.util.ArrayList;
import java.util.List;

public class UserCategoriesAdapter extends BindingAdapter<ItemListCategoryBinding> {

    private final List<UserCategoryState> mCategoryStates;
    private final MediaContract.Presenter mPresenter;

    public UserCategoriesAdapter(MediaContract.Presenter presenter) {
        mCategoryStates = new ArrayList<>();
        this.mPresenter = presenter;

    }

    @Override
    protected void bindItem(BindingViewHolder<ItemListCategoryBinding> holder,
                            int position,
                            List<Object> payloads) {
        UserCategoryState state = mCategoryStates.get(position);
        holder.getBinding().tvName.setText(state.getDevice() == null
                ? state.getCategory().getTitle() : state.getDevice().getName());
        holder.getBinding().vSelectedBg.setVisibility(state.isChecked() ? View.VISIBLE : View.GONE);
        holder.getBinding().setPresenter(mPresenter);
        // The position is bound along with the presenter, so a click from the layout can report
        // which index was chosen.
        holder.getBinding().setPosition(position);
        holder.getBinding().setState(state);
        Glide.with(holder.getBinding().ivBackgroundImage.getContext())
                .load(state.getCategory().getThumbnail())
                .placeholder(R.drawable.background_button_blue)
                .into(holder.getBinding().ivBackgroundImage);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.item_list_category;
    }

    @Override
    public int getItemCount() {
        return mCategoryStates.size();
    }

    public void updateData(List<UserCategoryState> list) {
        // New states are inserted before any existing ones, so calling this twice keeps both
        // lists, with the newer one first.
        mCategoryStates.addAll(0, list);
        notifyDataSetChanged();
    }
}
