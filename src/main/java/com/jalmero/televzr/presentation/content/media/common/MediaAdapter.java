/*
 * Binds video rows for the media feed and adds a progress footer while more pages may follow. Rows
 * reflect each item's content status: download progress, a downloaded label, or a play button.
 * When an item becomes downloaded, a one-time fade hides the progress area. The flags for that
 * fade live in MediaItemState, so they survive view recycling, and updateItem is how a status
 * change reaches a single row.
 */
package com.jalmero.televzr.presentation.content.media.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Util;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.ItemListMediaRowsBinding;
import com.jalmero.televzr.presentation.base.BindingAdapter;
import com.jalmero.televzr.presentation.base.BindingViewHolder;
import com.jalmero.televzr.presentation.content.media.MediaContract;
import com.jalmero.televzr.utils.TextUtils;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class MediaAdapter extends BindingAdapter<ViewDataBinding> {

    private int mViewType;
    private List<MediaItemState> mItems;
    private MediaContract.Presenter mPresenter;
    private boolean isNeedShowProgress = true;
    private StringBuilder formatBuilder = new StringBuilder();
    /**
     * Reused on every bind so that formatting a duration does not allocate a new Formatter each
     * time.
     */
    private Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

    public MediaAdapter(MediaContract.Presenter presenter, int viewType) {
        mPresenter = presenter;
        mItems = new ArrayList<>();
        mViewType = viewType;
    }

    @Override
    protected void bindItem(BindingViewHolder<ViewDataBinding> holder,
                            int position,
                            List<Object> payloads) {
        // The footer row uses a different binding, so it is skipped here.
        if (holder.getBinding() instanceof ItemListMediaRowsBinding) {
            ItemListMediaRowsBinding binding = (ItemListMediaRowsBinding) holder.getBinding();
            MediaItemState state = mItems.get(position);
            ContentItem item = state.getVideoPreview();
            binding.setState(state);
            binding.setEvent(mPresenter);
            binding.tvVideoTitle.setText(state.getVideoPreview().getInfo().getTitle());
            // ExoPlayer's Util.getStringForTime formats the duration through the shared builder
            // and formatter.
            binding.tvDuration.setText(Util.getStringForTime(formatBuilder,
                    formatter,
                    (long) state.getVideoPreview().getInfo().getDuration()));
            Glide.with(binding.ivBackgroundImage.getContext())
                    .load(state.getVideoPreview().getInfo().getThumbBig())
                    .into(binding.ivBackgroundImage);
            // Status 3 shows the downloaded label and icon, and every other status hides them, so
            // recycled views never keep a stale state.
            binding.tvDownloaded.setVisibility(item.getContentStatus() == 3
                    ? View.VISIBLE : View.GONE);
            binding.ivDownloaded.setVisibility(item.getContentStatus() == 3
                    ? View.VISIBLE : View.GONE);
            // Hidden by default, then shown by the switch only for statuses 2, 4 and 10.
            binding.ivMenuMore.setVisibility(View.GONE);
            switch (state.getVideoPreview().getContentStatus()) {
                case 2:
                case 4:
                case 10:
                    binding.ivMenuMore.setVisibility(View.VISIBLE);
                    binding.llDownloading.setVisibility(View.VISIBLE);
                    binding.ivPlayBtn.setVisibility(View.GONE);
                    binding.ivPlayTransparent.setVisibility(View.VISIBLE);
                    binding.tvDownloadProgress.setVisibility(View.VISIBLE);
                    binding.ivCheckDone.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.tvDownloadProgress.setText(TextUtils.getVideoDownloadingProgress(item, binding.getRoot().getContext()));
                    binding.progressBar.setProgress(item.getDownloadingProgress());
                    break;
                case 3:
                    binding.ivMenuMore.setVisibility(View.GONE);
                    binding.tvDownloaded.setText(String.valueOf(item.getDownloadedSize()));
                    binding.tvDownloadProgress.setVisibility(View.GONE);
                    // showAnimation is cleared before the fade starts, so it plays once per
                    // updateItem and not on every rebind.
                    if (state.isShowAnimation()) {
                        state.setShowAnimation(false);
                        binding.ivPlayTransparent.setVisibility(View.GONE);
                        binding.ivPlayBtn.setVisibility(View.GONE);
                        binding.llDownloading.setVisibility(View.VISIBLE);
                        binding.ivCheckDone.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                        // Marks the fade as running so that a rebind during it does not hide the
                        // progress area early.
                        state.setAnimationRunning(true);
                        binding.llDownloading.animate().setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                binding.llDownloading.setVisibility(View.GONE);
                                // Alpha is restored to 1 so the recycled view shows the area again
                                // the next time it is made visible.
                                binding.llDownloading.setAlpha(1.0f);
                                binding.ivPlayBtn.setVisibility(View.VISIBLE);
                                state.setAnimationRunning(false);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                                binding.llDownloading.setVisibility(View.GONE);
                                binding.llDownloading.setAlpha(1.0f);
                                binding.ivPlayBtn.setVisibility(View.VISIBLE);
                                state.setAnimationRunning(false);
                            }
                        }).setDuration(1000)
                                .setStartDelay(1000)
                                .alpha(0f).start();
                    } else {
                        // After the fade, or for items that were already downloaded when bound,
                        // the row shows only the play button.
                        if (!state.isAnimationRunning()) {
                            binding.llDownloading.setVisibility(View.GONE);
                            binding.ivPlayBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    binding.ivMenuMore.setVisibility(View.GONE);
                    binding.llDownloading.setVisibility(View.GONE);
                    binding.ivPlayBtn.setVisibility(View.VISIBLE);
                    binding.tvDownloadProgress.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId(int position) {
        // The footer takes the position just after the last item whenever more pages may follow.
        if (isNeedShowProgress && (position == mItems.size() || position == mItems.size() + 1)) {
            return R.layout.list_item_progress;
        } else {
            return R.layout.item_list_media_rows;
        }
    }

    @Override
    public int getItemCount() {
        // The extra count is the footer row.
        return isNeedShowProgress ? mItems.size() + 1 : mItems.size();
    }

    public void addItems(List<MediaItemState> items) {
        int last = mItems.size();
        boolean hadProgress = isNeedShowProgress;
        // A full page of 20 suggests more may follow, so the footer stays; a shorter page drops
        // it.
        isNeedShowProgress = items.size() >= 20;
        mItems.addAll(items);
        notifyItemRangeInserted(last, items.size());
        if (hadProgress && !isNeedShowProgress) {
            // Example: with 20 items and a footer, adding 7 inserts rows 20–26, and the footer,
            // now at position 27, is removed.
            notifyItemRemoved(mItems.size());
        }
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
        notifyDataSetChanged();
    }

    public void clearVideos() {
        mItems.clear();
        // An empty list shows the footer again until the first page arrives.
        isNeedShowProgress = true;
        notifyDataSetChanged();
    }

    public void updateItem(ContentItem contentItem) {
        for (int i = 0; i < mItems.size(); i++) {
            MediaItemState state = mItems.get(i);
            // Matches by primary key and stops at the first match; if nothing matches, nothing
            // changes.
            if (state.getVideoPreview().getPrimaryKey().equals(contentItem.getPrimaryKey())) {
                state.setVideoPreview(contentItem);
                // A switch to status 3 queues the fade for the next bind of that row.
                if (contentItem.getContentStatus() == 3) {
                    state.setShowAnimation(true);
                }
                notifyItemChanged(i);
                break;
            }
        }
    }
}
