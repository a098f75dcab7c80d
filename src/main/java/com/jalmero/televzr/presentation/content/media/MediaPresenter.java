/*
 * Drives a media feed screen: it loads the user's categories, selects one, and pages that
 * category's most-popular videos into the view 20 at a time, passing each page through the
 * database interactor before wrapping the items as MediaItemState. Paging state lives in offset,
 * isLastPage and isLoading, which loadVideos reads and updates and which category switches and
 * refreshes reset. All subscriptions go into mCompositeDisposable, so detaching or switching
 * category cancels any load still in flight. The view must be attached before any load starts,
 * because results are pushed straight to mView.
 */
package com.jalmero.televzr.presentation.content.media;

import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.domain.content.ContentInteractor;
import com.jalmero.televzr.domain.db.DataBaseInteractor;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.content.all.common.UserCategoryState;
import com.jalmero.televzr.presentation.content.media.common.MediaItemState;
import com.jalmero.televzr.utils.EmptyAction;
import com.jalmero.televzr.utils.Logger;
import com.jalmero.televzr.utils.RxSchedulers;
import com.jalmero.televzr.utils.RxUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MediaPresenter implements MediaContract.Presenter {

    private static final String LOG_TAG = MediaPresenter.class.getSimpleName();
    private final MediaContract.Router mRouter;
    private final MediaInteractor mMediaInteractor;
    private final ContentInteractor mContentInteractor;
    private final DataBaseInteractor mDataBaseInteractor;
    private final TelevzrAnalytics mTelevzrAnalytics;

    private MediaContract.View mView;
    /**
     * dispose() swaps in a new instance instead of clearing, because a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Index of the selected category in states; it starts at 0, so the first category is selected
     * on the first load.
     */
    private int currentPosition = 0;
    private ContentItem itemToDelete;
    private UserCategoryState currentCategory;
    private List<UserCategoryState> states;
    /**
     * -1 means no page has been requested for the current category yet; otherwise it is the start
     * index of the last page requested, stepping by 20.
     */
    private int offset = -1;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private boolean isCategoryClickable = true;

    @Inject
    MediaPresenter(MediaContract.Router router,
                   MediaInteractor mediaInteractor,
                   ContentInteractor contentInteractor,
                   DataBaseInteractor dataBaseInteractor,
                   TelevzrAnalytics televzrAnalytics) {
        mRouter = router;
        mMediaInteractor = mediaInteractor;
        mContentInteractor = contentInteractor;
        mDataBaseInteractor = dataBaseInteractor;
        mTelevzrAnalytics = televzrAnalytics;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(MediaContract.View view) {
        mView = view;
        // Categories load only once; after that, reattaching keeps the existing states and
        // selection.
        if (states == null || currentCategory == null) {
            loadCategories();
        }
    }

    @Override
    public void detachView() {
        // Cancels pending loads but keeps states, so the next attach does not reload categories
        // once a category has been selected.
        dispose();
        mView = null;
    }

    private void loadCategories() {
        // The list is rebuilt from scratch, and the map below fills it before the view receives
        // it.
        states = new ArrayList<>();
        mCompositeDisposable.add(mMediaInteractor.getUserCategories()
                .map(categories -> {
                    for (Category category : categories) {
                        states.add(new UserCategoryState(category));
                    }
                    // With no categories, get(0) throws, and the error goes to EmptyAction.ERROR,
                    // so no videos load.
                    currentCategory = states.get(currentPosition);
                    currentCategory.setChecked(true);
                    // The first page starts as soon as a category is selected; offset is still -1
                    // here, so no scroll analytics event is sent.
                    loadVideos(false);
                    return states;
                })
                .subscribe(mView::updateCategories, EmptyAction.ERROR));
    }

    @Override
    public void loadVideos(boolean isRefresh) {
        mView.showEmptyState(false);
        // Only scrolls after the first page count as scroll events; a refresh or a repeated call
        // during a load does not.
        if (!isLoading && !isRefresh && offset != -1) {
            // The label numbers the page loaded last, for example offset 40 gives "3_dimension2="
            // followed by the category title.
            String page = String.valueOf(offset / 20 + 1) + "_dimension2=" + currentCategory.getCategory().getTitle();
            mTelevzrAnalytics.sendEventsAnalytics("video_feed_section", "scrolled", page);
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("video_feed_section", "scrolled", page);
        }
        // A refresh skips the last-page check, but a load already running blocks every call.
        if (!isLoading && (!isLastPage || isRefresh)) {
            if (isRefresh) {
                isLastPage = false;
            }
            // Example: -1 becomes 0, then 20, then 40; a refresh always goes back to 0.
            offset = isRefresh || offset == -1 ? 0 : offset + 20;
            mCompositeDisposable.add(mMediaInteractor.getMostPopularVideos(String.valueOf(currentCategory.getCategory().getId()),
                    offset,
                    20)
                    .flatMap(mDataBaseInteractor::updateFeedItems)
                    .map(list -> {
                        List<MediaItemState> states = new ArrayList<>();
                        for (ContentItem item : list) {
                            states.add(new MediaItemState(item, false));
                        }
                        return states;
                    })
                    .doOnSubscribe(s -> isLoading = true)
                    .doFinally(() -> isLoading = false)
                    .subscribe(list -> {
                        if (isRefresh) {
                            mView.clearVideos();
                        }
                        // A page shorter than 20 (say 13 items) marks the end, and later
                        // non-refresh calls do nothing.
                        isLastPage = list.size() < 20;
                        mView.updateVideos(list);
                        // Only the first page can produce the empty state or scroll the list to
                        // the top.
                        if (offset == 0 && list.isEmpty()) {
                            mView.showEmptyState(true);
                        } else if (offset == 0) {
                            mView.scrollToTop();
                        }
                    }, throwable -> {
                        Logger.logError(LOG_TAG, throwable.getMessage(), throwable);
                        // Errors on later pages roll offset back, so the next call asks for the
                        // same page again.
                        if (offset == 0) {
                            mView.showEmptyState(true);
                        } else {
                            offset -= 20;
                        }
                    }));
        }
    }

    @Override
    public void openVideo(MediaItemState state) {
        // The router opens the video only after the item has been handed to the content
        // interactor.
        RxUtils.manage(this,
                mContentInteractor.setContentVideoItem(state.getVideoPreview())
                        .compose(RxSchedulers.applySchedulersComletable())
                        .subscribe(() -> mRouter.openVideo(1),
                                EmptyAction.ERROR));
    }

    @Override
    public void onSettingsClick() {

    }

    @Override
    public void onSearchClick() {
        mView.showSearch(true);
    }

    @Override
    public void onFilterClick() {

    }

    @Override
    public void sendAnalytics(String category, String action, String label) {

    }

    @Override
    public void downloadItem(MediaItemState state) {

    }

    @Override
    public void onCategoryClick(UserCategoryState state, int position) {
        // Clicking the category that is already selected, or clicking while clicks are blocked
        // through setCategoryClickable, does nothing.
        if (isCategoryClickable && position != currentPosition) {
            int last = currentPosition;
            currentPosition = position;
            currentCategory.setChecked(false);
            currentCategory = state;
            currentCategory.setChecked(true);
            mView.clearVideos();
            mView.updateCategoryChanged(last, currentPosition);
            // Cancels the previous category's request so its page cannot land in the cleared list.
            // isLoading is reset so the refresh that follows is not blocked.
            dispose();
            isLoading = false;
            loadVideos(true);
        }
    }

    @Override
    public void onSearchBackClick() {
        mView.showSearch(false);
    }

    @Override
    public void onMoreClick(MediaItemState state, int position) {
        // Stores the item for onCancelDownloadClick, which passes whatever is stored here to the
        // interactor, so this must run first.
        itemToDelete = state.getVideoPreview();
        mView.showMoreMenu(true);
    }

    @Override
    public void onCancelDownloadClick() {
        mView.showMoreMenu(false);
        // itemToDelete is cleared only after the cancel completes. onHideMenuMore also clears it,
        // so a cancel issued after hiding passes null.
        mCompositeDisposable.add(mDataBaseInteractor.cancelDownloadFeedItem(itemToDelete)
                .compose(RxSchedulers.applySchedulersComletable())
                .subscribe(() -> {
                    mView.startDownloadService();
                    itemToDelete = null;
                }, EmptyAction.ERROR));
    }

    @Override
    public void onCrossClick(MediaItemState item) {

    }

    @Override
    public void onHideMenuMore() {
        itemToDelete = null;
        mView.showMoreMenu(false);
    }

    @Override
    public void onRefreshClick() {
        // The refresh reloads from offset 0, and the view clears its list only when that page
        // arrives.
        mView.showRefreshing();
        loadVideos(true);
    }

    @Override
    public void setCategoryClickable(boolean isClickable) {
        isCategoryClickable = isClickable;
    }

    private void dispose() {
        mCompositeDisposable.dispose();
        mCompositeDisposable = new CompositeDisposable();
    }
}
