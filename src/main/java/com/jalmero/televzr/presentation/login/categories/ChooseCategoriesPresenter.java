/*
 * Runs the category-choice step of login. It loads the video categories, wraps each one in an
 * unchecked CategoryState for the view, toggles states on click and, on confirm, sends the checked
 * categories to the media interactor before moving on. All requests go into one
 * CompositeDisposable, which detachView disposes. attachView must come before loadCategories or
 * any click, because every path calls the view without a null check. onConfirmClick reads
 * mCategories, so a load must have succeeded first. Analytics records the screen once per
 * presenter instance and records the chosen titles on confirm.
 */
package com.jalmero.televzr.presentation.login.categories;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.media.Category;
import com.jalmero.televzr.domain.media.MediaInteractor;
import com.jalmero.televzr.domain.shared.SharedPreferencesInteractor;
import com.jalmero.televzr.presentation.analytics.TelevzrAnalytics;
import com.jalmero.televzr.presentation.login.categories.common.CategoryState;
import com.jalmero.televzr.utils.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseCategoriesPresenter implements ChooseCategoriesContract.Presenter {
    private static final String LOG_TAG = ChooseCategoriesPresenter.class.getSimpleName();

    private ChooseCategoriesContract.View mView;
    private final ChooseCategoriesContract.Router mRouter;
    private final MediaInteractor mMediaInteractor;
    private final CompositeDisposable mCompositeDisposable;
    private SharedPreferencesInteractor mPreferencesInteractor;

    /**
     * Set only when a load succeeds. onConfirmClick reads the checked flags from these states, so
     * the toggles from onCategoryClick must reach these same objects.
     */
    private List<CategoryState> mCategories;

    /**
     * Guards the screen-shown analytics event, so attaching the same presenter again does not send
     * it twice.
     */
    private boolean mScreenShown = false;

    private final TelevzrAnalytics mTelevzrAnalytics;

    @Inject
    ChooseCategoriesPresenter(ChooseCategoriesContract.Router router,
                              MediaInteractor mediaInteractor,
                              SharedPreferencesInteractor preferencesInteractor,
                              TelevzrAnalytics televzrAnalytics) {
        mRouter = router;
        mMediaInteractor = mediaInteractor;
        mPreferencesInteractor = preferencesInteractor;
        mTelevzrAnalytics = televzrAnalytics;
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void attachView(ChooseCategoriesContract.View view) {
        if (!mScreenShown) {
            mTelevzrAnalytics.sendEventsAnalytics("video_feed_section", "show_offer_screen", "true");
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("video_feed_section", "show_offer_screen", "true");
            mScreenShown = true;
        }
        mView = view;

    }

    @Override
    public void detachView() {
        mCompositeDisposable.dispose();
        mView = null;
    }

    @Override
    public void onCategoryClick(CategoryState state, int position) {
        // Flips the checked flag in place and marks the item for animation, then asks the view to
        // redraw only that position; no list is rebuilt.
        state.setChecked(!state.isChecked());
        state.setShowAnimation(true);
        mView.updateCategory(position);
    }

    @Override
    public void loadCategories() {
        // The empty state is cleared first, so a retry from the empty screen hides it while the
        // new request runs.
        mView.showEmptyState(false);
        mCompositeDisposable.add(
                mMediaInteractor.getVideoCategories()
                        .map(categories -> {
                            // Every category starts unchecked and without animation, so a reload
                            // drops any earlier choices.
                            List<CategoryState> states = new ArrayList<>();
                            for (Category category : categories) {
                                states.add(new CategoryState(category, false, false));
                            }
                            return states;
                        })
                        .doOnSubscribe(d -> {
                            // The spinner shows and save stays disabled while the request runs.
                            mView.showLoading(true);
                            mView.enableSave(false);
                        })
                        .doFinally(() -> mView.showLoading(false))
                        .subscribe(
                                categories -> {
                                    mCategories = categories;
                                    mView.updateCategories(categories);
                                    // Save is enabled even for an empty list. Confirming then
                                    // finds nothing checked and shows the not-chosen error.
                                    mView.enableSave(true);
                                    if (categories.isEmpty()) {
                                        mView.showEmptyState(true);
                                    }
                                },
                                e -> {
                                    // On failure mCategories keeps any earlier list, while the
                                    // screen shows the empty state with save disabled;
                                    // onRefreshClick retries the load.
                                    Logger.logError(LOG_TAG, e.getMessage(), e);
                                    mView.enableSave(false);
                                    mView.showEmptyState(true);
                                }
                        )

        );
    }

    @Override
    public void onConfirmClick() {
        List<Category> result = new ArrayList<>();
        for (CategoryState state : mCategories) {
            if (state.isChecked()) {
                result.add(state.getCategory());
            }
        }
        // Example: of three states with the second and third checked, result holds two categories;
        // with none checked, only the error is shown and nothing is sent.
        if (result.isEmpty()) {
            mView.showError(R.string.categories_not_choosed);
        } else {
            StringBuilder sb = new StringBuilder();
            for (Category category : result) {
                sb.append(category.getTitle()).append(", ");
            }

            // drop the trailing ", "
            sb.deleteCharAt(sb.length()-1).deleteCharAt(sb.length()-1);

            // Example: titles News and Sport build "News, Sport, ", which is trimmed to "News,
            // Sport" and sent to both analytics calls.
            mTelevzrAnalytics.sendEventsAnalytics("video_feed_section", "chosen_categories", sb.toString());
            mTelevzrAnalytics.sendAmplitudeEventsAnalytics("video_feed_section", "chosen_categories", sb.toString());
            mCompositeDisposable.add(
                    mMediaInteractor.setUserCategories(result)
                            .doOnSubscribe(d -> mView.showLoading(true))
                            .doFinally(() -> mView.showLoading(false))
                            .subscribe(
                                    () -> {
                                        // Sign-in state 2 is saved only after setUserCategories
                                        // completes, and then the router leaves the screen. On
                                        // error the user stays and can confirm again.
                                        mPreferencesInteractor.saveSignInState(2);
                                        mRouter.navigateToMainActivity();
                                    },
                                    e -> {
                                        Logger.logError(LOG_TAG, e.getMessage(), e);
                                        mView.showError(R.string.something_went_wrong);
                                    }
                            )
            );
        }
    }

    @Override
    public void onRefreshClick() {
        // Refresh reruns the whole load, including clearing the empty state.
        loadCategories();
    }
}
