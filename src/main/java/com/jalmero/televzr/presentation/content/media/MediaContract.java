/*
 * MVP contract for the media screen. View lists what the presenter can drive on screen: the
 * category and video lists, the more-menu, search, refresh state, toasts and the download service.
 * Presenter extends BasePresenter<View>, receives the user actions forwarded by the fragment, its
 * layout and its adapters, and drives the View back. Router opens other screens by item position.
 */
package com.jalmero.televzr.presentation.content.media;

import android.content.Context;
import android.support.annotation.StringRes;

import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.presentation.content.all.common.UserCategoryState;
import com.jalmero.televzr.presentation.content.media.common.MediaItemState;

import java.util.List;

public interface MediaContract {

    interface View {
        void showEmptyState(boolean empty);

        void updateCategories(List<UserCategoryState> userCategoryStates);

        /**
         * Takes both positions so the old selection and the new one are each redrawn.
         */
        void updateCategoryChanged(int oldSelectedPosition, int selectedPosition);

        void clearVideos();

        void updateVideos(List<MediaItemState> mediaItemStates);

        void showMoreMenu(boolean show);

        void startDownloadService();

        Context getViewContext();

        void showRefreshing();

        String getString(@StringRes int resId);

        void scrollToTop();

        void updateItem(int position);

        void showSearch(boolean show);

        void showToastMessage(String message, @StringRes int messageResId, boolean success);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * MediaFragment passes true on pull-to-refresh and false when the endless scroll listener
         * asks for the next page.
         */
        void loadVideos(boolean clear);

        void onCategoryClick(UserCategoryState category, int position);

        void openVideo(MediaItemState mediaItemState);

        void onMoreClick(MediaItemState mediaItemState, int position);

        void downloadItem(MediaItemState mediaItemState);

        void onRefreshClick();

        void sendAnalytics(String category, String action, String label);

        void onCrossClick(MediaItemState contentItem);

        void onHideMenuMore();

        void onSearchBackClick();

        void onSearchClick();

        void onCancelDownloadClick();

        /**
         * MediaFragment calls this on every app bar offset change, with false once the category
         * strip has faded to an alpha of 0.8 or less.
         */
        void setCategoryClickable(boolean clickable);

        void onSettingsClick();

        void onFilterClick();
    }

    interface Router {
        void openVideo(int position);

        void openProfileView(int position, int the_file_views_request);
    }
}
