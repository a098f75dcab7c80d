/*
 * Coordinates the profile screen. It reacts to clicks from the bound layouts, reads and writes
 * preferences, and drives sign-in, log-out and the send-email link through the injected
 * interactors. Sign-in runs handleSignInResult, then auth, then saveUser, then saveUserCategories,
 * and each step starts only after the previous Rx call succeeds. It ends with the view showing the
 * user, the socket subscribed and an email request sent. Subscriptions passed to RxUtils.manage
 * under this presenter are disposed together by detachView.
 */
package com.jalmero.televzr.presentation.info.profile;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.domain.auth.AuthInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.log.GetLogsInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.domain.websocket.WebSocketInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.Logger;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProfilePresenter implements BasePresenter<ProfileContract.View>, ProfileContract.EventListener {
    private static final String LOG_TAG = ProfilePresenter.class.getSimpleName();
    private ProfileContract.EventDelegate mEventDelegate;
    private ProfileContract.View mView;
    private WebSocketInteractor mWebSocketInteractor;
    private SharedPreferencesInteractor mSharedPreferencesInteractor;
    private TelevzrAnalytics mTelevzrAnalytics;
    private DataBaseInteractor mDataBaseInteractor;
    private GetLogsInteractor getLogsInteractor;
    private AuthInteractor mAuthInteractor;
    private MediaInteractor mMediaInteractor;

    @Inject
    ProfilePresenter(ProfileContract.EventDelegate eventDelegate, WebSocketInteractor webSocketInteractor,
                     DataBaseInteractor dataBaseInteractor, TelevzrAnalytics televzrAnalytics, SharedPreferencesInteractor sharedPreferencesInteractor,
                     GetLogsInteractor getLogsInteractor,  AuthInteractor authInteractor, MediaInteractor mediaInteractor) {
        mEventDelegate = eventDelegate;
        mWebSocketInteractor = webSocketInteractor;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
        mTelevzrAnalytics = televzrAnalytics;
        mDataBaseInteractor = dataBaseInteractor;
        this.getLogsInteractor = getLogsInteractor;
        mAuthInteractor = authInteractor;
        mMediaInteractor = mediaInteractor;
    }

    @Override
    public void attachView(ProfileContract.View view) {
        // The stored user is loaded on attach. A load error is reported as a null user, and an
        // empty result calls nothing on the view.
        mView = view;
        RxUtils.manage(this, mSharedPreferencesInteractor.getUser()
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(
                        user -> mView.setUser(user),
                        throwable -> mView.setUser(null),
                        EmptyAction.COMPLETE));
    }

    @Override
    public void detachView() {
        // Disposes the subscriptions registered through RxUtils.manage with this presenter; calls
        // that were not passed to manage keep running.
        RxUtils.unsubscribe(this);
    }

    @Override
    public void onSignInClick(int whatViewReveal) {
        mView.signInClicked(whatViewReveal);
    }

    @Override
    public void logOut() {
        // The view's sign-out runs whether clearing the stored user succeeds or fails. An empty
        // completion skips mView.logOut.
        RxUtils.manage(this, mSharedPreferencesInteractor.saveUser(null)
                .compose(RxSchedulers.applySchedulersMaybe())
                .subscribe(
                        user -> {
                            mView.logOut();
                        },
                        throwable -> {
                            mView.logOut();
                        },
                        EmptyAction.COMPLETE
                ));
        // Sets the USER_LOG_OUT_UPDATE_CONTENTS flag. This call and the next one are not managed,
        // so detachView does not cancel them.
        mSharedPreferencesInteractor.setBooleanActionByKey("USER_LOG_OUT_UPDATE_CONTENTS", true)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        mDataBaseInteractor.isCancelAllDownloading()
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(aBoolean -> {
                    // Only a true result restarts DownloadingService through the view.
                    if(aBoolean) {
                        mView.startDownloadingService();
                    }
                }, EmptyAction.ERROR);
    }

    @Override
    public void onBackClick() {
        mView.goBack();
    }

    @Override
    public void onAboutClick() {
        // onAboutClick and onHowToUseClick differ only in the code they pass to the delegate.
        mEventDelegate.openDetailScreen(1);
    }

    @Override
    public void onHowToUseClick() {
        mEventDelegate.openDetailScreen(2);
    }

    @Override
    public void goBack(int whatViewReveal) {
        // Every layout other than OPEN_SEND_EMAIL reports the Google-auth close event instead.
        if(whatViewReveal == ProfileFragment.OPEN_SEND_EMAIL) {
            mView.sendAnaliticsButtonClick();
        }
        else {
            mView.sendGoogleAuthAnaliticsButtonClick();
        }
        mView.goBack();
    }

    @Override
    public void connectionLog() {
        // Reads logs with the argument 200 on the computation scheduler and hands the resulting
        // string to the delegate on the main thread; errors are dropped.
        RxUtils.manage(this, getLogsInteractor.asSingle(200)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mEventDelegate.openConnectionLogScreen(s), EmptyAction.ERROR));
    }

    void handleSignInResult(GoogleSignInResult result, String token, int whatViewReveal) {
        // Called on the UI thread from ProfileFragment.onActivityResult with the token already
        // fetched; an unsuccessful result stops here.
        if (result.isSuccess()) {
            final GoogleSignInAccount acct = result.getSignInAccount();
            auth(acct, token, whatViewReveal);
        }
    }

    private void auth(final GoogleSignInAccount account, String token, int whatViewReveal) {
        // The account's ID token goes to authWithGoogle, and the OAuth token is only passed
        // through to saveUser. doFinally hides the loading indicator on success, error or
        // disposal. On error only a log entry is written and no user is saved.
        RxUtils.manage(
                this,
                mAuthInteractor.authWithGoogle(account.getIdToken())
                        .doOnSubscribe(d -> mView.showLoading(true))
                        .doFinally(() -> mView.showLoading(false))
                        .subscribe(() -> {saveUser(account, token, whatViewReveal);}, (e) -> Logger.logError(LOG_TAG, e.getMessage(), e)));
    }

    private void saveUserCategories(User user, int whatViewReveal) {
        // Runs once the user is stored. The loading indicator again brackets the call, and the
        // view is updated only after the categories are saved.
        RxUtils.manage(
                this,
                mMediaInteractor.saveUserCategoriesFromLocal()
                        .doOnSubscribe(d -> mView.showLoading(true))
                        .doFinally(() -> mView.showLoading(false))
                        .subscribe(() -> {
                            mView.setUser(user);
                            mView.subscribe();
                            // user.getToken() is the OAuth token set in saveUser, not the ID token
                            // used in auth. The installation ID is read with blockingGet inside
                            // this callback, and this inner subscription is not managed.
                            mWebSocketInteractor.sendEmail("https://desktop.app.example/send_email.php?type=android_link_to_desktop&token=google:" + user.getToken() + "&uid=" + mSharedPreferencesInteractor.getActionByKey("INSTALLATION_ID").blockingGet())
                                    .compose(RxSchedulers.applySchedulersSingle())
                                    .subscribe(
                                            aBoolean -> {
                                                if (aBoolean) {
                                                    // Only the profile layout updates the view;
                                                    // OPEN_SEND_EMAIL sends no event.
                                                    if(whatViewReveal == ProfileFragment.OPEN_LOGIN_BUTTON) {
                                                        mTelevzrAnalytics.sendEventsAnalytics("sync", "banner_email_sent", "true");
                                                        mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "banner_email_sent", "true");
                                                    }
                                                    else if(whatViewReveal == ProfileFragment.OPEN_PROFILE) {
                                                        mTelevzrAnalytics.sendEventsAnalytics("sync", "profile_email_sent", "true");
                                                        mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "profile_email_sent", "true");
                                                        if(mView != null) {
                                                            mView.setSuccessSentEmail(user.getEmail());
                                                        }
                                                    }
                                                }
                                            },
                                            EmptyAction.ERROR
                                    );
                        }, (e) -> Logger.logError(LOG_TAG, e.getMessage(), e)));
    }

    private void saveUser(final GoogleSignInAccount acct, String token, int whatViewReveal) {
        // A null account ends the flow without any callback.
        if(acct!=null) {
            final User user = new User();
            user.setId(acct.getId());
            user.setName(acct.getDisplayName());
            user.setToken(token);
            user.setEmail(acct.getEmail());
            // A missing photo URL becomes an empty string, which ProfileFragment.setUser checks
            // before loading an image.
            user.setPicture(acct.getPhotoUrl() == null ? "" : acct.getPhotoUrl().toString());
            RxUtils.manage(this, mSharedPreferencesInteractor.saveUser(user)
                    .compose(RxSchedulers.applySchedulersMaybe())
                    .subscribe(
                            us -> {
                                // The user emitted by the save is the one passed on to
                                // saveUserCategories.
                                saveUserCategories(us, whatViewReveal);
                            },
                            EmptyAction.ERROR,
                            EmptyAction.COMPLETE
                    ));
        }
    }
    /**
     * Pass-throughs that let the fragment send analytics without holding TelevzrAnalytics.
     */
    void sendAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendEventsAnalytics(category, action, label);
    }

    void sendAmplitudeAnalytics(String category, String action, String label) {
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics(category, action, label);
    }

    /**
     * ProfileFragment uses this client for both sign-in and sign-out.
     */
    GoogleApiClient getGoogleApiClient() {
        return mEventDelegate.getGoogleApiClient();
    }

    /**
     * Both overloads block the calling thread until the preference is read; ProfileFragment calls
     * them in onViewCreated.
     */
    boolean isSwitchCheched(String action) {
        return mSharedPreferencesInteractor.getBooleanActionByKey(action).blockingGet();
    }

    boolean isSwitchCheched(String action, boolean defValue) {
        return mSharedPreferencesInteractor.getBooleanActionByKey(action, defValue).blockingGet();
    }

    void setSwitchCheched(String action, boolean checked) {
        // The write is fire-and-forget: errors go to EmptyAction.ERROR, and the subscription is
        // not managed.
        mSharedPreferencesInteractor.setBooleanActionByKey(action, checked)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }
}
