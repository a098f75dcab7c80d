/*
 * Runs the sign-in screen flow. onSkipClick goes straight to choosing categories, and
 * onSignInClick asks the view to start Google sign-in. When handleSignInResult gets an account,
 * the chain continues as auth (backend authorization with the ID token), then saveUser (stores the
 * profile), then loadUserCategories, which routes to the main screen or to category selection.
 * Each step starts the next from its success callback, and all subscriptions share
 * mCompositeDisposable, which detachView disposes. Callbacks use mView without a null check, so
 * they assume a view is attached.
 */
package com.jalmero.televzr.presentation.login.sign_in;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.domain.auth.AuthInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.Logger;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SignInPresenter implements SignInContract.Presenter {
    private static final String LOG_TAG = SignInPresenter.class.getSimpleName();

    private final SignInContract.Router mRouter;
    private final AuthInteractor mAuthInteractor;
    private final MediaInteractor mMediaInteractor;
    private final SharedPreferencesInteractor mPreferencesInteractor;
    private final TelevzrAnalytics mTelevzrAnalytics;
    /**
     * Created once in the constructor. After detachView disposes it, RxJava disposes any later
     * additions at once, so the flow cannot restart on this instance.
     */
    private final CompositeDisposable mCompositeDisposable;

    /**
     * Set by attachView and cleared by detachView.
     */
    private SignInContract.View mView;

    @Inject
    SignInPresenter(SignInContract.Router router,
                    AuthInteractor authInteractor,
                    MediaInteractor mediaInteractor,
                    SharedPreferencesInteractor preferencesInteractor,
                    TelevzrAnalytics televzrAnalytics) {
        mRouter = router;
        mAuthInteractor = authInteractor;
        mMediaInteractor = mediaInteractor;
        mPreferencesInteractor = preferencesInteractor;
        mCompositeDisposable = new CompositeDisposable();
        mTelevzrAnalytics = televzrAnalytics;
    }

    @Override
    public void attachView(SignInContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mCompositeDisposable.dispose();
        mView = null;
    }

    @Override
    public void onSkipClick() {
        // The same event goes to both analytics calls with identical category, action and label.
        mTelevzrAnalytics.sendEventsAnalytics("sync", "authorization", "firstrun_screen_skip");
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "authorization", "firstrun_screen_skip");
        mRouter.navigateToChooseCategories();
    }

    @Override
    public void onSignInClick() {
        mTelevzrAnalytics.sendEventsAnalytics("sync", "authorization", "firstrun_screen_click");
        mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "authorization", "firstrun_screen_click");
        mView.showSignInGoogle();
    }

    @Override
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows the task's failure as ApiException, so every sign-in failure
            // lands in the catch block below.
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);
            Logger.logDebug(LOG_TAG, "signInToken received");
            auth(acct);
            // This runs once auth has subscribed and does not depend on the backend result, so
            // state 1 is saved even if authorization later fails.
            mPreferencesInteractor.saveSignInState(1);
        } catch (ApiException e) {
            Logger.logDebug(LOG_TAG, "signInResult:failed code=" + e.getStatusCode());
            mView.showError(R.string.something_went_wrong);
        }
    }

    private void auth(GoogleSignInAccount acct) {
        // Shows loading on subscribe. On success loading stays on and saveUser continues the
        // chain; only the error branch hides it here.
        mCompositeDisposable.add(mAuthInteractor.authWithGoogle(acct.getIdToken())
                .doOnSubscribe(disposable -> mView.showLoading(true))
                .subscribe(() -> saveUser(acct),
                        throwable -> {
                            Logger.logError(LOG_TAG, throwable.getMessage(), throwable);
                            mView.showLoading(false);
                            mView.showError(R.string.something_went_wrong);
                        })
        );
    }

    /**
     * doFinally hides loading after success, error or disposal, ending the indicator that auth
     * turned on.
     */
    private void loadUserCategories() {
        mCompositeDisposable.add(mMediaInteractor.getUserCategories()
                .doOnSubscribe(disposable -> mView.showLoading(true))
                .doFinally(() -> mView.showLoading(false))
                .subscribe(result -> {
                            mTelevzrAnalytics.sendEventsAnalytics("sync", "authorization", "firstrun_screen_success");
                            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("sync", "authorization", "firstrun_screen_success");
                            // Users without saved categories still have to pick them
                            if (result.isEmpty())
                                mRouter.navigateToChooseCategories();
                            else {
                                // State 2 is saved only when the user already has categories, just
                                // before navigating to the main screen.
                                mPreferencesInteractor.saveSignInState(2);
                                mRouter.navigateToMainActivity();
                            }
                        },
                        throwable -> {
                            Logger.logError(LOG_TAG, throwable.getMessage(), throwable);
                            mView.showError(R.string.something_went_wrong);
                        })
        );
    }

    /**
     * Copies the Google account fields into a User. A missing photo URL becomes an empty string
     * instead of null.
     */
    private void saveUser(GoogleSignInAccount acct) {
        User user = new User();
        user.setId(acct.getId());
        user.setName(acct.getDisplayName());
        user.setToken(acct.getIdToken());
        user.setEmail(acct.getEmail());
        user.setPicture(acct.getPhotoUrl() == null ? "" : acct.getPhotoUrl().toString());
        // Each item emitted by saveUser starts loadUserCategories. Errors and completion go to the
        // EmptyAction handlers, so a failed save shows no error.
        RxUtils.manage(this, mPreferencesInteractor.saveUser(user)
                .subscribe(us -> loadUserCategories(), EmptyAction.ERROR, EmptyAction.COMPLETE));
    }
}
