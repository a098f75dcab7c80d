/*
 * Inflates the video-type onboarding layout with data binding, attaches itself to the injected
 * presenter once the view exists and gives the presenter to the layout, whose click bindings call
 * it directly. The presenter keeps this view until onDestroy detaches it.
 */
package com.jalmero.televzr.presentation.login.video_type;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentOnBoardCategoryBinding;
import com.jalmero.televzr.presentation.base.BaseFragment;

import javax.inject.Inject;

/**
 * Asks which kind of videos the user wants. The layout sends close, skip and next to the
 * presenter.
 */
public class VideoTypeFragment extends BaseFragment implements VideoTypeContract.View {

    @Inject
    VideoTypeContract.Presenter mPresenter;

    private FragmentOnBoardCategoryBinding mBinding;

    public static VideoTypeFragment newInstance() {
        return new VideoTypeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_board_category, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView comes before setPresenter, and detachView waits for onDestroy, so the
        // presenter keeps the fragment past onDestroyView.
        mPresenter.attachView(this);
        mBinding.setPresenter(mPresenter);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
