/*
 * Inflates the Google sign-in screen with data binding and attaches itself to the presenter once
 * the view exists, detaching only in onDestroy. When the presenter calls showSignInGoogle, the
 * fragment builds options asking for an id token and an email and starts the Google sign-in
 * activity. The result comes back through onActivityResult, which hands the account task to the
 * presenter. Loading shows through the binding's progress bar and errors as short toasts.
 */
package com.jalmero.televzr.presentation.login.sign_in;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jalmero.televzr.R;
import com.jalmero.televzr.databinding.FragmentConnectGoogleBinding;
import com.jalmero.televzr.presentation.base.BaseFragment;

import javax.inject.Inject;

/**
 * First login screen: Google sign-in or skip. The layout sends both clicks to the presenter.
 */
public class SignInFragment extends BaseFragment implements SignInContract.View {

    /**
     * Request code linking the Google sign-in intent to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 1002;

    /**
     * OAuth client id of the backend, for the id token the presenter exchanges.
     */
    private static final String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID";

    @Inject
    SignInContract.Presenter mPresenter;

    /**
     * Set in onCreateView; the view methods read it, so the presenter must not call them before
     * the view is inflated.
     */
    private FragmentConnectGoogleBinding mBinding;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_connect_google, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);
        mBinding.setPresenter(mPresenter);
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Guards a layout variant without the progress bar, where the generated binding field is
        // null.
        if (mBinding.progressBar != null) {
            mBinding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSignInGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(WEB_CLIENT_ID)
                .requestEmail()
                .build();
        // A new client is built on each call, and RC_SIGN_IN ties the returned result to
        // onActivityResult below.
        startActivityForResult(GoogleSignIn.getClient(getActivity(), gso).getSignInIntent(), RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed sign-in comes back as a failed task, which the presenter
            // reports.
            mPresenter.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public void showError(int error) {
        // error is a string resource id, as the int overload of makeText takes.
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
