/*
 * Moves between the screens of the login flow. It swaps the sign-in and category-choice fragments
 * into the login container and, at the end of the flow, starts the content activity and closes the
 * login activity. It implements the router interfaces of the sign-in, choose-categories and
 * video-type contracts. It keeps the LoginActivity for BaseRouter's fragment replacement and for
 * starting activities.
 */
package com.jalmero.televzr.presentation.login;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesContract;
import com.jalmero.televzr.presentation.login.categories.ChooseCategoriesFragment;
import com.jalmero.televzr.presentation.login.sign_in.SignInContract;
import com.jalmero.televzr.presentation.login.sign_in.SignInFragment;
import com.jalmero.televzr.presentation.login.video_type.VideoTypeContract;

import javax.inject.Inject;

public class LoginRouter extends BaseRouter implements SignInContract.Router, ChooseCategoriesContract.Router, VideoTypeContract.Router {

    /**
     * The same activity given to BaseRouter; kept here so startActivity and finish can be called
     * on it.
     */
    private LoginActivity mActivity;

    @Inject
    LoginRouter(LoginActivity activity) {
        super(activity);
        mActivity = activity;
    }

    void navigateToLoginFragment() {
        // The fragment's simple class name is used as its tag, so a screen always carries the same
        // tag.
        replaceFragment(R.id.loginContainer, SignInFragment.newInstance(), SignInFragment.class.getSimpleName());
    }

    @Override
    public void navigateToChooseCategories() {
        replaceFragment(R.id.loginContainer, ChooseCategoriesFragment.newInstance(), ChooseCategoriesFragment.class.getSimpleName());
    }

    @Override
    public void navigateToMainActivity() {
        mActivity.startActivity(ContentActivity.newIntent(mActivity, null));
        // Finishing right after startActivity removes the login activity from the task, so Back
        // from the content screen does not return to login.
        mActivity.finish();
    }
}
