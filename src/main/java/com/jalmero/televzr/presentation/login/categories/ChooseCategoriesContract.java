/*
 * Defines the view, presenter and router roles for the category-choice screen. The presenter
 * reacts to clicks and load requests. It drives the view through loading, error, list, per-item,
 * save-button and empty-state calls, and asks the router to move on to the main activity.
 */
package com.jalmero.televzr.presentation.login.categories;

import android.support.annotation.StringRes;

import com.jalmero.televzr.presentation.base.BasePresenter;
import com.jalmero.televzr.presentation.login.categories.common.CategoryState;

import java.util.List;

public interface ChooseCategoriesContract {

    interface View {
        void showLoading(boolean isLoading);

        /**
         * Takes a string resource id rather than text, so callers pass R.string values.
         */
        void showError(@StringRes int errorResId);

        void updateCategories(List<CategoryState> categories);

        /**
         * Redraws only the item at this adapter position; the presenter calls it after a single
         * category is toggled.
         */
        void updateCategory(int position);

        void enableSave(boolean isEnabled);

        void showEmptyState(boolean isEmptyState);
    }

    interface Presenter extends BasePresenter<View> {

        void onCategoryClick(CategoryState state, int position);

        void loadCategories();

        void onConfirmClick();

        void onRefreshClick();
    }

    interface Router {
        void navigateToMainActivity();
    }
}
