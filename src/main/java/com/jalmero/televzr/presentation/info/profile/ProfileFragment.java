/*
 * Hosts the profile and sign-in screen and relays user actions and presenter callbacks between the
 * bound layouts and ProfilePresenter. newInstance stores the layout to reveal and the originating
 * screen as arguments. onCreate reads them back, onCreateView shows the matching sub-layout and
 * binds WebSocketService, and onViewCreated attaches the presenter and wires three preference
 * switches. Sign-in goes from signInClicked through startActivityForResult to onActivityResult,
 * which fetches an OAuth token on a worker thread and hands the result to the presenter on the UI
 * thread. The presenter later calls setUser, setSuccessSentEmail, subscribe, logOut and
 * showLoading to update the binding and the socket service.
 */
package com.jalmero.televzr.presentation.info.profile;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.databinding.FragmentProfileBinding;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.presentation.service.WebSocketService;
import com.jalmero.televzr.utils.AnimationUtils;
import com.jalmero.televzr.utils.CircleTransform;
import com.jalmero.televzr.utils.ConnectionUtils;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;

import javax.inject.Inject;

public class ProfileFragment extends Fragment implements ProfileContract.View {


    /**
     * Space-separated scope list with the oauth2: prefix, the form GoogleAuthUtil.getToken takes
     * to request one token that covers all three scopes.
     */
    private static final String SCOPES = "oauth2:https://www.googleapis.com/auth/plus.me" + " "
            + "https://www.googleapis.com/auth/userinfo.profile" + " "
            + "https://www.googleapis.com/auth/userinfo.email";

    private static final String EMAIL_SCOPE = "https://www.googleapis.com/auth/userinfo.email";
    private static final String G_PLUS_SCOPE = "oauth2:https://www.googleapis.com/auth/plus.me";
    private static final String USERINFO_SCOPE = "https://www.googleapis.com/auth/userinfo.profile";

    /**
     * Request code that ties the startActivityForResult call in signInClicked to the matching
     * branch in onActivityResult.
     */
    private static final int SIGN_IN = 1001;
    private static final String FROM = "from";

    /**
     * Values for whatViewReveal. They choose the sub-layout that onCreateView reveals and the
     * analytics labels that are sent, and the presenter compares against them as well.
     */
    public static final int OPEN_PROFILE = 0;
    public static final int OPEN_SEND_EMAIL = 1;
    public static final int OPEN_LOGIN_BUTTON = 2;
    private static final String WHAT_VIEW_TO_REVEAL = "WHAT_VIEW_TO_REVEAL";

    /**
     * Values for mFrom. Only FROM_VIDEO_SCREEN is tested, so any other value produces the devices
     * labels.
     */
    public static final int FROM_VIDEO_SCREEN = 0;
    public static final int FROM_DEVICES_SCREEN = 1;
    /**
     * Set to 1 in signInClicked; onActivityResult sends the google_auth complete event only when
     * it holds 1.
     */
    private int mSignInFromBanner;

    private FragmentProfileBinding mBinding;
    private int mWhatViewReveal;
    private int mFrom;
    private ValueAnimator animatorPhone;
    private ValueAnimator animatorNotebook;
    /**
     * Assigned in onServiceConnected; subscribe and logOut call it directly.
     */
    WebSocketService mWebSocketService;
    /**
     * True between onServiceConnected and onServiceDisconnected.
     */
    boolean mIsBounded;

    @Inject
    ProfilePresenter mPresenter;
    /**
     * Binds WebSocketService as a local service: the binder is cast to WebSocketBinder to get the
     * service instance itself.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            WebSocketService.WebSocketBinder mLocalBinder = (WebSocketService.WebSocketBinder) binder;
            mWebSocketService = mLocalBinder.getService();
            mIsBounded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mIsBounded = false;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach sets mPresenter before onCreateView hands it to the bindings.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be built through newInstance. A
        // missing key reads as 0, which means OPEN_PROFILE and FROM_VIDEO_SCREEN.
        mWhatViewReveal = getArguments().getInt(WHAT_VIEW_TO_REVEAL);
        mFrom = getArguments().getInt(FROM);
    }

    /**
     * Keeping both values in arguments rather than fields lets them survive when the framework
     * recreates the fragment.
     */
    public static ProfileFragment newInstance(int whatViewReveal, int from) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(WHAT_VIEW_TO_REVEAL, whatViewReveal);
        arguments.putInt(FROM, from);
        profileFragment.setArguments(arguments);
        return profileFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // OPEN_PROFILE shows only the base layout. The other two values make one included view
        // visible and set the presenter as its click handler, and an unknown value behaves like
        // OPEN_PROFILE.
        switch (mWhatViewReveal) {
            case OPEN_PROFILE:
                break;
            case OPEN_SEND_EMAIL:
                mBinding.vConnectSendEmail.llSendEmail.setVisibility(View.VISIBLE);
                mBinding.vConnectSendEmail.setEvent(mPresenter);
                break;
            case OPEN_LOGIN_BUTTON:
                mBinding.vConnectLoginButton.cViewWithLoginButton.setVisibility(View.VISIBLE);
                mBinding.vConnectLoginButton.setEvent(mPresenter);
                break;
        }
        // This binding is paired with unbindService in onDestroy. BIND_AUTO_CREATE creates the
        // service if it does not exist yet.
        Intent intent = new Intent(getActivity(), WebSocketService.class);
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching starts the presenter's stored-user load, which calls setUser. That call writes
        // to mBinding, so the binding must already exist.
        mPresenter.attachView(this);
        mBinding.setEvent(mPresenter);
        // Switch states are read synchronously from preferences. Play-in-background passes an
        // explicit default of false, while the other two use the single-argument lookup.
        mBinding.sPushNotifications.setChecked(mPresenter.isSwitchCheched("PUSH_NOTIFICATION"));
        mBinding.sUseCellularData.setChecked(mPresenter.isSwitchCheched("USE_CELLULAR_DATA"));
        mBinding.sPlayInBackground.setChecked(mPresenter.isSwitchCheched("PLAY_IN_BACKGROUND", false));
        // Click listeners fire only on user taps, not on the setChecked calls above, so only user
        // changes are written back to preferences.
        mBinding.sPushNotifications.setOnClickListener(pushView -> mPresenter.setSwitchCheched(
                "PUSH_NOTIFICATION", mBinding.sPushNotifications.isChecked()));
        mBinding.sUseCellularData.setOnClickListener(cellularView -> mPresenter.setSwitchCheched(
                "USE_CELLULAR_DATA", mBinding.sUseCellularData.isChecked()));
        mBinding.sPlayInBackground.setOnClickListener(backgroundView -> mPresenter.setSwitchCheched(
                "PLAY_IN_BACKGROUND", mBinding.sPlayInBackground.isChecked()));
    }


    @Override
    public void onStart() {
        super.onStart();
        // The rotating phone and notebook animation runs only for the login-button layout, from
        // onStart until onStop.
        if(mWhatViewReveal == OPEN_LOGIN_BUTTON) {
            animatorPhone = AnimationUtils.rotatePhone(mBinding.vConnectLoginButton.imageCircle, mBinding.vConnectLoginButton.imagePhone);
            animatorNotebook = AnimationUtils.rotateNotebook(mBinding.vConnectLoginButton.imageCircle, mBinding.vConnectLoginButton.imageNotebook);
            animatorPhone.start();
            animatorNotebook.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both animators are nulled so the next onStart creates fresh ones. For other layouts they
        // stay null and this block is skipped.
        if(animatorPhone!=null && animatorNotebook!=null) {
            animatorPhone.cancel();
            animatorNotebook.cancel();
            animatorNotebook = null;
            animatorPhone = null;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the sign-in request is processed here.
        if (requestCode == SIGN_IN && resultCode == Activity.RESULT_OK) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // The application context and activity are captured on the UI thread, so the worker
            // never calls getContext or getActivity.
            final Context appContext = getContext().getApplicationContext();
            final Activity activity = getActivity();
            // Fetching the token blocks, so it runs off the main thread
            new Thread(() -> {
                try {
                    // A missing result, sign-in account or Android account ends the worker without
                    // calling the presenter.
                    if (result == null || result.getSignInAccount() == null || result.getSignInAccount().getAccount() == null) {
                        return;
                    }
                    final String token = GoogleAuthUtil.getToken(appContext, result.getSignInAccount().getAccount(), SCOPES);
                    // Only the presenter call is posted back to the UI thread; the analytics calls
                    // below run on the worker.
                    activity.runOnUiThread(() -> mPresenter.handleSignInResult(result, token, mWhatViewReveal));
                    if(mSignInFromBanner == 1) {
                        mPresenter.sendAnalytics("auth", "google_auth", "complete");
                    }
                    if(mWhatViewReveal == OPEN_LOGIN_BUTTON) {
                        // Both trackers receive the same label.
                        mPresenter.sendAnalytics("sync", "authorization" ,mFrom == FROM_VIDEO_SCREEN? "banner_success" : "devices_success");
                        mPresenter.sendAmplitudeAnalytics("sync", "authorization_success", mFrom == FROM_VIDEO_SCREEN? "banner_success" : "devices_success");
                    }
                    else if(mWhatViewReveal == OPEN_PROFILE) {
                        mPresenter.sendAnalytics("sync", "authorization" ,"profile_success");
                        mPresenter.sendAmplitudeAnalytics("sync", "authorization_success", "profile_success");
                    }
                } catch (GoogleAuthException | IOException e) {
                    // On a token error the stack trace is printed and handleSignInResult is not
                    // called.
                    e.printStackTrace();
                }
            }).start();
        }
        else if (requestCode == SIGN_IN && !ConnectionUtils.isConnectionAvailable(getContext())) {
            Toast.makeText(getContext(), getString(R.string.please_enable_internet), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        // Reverses onViewCreated and onCreateView: the presenter drops its managed subscriptions,
        // then the socket service is unbound.
        mPresenter.detachView();
        getActivity().unbindService(mConnection);
        super.onDestroy();
    }

    @Override
    public void signInClicked(int whatViewReveal) {
        // Marks that sign-in started from this fragment, so a later successful result also sends
        // the completion event.
        mSignInFromBanner = 1;
        // This checks the argument, while the branches below check the fragment's own
        // mWhatViewReveal.
        if(whatViewReveal == OPEN_SEND_EMAIL) {
            mPresenter.sendAnalytics("auth", "google_auth", "sign_in_click");
        }
        if(mWhatViewReveal == OPEN_LOGIN_BUTTON) {
            mPresenter.sendAnalytics("sync", "authorization" ,mFrom == FROM_VIDEO_SCREEN? "banner_click" : "devices_click");
            mPresenter.sendAmplitudeAnalytics("sync", "authorization_click", mFrom == FROM_VIDEO_SCREEN? "banner_click" : "devices_click");
        }
        else if(mWhatViewReveal == OPEN_PROFILE) {
            mPresenter.sendAnalytics("sync", "authorization" ,"profile_click");
            mPresenter.sendAmplitudeAnalytics("sync", "authorization_click", "profile_click");
        }
        // Launches the sign-in activity with the host's GoogleApiClient; the outcome arrives in
        // onActivityResult under SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mPresenter.getGoogleApiClient());
        startActivityForResult(signInIntent, SIGN_IN);
    }


    @Override
    public void setUser(User user) {
        // The binding receives the user first, including the null that the presenter sends after a
        // failed load.
        mBinding.setUser(user);
        switch (mWhatViewReveal) {
            case OPEN_SEND_EMAIL:
                break;
            case OPEN_PROFILE:
                // The presenter stores an empty string when the account has no photo, so this
                // check skips the load. Glide shows the default icon while loading and on error.
                if (user != null && !user.getPicture().isEmpty()) {
                    Glide.with(getContext()).load(user.getPicture())
                            .transform(new CircleTransform(getContext()))
                            .placeholder(R.drawable.default_user_icon)
                            .error(R.drawable.default_user_icon)
                            .into(mBinding.ivUserIcon);
                }
                break;
            case OPEN_LOGIN_BUTTON:
                // Once an email is known, the login-button view is replaced by the send-email
                // view.
                if(user != null && !user.getEmail().isEmpty()) {
                    mBinding.vConnectSendEmail.llSendEmail.setVisibility(View.VISIBLE);
                    mBinding.vConnectLoginButton.cViewWithLoginButton.setVisibility(View.GONE);
                    break;
                }
        }
        // For every layout, a known email fills the send-email view and sets its click handler,
        // even while that view is hidden, as in the profile layout.
        if (user != null && !user.getEmail().isEmpty()) {
            mBinding.vConnectSendEmail.setEvent(mPresenter);
            mBinding.vConnectSendEmail.email.setText(user.getEmail());
        }
    }

    @Override
    public void setSuccessSentEmail(String email) {
        // Switches to the send-email view with the given address and hides the login-button view,
        // whichever layout was revealed.
        mBinding.vConnectSendEmail.llSendEmail.setVisibility(View.VISIBLE);
        mBinding.vConnectLoginButton.cViewWithLoginButton.setVisibility(View.GONE);
        mBinding.vConnectSendEmail.email.setText(email);
        mBinding.vConnectSendEmail.setEvent(mPresenter);
    }

    @Override
    public void sendAnaliticsButtonClick() {
        // The auth event is always sent. The sync event depends on the layout, and the
        // login-button and send-email layouts share the banner label.
        mPresenter.sendAnalytics("auth", "google_auth", "nice_sent_desktop_link");
        if(mWhatViewReveal == OPEN_LOGIN_BUTTON || mWhatViewReveal == OPEN_SEND_EMAIL) {
            mPresenter.sendAnalytics("sync", "banner_email_sent", "got-it");
            mPresenter.sendAmplitudeAnalytics("sync", "banner_email_sent", "true");
        }
        else if(mWhatViewReveal == OPEN_PROFILE) {
            mPresenter.sendAnalytics("sync", "profile_email_sent", "got-it");
            mPresenter.sendAmplitudeAnalytics("sync", "profile_email_sent", "true");
        }
    }

    @Override
    public void logOut() {
        // The binding and icon are reset inside the sign-out callback, while the socket
        // unsubscription below runs at once without waiting for it.
        Auth.GoogleSignInApi.signOut(mPresenter.getGoogleApiClient()).setResultCallback(status -> {
            mBinding.setUser(null);
            Glide.with(getContext())
                    .load(R.drawable.default_user_icon)
                    .error(R.drawable.default_user_icon)
                    .into(mBinding.ivUserIcon);
        });
        mWebSocketService.unSubscribeFromSocket();
    }

    @Override
    public void goBack() {
        // In the profile layout an open send-email view is closed first. Example: with it visible,
        // the first back press hides it and the second leaves through the activity.
        if(mWhatViewReveal == OPEN_PROFILE && mBinding.vConnectSendEmail.llSendEmail.getVisibility() == View.VISIBLE) {
            mBinding.vConnectSendEmail.llSendEmail.setVisibility(View.GONE);
        }
        else {
            getActivity().onBackPressed();
        }
    }


    @Override
    public void subscribe() {
        // Called by the presenter after a sign-in's categories are saved; it needs the service
        // connection from onCreateView.
        mWebSocketService.subscribeToSocket();
    }

    @Override
    public void startDownloadingService() {
        // Called by the presenter's logOut when isCancelAllDownloading returns true.
        getActivity().startService(DownloadingService.getIntent(getContext()));
    }

    @Override
    public void sendGoogleAuthAnaliticsButtonClick() {
        mPresenter.sendAnalytics("auth", "google_auth", "close");
    }

    @Override
    public void showLoading(boolean show) {
        // Driven by the presenter's doOnSubscribe and doFinally around the auth and
        // category-saving calls.
        mBinding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
