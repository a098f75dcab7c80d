/*
 * Declares the three callback sets that link the profile screen pieces. EventDelegate lets
 * ProfilePresenter reach its host for navigation and the Google API client. View is what the
 * presenter calls back on ProfileFragment, and EventListener receives clicks from the bound
 * layouts.
 */
package com.jalmero.televzr.presentation.info.profile;

import com.google.android.gms.common.api.GoogleApiClient;
import com.jalmero.televzr.data.model.user.User;

public interface ProfileContract {

    interface EventDelegate {
        /**
         * ProfilePresenter passes 1 from onAboutClick and 2 from onHowToUseClick.
         */
        void openDetailScreen(int whatToShow);

        void loadContentScreen();

        GoogleApiClient getGoogleApiClient();

        void openConnectionLogScreen(String log);
    }

    interface View {
        void signInClicked(int whatViewReveal);

        void setUser(User user);

        void setSuccessSentEmail(String email);

        void sendAnaliticsButtonClick();

        void logOut();

        void goBack();

        void subscribe();

        void startDownloadingService();

        void sendGoogleAuthAnaliticsButtonClick();

        void showLoading(boolean show);
    }

    interface EventListener {
        /**
         * whatViewReveal carries one of ProfileFragment's OPEN_* values.
         */
        void onSignInClick(int whatViewReveal);

        void logOut();

        void onBackClick();

        void onAboutClick();

        void onHowToUseClick();

        void goBack(int whatViewReveal);

        void connectionLog();
    }
}
