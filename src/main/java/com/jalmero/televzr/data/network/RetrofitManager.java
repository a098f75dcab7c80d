package com.jalmero.televzr.data.network;

import com.jalmero.televzr.data.model.content.ContentResponse;
import com.jalmero.televzr.data.model.settings.TelevzrSettings;
import com.jalmero.televzr.data.model.user.User;
import com.jalmero.televzr.data.model.user.UserResponse;
import com.jalmero.televzr.data.network.api.ApiService;
import com.jalmero.televzr.data.network.api.ContentService;
import com.jalmero.televzr.data.repository.base.BaseStorageRemote;
import com.jalmero.televzr.domain.log.AppendLogInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.TimeUtil;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

/**
 * Calls by full URL (device libraries, settings, the e-mail and branch links) and the quick-code
 * sign-in, all over the "AUTH" Retrofit, whose Gson reads the RealmList fields of lib.json.
 */
public class RetrofitManager extends BaseStorageRemote {

    private static final String GRANT_TYPE = "authorization_code";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    private final ContentService mContentService;
    private final ApiService mApiService;
    private final AppendLogInteractor mAppendLogInteractor;
    private final SharedPreferencesInteractor mSharedPreferencesInteractor;

    @Inject
    RetrofitManager(@Named("AUTH") Retrofit retrofit,
                    AppendLogInteractor appendLogInteractor,
                    SharedPreferencesInteractor sharedPreferencesInteractor) {
        mContentService = retrofit.create(ContentService.class);
        mApiService = retrofit.create(ApiService.class);
        mAppendLogInteractor = appendLogInteractor;
        mSharedPreferencesInteractor = sharedPreferencesInteractor;
    }

    /**
     * Loads a device's lib.json; a failure is also written to the connection log.
     */
    public Single<ContentResponse> getContent(String url) {
        return mContentService.getContent(url)
                .doOnError(e -> appendLog("Failed to load " + url + ": " + e.getMessage()));
    }

    public Single<TelevzrSettings> getSettings(String url) {
        return mContentService.getSettings(url);
    }

    /**
     * True when the server answered 2xx, false for any other status.
     */
    public Single<Boolean> sendEmail(String url) {
        return mContentService.sendEmail(url).map(response -> response.isSuccessful());
    }

    public Single<ResponseBody> sendBranch(String url) {
        return mContentService.sendBranch(url);
    }

    /**
     * Exchanges the quick code from a branch link for an access token, loads the user with it and
     * saves that user as the signed-in one, and the access and refresh tokens as a Google sign-in
     * does. An HTTP error at either step ends in a
     * RetrofitException and nothing is saved.
     */
    public Completable loginUserFromBranch(String quickCode) {
        return Single.fromCallable(() -> encode(quickCode))
                .flatMap(code -> mApiService.getTokenByQuickCode(GRANT_TYPE, CLIENT_SECRET, CLIENT_ID, code))
                .compose(applyRetrofitExceptionSingle())
                .flatMap(token -> mApiService.getUserByToken(token.getAccess_token())
                        .compose(applyRetrofitExceptionSingle())
                        .map(userResponse -> toUser(userResponse, token.getAccess_token()))
                        .doOnSuccess(user -> {
                            mSharedPreferencesInteractor.saveAuthToken(token.getAccess_token());
                            mSharedPreferencesInteractor.saveRefreshToken(token.getRefresh_token());
                        }))
                .flatMapCompletable(user -> mSharedPreferencesInteractor.saveUser(user).ignoreElement())
                .doOnComplete(() -> appendLog("Signed in from branch link"))
                .doOnError(e -> appendLog("Sign in from branch link failed: " + e.getMessage()));
    }

    private static User toUser(UserResponse response, String accessToken) {
        User user = new User();
        user.setId(response.getId());
        user.setName(response.getName());
        user.setEmail(response.getEmail());
        user.setPicture(response.getPicture() == null ? "" : response.getPicture());
        user.setToken(accessToken);
        return user;
    }

    /**
     * The quick-code fields are sent with encoded = true, so the code is form-encoded here.
     */
    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private void appendLog(String s) {
        mAppendLogInteractor.asCompletable(TimeUtil.timeHMS_LOG(System.currentTimeMillis()) + s)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(EmptyAction.COMPLETE, EmptyAction.ERROR);
    }
}
