/*
 * Shows the category-choice screen as a two-column grid and applies the presenter's state changes
 * to its views. onCreateView inflates the data-bound layout. onViewCreated then attaches the
 * fragment to the presenter, gives the presenter to the binding and the adapter, sets up the grid
 * and finally asks the presenter to load categories. The remaining methods are the view callbacks
 * the presenter uses for loading, errors, the list, single-item changes, the save button and the
 * empty state.
 */
package com.jalmero.televzr.presentation.login.categories;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentPersonalizeBinding;
import com.jalmero.televzr.presentation.base.BaseFragment;
import com.jalmero.televzr.presentation.login.categories.common.CategoryState;
import com.jalmero.televzr.presentation.login.categories.common.ChooseCategoryAdapter;
import com.jalmero.televzr.presentation.login.categories.common.ItemOffsetDecoration;

import java.util.List;

import javax.inject.Inject;

public class ChooseCategoriesFragment extends BaseFragment implements ChooseCategoriesContract.View {

    @Inject
    ChooseCategoriesContract.Presenter mPresenter;

    private ChooseCategoryAdapter mAdapter;
    private FragmentPersonalizeBinding mBinding;

    public static ChooseCategoriesFragment newInstance() {
        // An empty arguments bundle is set; no values are passed to the screen.
        Bundle args = new Bundle();
        ChooseCategoriesFragment fragment = new ChooseCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personalize, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching must come before loadCategories below, because the presenter's loadCategories
        // calls mView.showEmptyState right away.
        mPresenter.attachView(this);

        // The binding and the adapter get the same presenter, so every event from this screen
        // reaches one object.
        mBinding.setPresenter(mPresenter);

        mAdapter = new ChooseCategoryAdapter(mPresenter);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setAutoMeasureEnabled(true);
        mBinding.rvCategories.setLayoutManager(layoutManager);
        // With no item animator, notifyItemChanged from updateCategory redraws the cell without
        // RecyclerView's default change animation.
        mBinding.rvCategories.setItemAnimator(null);
        mBinding.rvCategories.addItemDecoration(new ItemOffsetDecoration(mContext, R.dimen.item_offset));
        mBinding.rvCategories.setAdapter(mAdapter);

        // Loading starts last, after the adapter is attached, so the results have an adapter to
        // fill.
        mPresenter.loadCategories();
    }

    @Override
    public void updateCategory(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void updateCategories(List<CategoryState> categories) {
        mAdapter.updateData(categories);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
        mBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(int errorResId) {
        Toast.makeText(mContext, errorResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void enableSave(boolean isEnabled) {
        mBinding.btnPersonalize.setEnabled(isEnabled);
    }

    @Override
    public void showEmptyState(boolean isEmptyState) {
        mBinding.clEmptyState.setVisibility(isEmptyState ? View.VISIBLE : View.GONE);
    }
}
