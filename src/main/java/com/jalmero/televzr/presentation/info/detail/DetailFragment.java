/*
 * Shows either the about-app text or the how-to-use text, chosen by an int given at creation,
 * together with a back button. The int travels in the fragment arguments, is read in onCreate, and
 * selects the title and body strings in onViewCreated.
 */
package com.jalmero.televzr.presentation.info.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentDetailBinding;

public class DetailFragment extends Fragment {

    public static final int ABOUT_APP = 1;
    public static final int HOW_TO_USE = 2;
    private static final String ABOUT_APP_OR_HOW_TO_USE = "ABOUT_APP_OR_HOW_TO_USE";

    private FragmentDetailBinding mBinding;
    private int what;

    public static DetailFragment newInstance(int what) {
        Bundle args = new Bundle();
        args.putInt(ABOUT_APP_OR_HOW_TO_USE, what);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the key is missing, getInt returns 0, which matches neither constant.
        what = getArguments().getInt(ABOUT_APP_OR_HOW_TO_USE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For example, newInstance(2) sets the how_to_use title and the how_to_use_info body. Any
        // value other than 1 or 2 leaves both texts as the inflated layout defines them.
        if (what == ABOUT_APP) {
            mBinding.tvDetailTitle.setText(getString(R.string.about_app));
            mBinding.tvDetailInfo.setText(getString(R.string.about_app_info));
        } else if (what == HOW_TO_USE) {
            mBinding.tvDetailTitle.setText(getString(R.string.how_to_use));
            mBinding.tvDetailInfo.setText(getString(R.string.how_to_use_info));
        }

        // Back goes through the activity, which pops the back stack entry the router added for
        // this fragment.
        mBinding.ibBack.setOnClickListener(v -> getActivity().onBackPressed());

    }
}
