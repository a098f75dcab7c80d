/*
 * Splash screen that decides where the app goes next. On each start it schedules two timers: at
 * 1.5 s it switches to the second splash fragment, and at 3 s it opens a Branch deep-link session;
 * it also requests remote settings. The session's parameters can sign the user in by quick code,
 * store an installation id, or download, parse and save a content item. Every outcome ends in
 * goNextActivity, which stores an analytics id, may toggle log access from a touch counter, and
 * then opens either the content or the login screen.
 */
package com.jalmero.televzr.presentation.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalmero.televzr.App;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.branch.BranchResponseInit;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.network.RetrofitManager;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.permission.FileReadWritePermissionInteractor;
import com.jalmero.televzr.domain.settings.SettingsInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.base.BaseActivity;
import com.jalmero.televzr.utils.ConnectionUtils;
import com.jalmero.televzr.utils.CreateContentItemUtils;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.VideoLinkUtils;

import dagger.android.AndroidInjection;

import io.branch.referral.Branch;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

  /**
   * Marker values for the aiid. goNextActivity replaces either marker with the first-launch
   * timestamp, and a stored aiid equal to either marker counts as not yet set.
   */
  public static final String FROM_BRANCH = "100";
  public static final String NOT_FROM_BRANCH = "101";
  @Inject RetrofitManager mRetrofitManager;
  @Inject DataBaseInteractor mDataBaseInteractor;
  @Inject FileReadWritePermissionInteractor mFileReadWritePermissionInteractor;
  @Inject SplashRouter mRouter;
  @Inject SharedPreferencesInteractor mSharedPreferencesInteractor;
  @Inject SettingsInteractor mSettingsInteractor;
  @Inject TelevzrAnalytics mTelevzrAnalytics;
  /**
   * Counts two-finger lifts seen before navigation. When goNextActivity runs with a count above 2,
   * it flips LOG_ACCESS; for example, three two-finger taps during the splash give 3.
   */
  private int mTurnLogsByTripleDoubleClick;
  /**
   * Holds only the two timers. The settings request is not added here, so onStop does not cancel
   * it.
   */
  private final CompositeDisposable mTimerDisposables = new CompositeDisposable();

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the @Inject fields are filled before the base class
    // or any restored fragments use them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    final int action = ev.getAction();
    // ACTION_MASK removes the pointer-index bits from getAction, so ACTION_POINTER_UP matches
    // whichever finger is lifted.
    switch (action & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_POINTER_UP:
        // The pointer count still includes the finger being lifted, so 2 means one finger of a
        // two-finger touch just left the screen.
        if (ev.getPointerCount() == 2) {
          mTurnLogsByTripleDoubleClick++;
        }
        break;
    }
    // The event is always passed on, so counting taps does not change normal touch handling.
    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onStart() {
    super.onStart();

    mTimerDisposables.add(Observable.timer(1500, TimeUnit.MILLISECONDS)
        .compose(RxSchedulers.applySchedulersObservable())
        .subscribe(tick -> mRouter.navigateToSplashFragment2(),
            EmptyAction.ERROR, EmptyAction.COMPLETE));

    // If the activity stops before 3 s, clear() cancels this timer and Branch is never started.
    // The next onStart schedules both timers again.
    mTimerDisposables.add(Observable.timer(3000, TimeUnit.MILLISECONDS)
        .compose(RxSchedulers.applySchedulersObservable())
        .subscribe(tick -> {
          initBranch();
        }, EmptyAction.ERROR, EmptyAction.COMPLETE));

    // Errors from the settings fetch are swallowed, and navigation does not wait for the fetch.
    mSettingsInteractor.getSettingsFromServer("https://mobile.videoapp.example/app/android/settings.json")
        .compose(RxSchedulers.applySchedulersComletable())
        .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
  }

  @Override protected void onStop() {
    mTimerDisposables.clear();
    super.onStop();
  }

  private void initBranch() {
    Branch branch = Branch.getInstance();

    // Without a connection, the session is skipped: a toast is shown and navigation goes ahead
    // with NOT_FROM_BRANCH.
    if (ConnectionUtils.isConnectionAvailable(SplashActivity.this)) {
      // The intent's data URI is passed as the link, so a deep-link launch hands its parameters to
      // this callback.
      branch.initSession((referringParams, error) -> {
        if (error == null) {

          // isNull is true both for a missing key and for a JSON null, so either case counts as
          // absent.
          boolean noCanonicalUrl = referringParams.isNull("$canonical_url");
          boolean noQuickCode = referringParams.isNull("quickCode");
          boolean noUserId = referringParams.isNull("userID");

          // A quick code starts a sign-in. This branch navigates only when there is no canonical
          // URL, because otherwise the canonical-URL path below handles navigation.
          if (!noQuickCode) {
            BranchResponseInit branchResponseInit = new Gson()
                .fromJson(referringParams.toString(), BranchResponseInit.class);

            mRetrofitManager.loginUserFromBranch(branchResponseInit.getQuickCode())
                .compose(RxSchedulers.applySchedulersComletable())
                // Without a canonical URL, navigation waits for the sign-in, failed or not.
                .onErrorComplete()
                .subscribe(() -> {
                  if (noCanonicalUrl) {
                    goNextActivity(4, FROM_BRANCH);
                  }
                });
          }
          // The Branch userID is stored as INSTALLATION_ID only when no id is stored yet.
          // blockingGet reads the current value on the calling thread.
          if (!noUserId) {
            BranchResponseInit branchResponseInit = new Gson()
                .fromJson(referringParams.toString(), BranchResponseInit.class);
            String mUniqueId = (String) mSharedPreferencesInteractor.getActionByKey("INSTALLATION_ID").blockingGet();
            if (mUniqueId.isEmpty())
              mSharedPreferencesInteractor.setActionWithKey("INSTALLATION_ID",
                      branchResponseInit.getUserID())
                      .compose(RxSchedulers.applySchedulersComletable())
                      .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
          }

          // A canonical URL marks the launch as Branch onboarding. Setting "branch" on App makes
          // openNextActivity send the event name "firstrunbranch".
          if (!noCanonicalUrl) {
            mSharedPreferencesInteractor.setActionWithKey("ON_BOARDING_EVENT", "onboarding-branch")
                    .compose(RxSchedulers.applySchedulersComletable())
                    .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
            App.setFirstLaunchBranch("branch");
            BranchResponseInit branchResponseInit = new Gson()
                .fromJson(referringParams.toString(), BranchResponseInit.class);

            // Fetches the canonical URL. The response body is read as text and parsed as XML into
            // a ContentItem, using the device name.
            mRetrofitManager
                .sendBranch(branchResponseInit.getCanonicalUrl())
                .compose(RxSchedulers.applySchedulersSingle())
                .subscribe(s -> {
                  String channel = s.string();
                  Log.d("getItemCameFrom", "6");
                  ContentItem contentItem = CreateContentItemUtils.parseXml(channel,
                              ((App) getApplication())
                                  .getDeviceName());
                  Log.d("getItemCameFrom", "5");
                  if (contentItem != null) {
                    VideoLinkUtils.checkFromBranchClipBoard(SplashActivity.this);
                    if (contentItem.getFiles() != null && !contentItem.getFiles().isEmpty()
                        && contentItem.getFiles().get(0).getValue()
                        .toLowerCase().startsWith("http")) {
                      // Once permission is granted, the save runs in the background and navigation
                      // with flag 1 follows immediately, without waiting for the save. A
                      // permission error navigates with flag 2 instead.
                      mFileReadWritePermissionInteractor.asSingle()
                          .compose(RxSchedulers.applySchedulersSingle())
                          .subscribe(aBoolean -> {
                                if (contentItem != null && aBoolean) {
                                  mDataBaseInteractor.saveOrUpdateContentItem(contentItem)
                                      .compose(RxSchedulers.applySchedulersSingle())
                                      .subscribe((contentItem11, throwable) -> {
                                        if (throwable != null) {
                                          Toast.makeText(getApplicationContext(),
                                              getString(R.string.something_went_wrong),
                                              Toast.LENGTH_LONG).show();
                                        }
                                      });
                                }
                                goNextActivity(1, branchResponseInit.getAiid());
                              },
                              throwable -> {
                                goNextActivity(2, branchResponseInit.getAiid());
                              });
                    } else {
                      Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                              .show();
                      goNextActivity(0, branchResponseInit.getAiid());
                    }
                  } else {
                    // A null parse result still navigates with the link's aiid.
                    goNextActivity(1, branchResponseInit.getAiid());
                  }
                }, throwable -> {
                  // A failed fetch navigates with flag 3, so the user is never left on the splash
                  // screen.
                  goNextActivity(3, branchResponseInit.getAiid());
                });
          } else if (noQuickCode) {
            goNextActivity(4, FROM_BRANCH);
          }
        } else {
          /*Not from branch*/
          goNextActivity(5, NOT_FROM_BRANCH);
        }
      }, getIntent().getData(), SplashActivity.this);
    } else {
      Toast.makeText(this, getString(R.string.please_enable_internet), Toast.LENGTH_SHORT).show();
      goNextActivity(6, NOT_FROM_BRANCH);
    }
  }

  /**
   * Resolves the aiid before storing it. A null or empty value becomes NOT_FROM_BRANCH, and either
   * marker is then replaced by the first-launch timestamp as text; for example, "" becomes "101"
   * and then that timestamp.
   */
  private void goNextActivity(int flag, String aiid) {
    if (aiid == null || aiid.isEmpty()) {
      aiid = NOT_FROM_BRANCH;
    }
    if (aiid.equals(NOT_FROM_BRANCH) || aiid.equals(FROM_BRANCH)) {
      aiid = mSharedPreferencesInteractor.getFirstLaunchTimestamp().blockingGet().toString();
    }
    if (mTurnLogsByTripleDoubleClick > 2) {

      int access = (int) mSharedPreferencesInteractor.getIntActionByKey("LOG_ACCESS").blockingGet();
      // Flips the stored value: 0 becomes 1 and anything else becomes 0, and the toast reports the
      // new state.
      access = (access == 0) ? 1 : 0;
      mSharedPreferencesInteractor.setIntActionWithKey("LOG_ACCESS", access)
          .compose(RxSchedulers.applySchedulersComletable())
          .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);

      Toast.makeText(this, access == 0 ? "Admin mode disabled" : "Admin mode enabled",
          Toast.LENGTH_SHORT)
          .show();
    }
    // An aiid already stored stays unless it is empty or a marker. Only then is the resolved aiid
    // written, and navigation follows whether the write succeeds or fails.
    String oldAiid = (String) mSharedPreferencesInteractor.getActionByKey("AIID_ANALYTICS").blockingGet();
    if (!oldAiid.isEmpty() && !oldAiid.equals(NOT_FROM_BRANCH)
            && !oldAiid.equals(FROM_BRANCH)) {
      /*Keep the stored aiid*/
      openNextActivity();
    } else {
      mSharedPreferencesInteractor.setActionWithKey("AIID_ANALYTICS", aiid)
          .compose(RxSchedulers.applySchedulersComletable())
          .subscribe(this::openNextActivity, throwable -> {
            openNextActivity();
          });
    }

  }

  /**
   * Sign-in step 2 goes to content and any other step goes to login. On the first entry, the
   * FIRST_ENTER flag is cleared and a firstrun event is sent. If App holds a Branch suffix, a
   * second analytics event is sent and content opens at the start URL; otherwise the default
   * content screen opens.
   */
  private void openNextActivity() {
    if (mSharedPreferencesInteractor.getSignInStep() == 2) {
      if ((Boolean) mSharedPreferencesInteractor.getBooleanActionByKey("FIRST_ENTER").blockingGet()) {
        mSharedPreferencesInteractor.setBooleanActionByKey("FIRST_ENTER", false)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
        mTelevzrAnalytics.sendEventsAnalytics("behavior", "firstrun" + App.getFirstLaunchBranch(), "true");
        if (!TextUtils.isEmpty(App.getFirstLaunchBranch())) {
          mTelevzrAnalytics.sendAmplitudeEventsAnalytics("behavior", "firstrun" + App.getFirstLaunchBranch(), "true");
          mRouter.openContentActivity("http://videoapp.example/androidstart");
          return;
        }
      }
      mRouter.openContentActivity();
    } else {
      mRouter.navigateToLoginActivity();
    }
  }
}
