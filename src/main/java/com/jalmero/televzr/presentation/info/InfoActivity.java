/*
 * Builds a GoogleApiClient with the Google sign-in API and the email scope, keeps it connected
 * from onStart to onStop, and on a fresh start asks InfoRouter to show the profile screen. The
 * flag and the origin for that screen come from the launching intent. getIntent writes them under
 * private keys, so callers must use it for onCreate to read them back, and a missing extra reads
 * as 0. Fragments reach the client through the package-private getGoogleApiClient.
 */
package com.jalmero.televzr.presentation.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.base.BaseActivity;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Hosts the profile screen and the detail and connection-log screens opened from it. Its
 * GoogleApiClient serves the profile's Google sign-in and sign-out.
 */
public class InfoActivity extends BaseActivity {

    private static final String EXTRA_FLAG = "com.jalmero.televzr.presentation.info.EXTRA_FLAG";
    private static final String EXTRA_FROM = "com.jalmero.televzr.presentation.info.EXTRA_FROM";

    @Inject
    InfoRouter mRouter;

    private GoogleApiClient mGoogleApiClient;

    /**
     * @param flag which profile view to reveal (ProfileFragment.OPEN_PROFILE, OPEN_SEND_EMAIL or
     *             OPEN_LOGIN_BUTTON)
     * @param from the screen it is opened from (ProfileFragment.FROM_VIDEO_SCREEN or
     *             FROM_DEVICES_SCREEN)
     */
    public static Intent getIntent(Context context, int flag, int from) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra(EXTRA_FLAG, flag);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so mRouter is set before any restored fragment
        // attaches and before the router is used below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Only a fresh start routes to the profile; a recreated activity keeps the fragments the
        // system restored.
        if (savedInstanceState == null) {
            mRouter.profileFragment(getIntent().getIntExtra(EXTRA_FLAG, 0), getIntent().getIntExtra(EXTRA_FROM, 0));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with disconnect in onStop, so the client is connected only while the activity is
        // started.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Returns the client built in onCreate; it is null before onCreate has run.
     */
    GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }
}
