/*
 * Handles navigation inside and out of InfoActivity. It shows the profile screen, stacks detail
 * and connection-log fragments over it in the same container, gives the profile screen the
 * activity's Google API client, and leaves for ContentActivity. It implements the profile screen's
 * event delegate, so ProfileFragment's events arrive here.
 */
package com.jalmero.televzr.presentation.info;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseRouter;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.info.detail.ConnectionLogFragment;
import com.jalmero.televzr.presentation.info.detail.DetailFragment;
import com.jalmero.televzr.presentation.info.profile.ProfileContract;
import com.jalmero.televzr.presentation.info.profile.ProfileFragment;

import javax.inject.Inject;

public class InfoRouter extends BaseRouter implements ProfileContract.EventDelegate {

    private InfoActivity activity;
    private FragmentManager fragmentManager;

    @Inject
    InfoRouter(InfoActivity activity) {
        super(activity);
        this.activity = activity;
        // The support fragment manager is kept here for the two transactions that add screens on
        // top of the profile.
        fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public void loadContentScreen() {
        activity.startActivity(new Intent(activity, ContentActivity.class));
        // Because the activity finishes after starting ContentActivity, pressing back there does
        // not return to this screen.
        activity.finish();
    }

    void profileFragment(int profileID, int connectionID) {
        // Uses the base router's helper and tags the fragment with its simple class name.
        addFragment(R.id.container, ProfileFragment.newInstance(profileID, connectionID), ProfileFragment.class.getSimpleName());
    }

    @Override
    public void openDetailScreen(int what) {
        // The fragment is added rather than replaced, so the profile stays underneath and back
        // pops only the detail screen. commitAllowingStateLoss lets the commit run even after
        // state is saved.
        fragmentManager.beginTransaction()
                .addToBackStack(DetailFragment.class.getSimpleName())
                .add(R.id.container, DetailFragment.newInstance(what), DetailFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void openConnectionLogScreen(String what) {
        // Uses the same add-and-stack pattern, with the log text passed as the fragment's
        // argument.
        fragmentManager.beginTransaction()
                .addToBackStack(DetailFragment.class.getSimpleName())
                .add(R.id.container, ConnectionLogFragment.newInstance(what), ConnectionLogFragment.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public GoogleApiClient getGoogleApiClient() {
        return activity.getGoogleApiClient();
    }
}
