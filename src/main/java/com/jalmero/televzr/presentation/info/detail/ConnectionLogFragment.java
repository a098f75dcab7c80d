/*
 * Shows a connection log text given at creation, with a back button and a button that copies the
 * text to the clipboard. The text travels in the fragment arguments under CONNECTION_LOG and is
 * read in onCreate. It is bound to the view in onViewCreated, after onCreateView has inflated the
 * layout.
 */
package com.jalmero.televzr.presentation.info.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentConnectionLogBinding;

public class ConnectionLogFragment extends Fragment {
    public static final int ABOUT_APP = 1;
    public static final int HOW_TO_USE = 2;
    private static final String CONNECTION_LOG = "CONNECTION_LOG";

    private FragmentConnectionLogBinding mBinding;
    private String what;

    /**
     * Keeping the text in the arguments rather than only in a field lets it survive when the
     * system recreates the fragment. A null text is stored as it is.
     */
    public static ConnectionLogFragment newInstance(String what) {
        Bundle args = new Bundle();
        args.putString(CONNECTION_LOG, what);
        ConnectionLogFragment fragment = new ConnectionLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This assumes the fragment was built through newInstance; if it was not, getArguments()
        // returns null and this line throws.
        what = getArguments().getString(CONNECTION_LOG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_connection_log, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.tvConnectionLog.setText(what);


        // Back goes through the activity, so the back stack entry added when the router stacked
        // this fragment gets popped.
        mBinding.ibBack.setOnClickListener(v -> getActivity().onBackPressed());

        mBinding.copyToClipBoard.setOnClickListener(v -> {
            // The same text shown on screen is copied as plain text with the label "Copied Text",
            // and a short toast confirms the copy.
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", what);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Copyed", Toast.LENGTH_SHORT).show();
        });

    }
}
