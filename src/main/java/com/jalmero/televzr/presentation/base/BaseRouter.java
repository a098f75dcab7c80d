/*
 * Holds the activity given at construction and runs one add or replace transaction per call. Each
 * transaction is committed with commit(), which is asynchronous, so the fragment is not yet
 * attached when the method returns.
 */
package com.jalmero.televzr.presentation.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

/**
 * Fragment transactions on the activity's support FragmentManager, shared by the routers.
 */
public abstract class BaseRouter {

    private final BaseActivity mActivity;

    protected BaseRouter(BaseActivity activity) {
        mActivity = activity;
    }

    protected void addFragment(@IdRes int containerId, Fragment fragment, String tag) {
        // commit() throws IllegalStateException if it runs after the activity has saved its state.
        mActivity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tag)
                .commit();
    }

    /**
     * replace removes every fragment in that container before adding the new one, while
     * addFragment leaves existing ones in place.
     */
    protected void replaceFragment(@IdRes int containerId, Fragment fragment, String tag) {
        mActivity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }
}
