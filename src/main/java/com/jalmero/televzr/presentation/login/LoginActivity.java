package com.jalmero.televzr.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalmero.televzr.R;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.base.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Hosts the sign-in, category and video-type screens in R.id.loginContainer.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Saved by SignInPresenter once the Google account is received, before categories are picked.
     */
    private static final int SIGN_IN_STEP_ACCOUNT_RECEIVED = 1;

    @Inject
    LoginRouter mLoginRouter;

    @Inject
    SharedPreferencesInteractor mPreferencesInteractor;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // A restored activity keeps the fragment it had.
        if (savedInstanceState == null) {
            // A user who signed in but did not finish picking categories goes on from there.
            if (mPreferencesInteractor.getSignInStep() == SIGN_IN_STEP_ACCOUNT_RECEIVED) {
                mLoginRouter.navigateToChooseCategories();
            } else {
                mLoginRouter.navigateToLoginFragment();
            }
        }
    }
}
