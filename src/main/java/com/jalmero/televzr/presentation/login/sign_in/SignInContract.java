/*
 * Defines the sign-in screen's contract: what the view can display, where the router can navigate,
 * and what user actions and results the presenter handles.
 */
package com.jalmero.televzr.presentation.login.sign_in;

import android.support.annotation.StringRes;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.jalmero.televzr.presentation.base.BasePresenter;

public interface SignInContract {
    interface View {
        void showLoading(boolean isLoading);

        void showSignInGoogle();

        /**
         * Takes a string resource id rather than text.
         */
        void showError(@StringRes int error);
    }

    interface Router {
        void navigateToMainActivity();

        void navigateToChooseCategories();
    }

    interface Presenter extends BasePresenter<View> {
        void onSkipClick();

        void onSignInClick();

        /**
         * Receives the finished Google sign-in task; any failure is read from the task itself.
         */
        void handleSignInResult(Task<GoogleSignInAccount> completedTask);
    }
}
