/*
 * Media screen view that pairs with MediaContract.Presenter. It inflates the bound layout,
 * attaches the presenter in onViewCreated and detaches it in onDestroy. It forwards gestures to
 * the presenter: pull-to-refresh, reaching the list end, app bar collapse and layout events bound
 * to it. The presenter calls back through the View methods to fill the adapters, toggle the
 * more-menu, search and refresh spinner, and start downloads. Between onStart and onStop it
 * listens on EventBus for download events and patches the matching list item.
 */
package com.jalmero.televzr.presentation.content.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.event.DownloadingEvent;
import com.jalmero.televzr.databinding.FragmentContentMediaBinding;
import com.jalmero.televzr.presentation.base.BaseFragment;
import com.jalmero.televzr.presentation.common.RecyclerEndlessScrollListener;
import com.jalmero.televzr.presentation.content.all.common.UserCategoryState;
import com.jalmero.televzr.presentation.content.media.common.MediaAdapter;
import com.jalmero.televzr.presentation.content.media.common.MediaItemState;
import com.jalmero.televzr.presentation.content.media.common.UserCategoriesAdapter;
import com.jalmero.televzr.presentation.service.DownloadingService;
import com.jalmero.televzr.utils.KeyboardHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaFragment extends BaseFragment implements MediaContract.View {
    /**
     * Filled by MediaFragment_MembersInjector, so it must be non-private and set before
     * onViewCreated uses it.
     */
    @Inject
    MediaContract.Presenter mPresenter;

    private FragmentContentMediaBinding mBinding;
    private UserCategoriesAdapter mCategoriesAdapter;
    private MediaAdapter mAdapter;

    public static MediaFragment newInstance() {
        return new MediaFragment();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_content_media, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached before the adapters and listeners are created, so any callback
        // they trigger finds a view.
        mPresenter.attachView(this);

        // Layout click handlers bound to the event variable call straight into the presenter.
        mBinding.setEvent(mPresenter);

        mCategoriesAdapter = new UserCategoriesAdapter(mPresenter);
        // With no item animator, the notifyItemChanged calls in updateCategoryChanged redraw rows
        // without a change animation.
        mBinding.rvCategories.setItemAnimator(null);
        mBinding.rvCategories.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvCategories.setAdapter(mCategoriesAdapter);

        mAdapter = new MediaAdapter(mPresenter, 0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mBinding.rAllContent.setItemAnimator(null);
        mBinding.rAllContent.setLayoutManager(layoutManager);
        mBinding.rAllContent.setAdapter(mAdapter);
        // Paging: reaching the end of the list requests more items without clearing the loaded
        // ones.
        mBinding.rAllContent.addOnScrollListener(new RecyclerEndlessScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                mPresenter.loadVideos(false);
            }
        });

        // Pull-to-refresh reloads from scratch; the spinner is stopped when updateVideos delivers
        // results.
        mBinding.swiper.setOnRefreshListener(() -> mPresenter.loadVideos(true));

        // The search key only hides the keyboard and consumes the event; other editor actions
        // return false and keep their default handling.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(this);

                return true;
            }

            return false;
        });

        mBinding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The vertical offset is 0 when the app bar is expanded and grows negative as it
            // collapses, so the strip fades in proportion. For example, a range of 200 and an
            // offset of -100 give 1 - 100/200 = 0.5. The 1.0f factor forces float division.
            mBinding.rvCategories.setAlpha(1 - ((Math.abs(verticalOffset) * 1.0f) / appBarLayout.getTotalScrollRange()));

            // The check is strictly greater than, so clicks stay enabled only while the strip is
            // less than 20% faded. For example, a range of 200 and an offset of -40 give 0.8,
            // which disables them.
            mPresenter.setCategoryClickable(mBinding.rvCategories.getAlpha() > 0.8f);
        });
    }

    @Override
    public void showEmptyState(boolean empty) {
        mBinding.clEmptyState.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void updateCategories(List<UserCategoryState> userCategoryStates) {
        mCategoriesAdapter.updateData(userCategoryStates);
    }

    @Override
    public void updateCategoryChanged(int oldSelectedPosition, int selectedPosition) {
        mCategoriesAdapter.notifyItemChanged(oldSelectedPosition);
        mCategoriesAdapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void clearVideos() {
        mAdapter.clearVideos();
    }

    @Override
    public void updateVideos(List<MediaItemState> mediaItemStates) {
        // Any delivery of items stops the spinner, whether it came from a refresh or from paging.
        mBinding.swiper.setRefreshing(false);

        mAdapter.addItems(mediaItemStates);
    }

    @Override
    public void showMoreMenu(boolean show) {
        // Slides the bottom menu to translationY 0 to show it, or down by its own height to hide
        // it. It is made visible at start so the slide-out can be seen, then set to its final
        // visibility on end or cancel. animate() returns the view's one reused animator, so
        // setListener replaces the listener from the previous call.
        mBinding.bottomMenu.getRoot().animate().setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.bottomMenu.getRoot().setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.bottomMenu.getRoot().setVisibility(android.view.View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mBinding.bottomMenu.getRoot().setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }).translationY(show ? 0 : mBinding.bottomMenu.getRoot().getHeight()).start();

        // The overlay fades in step with the menu and uses the same visibility pattern, ending
        // GONE when hidden.
        mBinding.vMenuOverlay.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(show ? android.view.View.VISIBLE : android.view.View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mBinding.vMenuOverlay.setVisibility(android.view.View.VISIBLE);
            }
        }).alpha(show ? 1 : 0f).start();
    }

    @Override
    public void startDownloadService() {
        mContext.startService(DownloadingService.getIntent(mContext));
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    public void showRefreshing() {
        mBinding.swiper.setRefreshing(true);
    }

    @Override
    public void scrollToTop() {
        mBinding.rAllContent.scrollToPosition(0);
    }

    @Override
    public void updateItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showSearch(boolean show) {
        // On show, the search field is focused, the keyboard opened, and the card placed one width
        // to the right so it can slide in. On hide, the query is cleared and the keyboard closed
        // before the card slides out.
        if (show) {
            mBinding.etSearch.requestFocus();

            KeyboardHelper.showKeyboard(mContext, mBinding.etSearch);

            mBinding.cvSearchRoot.setTranslationX(mBinding.cvSearchRoot.getWidth());
        } else {
            mBinding.etSearch.setText("");

            KeyboardHelper.hideKeyboard(this);
        }

        // 250 ms; the card decelerates as it enters and accelerates as it leaves.
        mBinding.cvSearchRoot.animate().translationX(show ? 0 : mBinding.cvSearchRoot.getWidth())
                .setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator())
                .setDuration(250)
                .start();
    }

    /**
     * Because the subscription is sticky, registering in onStart also delivers the last
     * DownloadingEvent posted earlier. MAIN delivery lets the adapter be touched on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadingEvent event) {
        // Only items whose getItemCameFrom() is 3 are applied here. After applying one, every
        // sticky event is removed, not just DownloadingEvent, so it is not replayed on the next
        // registration.
        if (event.getContentItem().getItemCameFrom() == 3) {
            mAdapter.updateItem(event.getContentItem());

            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop limits events to while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Detaches before the superclass teardown, so the presenter stops driving this view.
        mPresenter.detachView();

        super.onDestroy();
    }
}
