/*
 * Adapts a list of category states into selectable grid items: each item shows the category title,
 * a thumbnail loaded with Glide over a placeholder, and a check mark, and checked items are drawn
 * at a larger scale. The presenter and the item position are handed to each item's binding. New
 * states arrive through updateData, and bindItem reads them by position.
 */
package com.jalmero.televzr.presentation.login.categories.common;

import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.ItemListVideoCategoryBinding;
import com.jalmero.televzr.presentation.base.BindingAdapter;
import com.jalmero.televzr.presentation.base.BindingViewHolder;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The CategoryState objects are shared with the caller, so the one-shot animation flag set
 * elsewhere is consumed here during binding.
 */
public class ChooseCategoryAdapter extends BindingAdapter<ItemListVideoCategoryBinding> {

    private final ChooseCategoriesContract.Presenter mPresenter;
    /**
     * Backing list, owned by the adapter; getItemCount and bindItem both index into it, so it is
     * the only source of item positions.
     */
    private final List<CategoryState> mCategoryStates;

    public ChooseCategoryAdapter(ChooseCategoriesContract.Presenter mPresenter) {
        this.mCategoryStates = new ArrayList<>();
        this.mPresenter = mPresenter;
    }

    @Override
    protected void bindItem(BindingViewHolder<ItemListVideoCategoryBinding> holder, int position, List<Object> payloads) {
        // The position comes from the adapter, so it is always within 0 to mCategoryStates.size()
        // - 1.
        CategoryState state = mCategoryStates.get(position);
        // The presenter and position are stored in the binding so the item layout can refer to
        // them.
        holder.getBinding().setPresenter(mPresenter);
        holder.getBinding().setPosition(position);
        holder.getBinding().setState(state);
        // Checked items are shown slightly enlarged; animate only when the state has just changed
        if (state.isShowAnimation()) {
            // The flag is cleared before the animation starts, so a later rebind of the same item
            // sets the scale directly instead of replaying the animation.
            state.setShowAnimation(false);
            holder.getBinding().getRoot().animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .scaleX(state.isChecked() ? 1.111f : 1f)
                    .scaleY(state.isChecked() ? 1.111f : 1f)
                    .start();
        } else {
            // Both branches leave the root at the scale for the current checked state, so a reused
            // item view never keeps the scale from a previous binding.
            holder.getBinding().getRoot().setScaleX(state.isChecked() ? 1.111f : 1f);
            holder.getBinding().getRoot().setScaleY(state.isChecked() ? 1.111f : 1f);
        }

        holder.getBinding().ivCheckedMark.setImageResource(state.isChecked() ? R.drawable.ic_category_checked : R.drawable.ic_category_unchecked);

        holder.getBinding().tvName.setText(state.getCategory().getTitle());
        // Glide shows the placeholder drawable until the thumbnail loads into the background
        // image.
        Glide.with(holder.getBinding().ivBackgroundImage.getContext())
                .load(state.getCategory().getThumbnail())
                .placeholder(R.drawable.background_button_blue)
                .into(holder.getBinding().ivBackgroundImage);
    }

    @Override
    protected int getLayoutId(int position) {
        // Every position uses the same layout, so the list has a single item type.
        return R.layout.item_list_video_category;
    }

    @Override
    public int getItemCount() {
        return mCategoryStates.size();
    }

    /**
     * Appends to the states already held rather than replacing them, then redraws the whole list.
     */
    public void updateData(List<CategoryState> categoryStates) {
        mCategoryStates.addAll(categoryStates);
        notifyDataSetChanged();
    }
}
