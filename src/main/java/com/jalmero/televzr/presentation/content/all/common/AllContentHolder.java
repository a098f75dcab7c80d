/*
 * Binds one content item into an item_all_content row, choosing which download, status and option
 * views show from the item's content status, device status, sync flag and came-from value. Seven
 * visibilities go through setVisibility so each branch sets all of them, because recycled rows
 * keep their old values. The adapter's shared downloadingItem lets the row play a one-time fade of
 * its downloading area when an item recorded with status 2 is bound with status 3. mFading keeps
 * that area shown across rebinds until the fade ends.
 */
package com.jalmero.televzr.presentation.content.all.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.ItemAllContentBinding;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.utils.TextUtils;

class AllContentHolder extends RecyclerView.ViewHolder {
    private ItemAllContentBinding mBinding;
    /**
     * True from the start of the finish fade until it ends or is cancelled.
     */
    private boolean mFading;

    AllContentHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    void setup(ContentItem item, AllContentContract.EventListener listener, ContentItem downloadingItem) {
        mBinding.setEvent(listener);
        mBinding.setItem(item);

        mBinding.ibCrossButton.setVisibility(item.getContentStatus() == 2 ? View.VISIBLE : View.GONE);
        mBinding.ibDownloadButton.setVisibility(item.getContentStatus() == 10 ? View.VISIBLE : View.GONE);

        // Watched share as a whole percent, computed in long arithmetic; e.g. watched 30 and
        // duration 120 give 3000 / 120 = 25, so the bar shows, while 0 hides it.
        int progress = (int) (item.getInfo().getWatched() * 100L / item.getInfo().getDuration());
        mBinding.pbWatched.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
        mBinding.pbWatched.setProgress(progress);

        // Statuses 2, 10 and 4 share the progress layout. Device status 0 shows the progress text
        // and value, and device status 1 shows the status block instead.
        if (item.getContentStatus() == 2 || item.getContentStatus() == 10 || item.getContentStatus() == 4) {
            mBinding.ivCheckDone.setVisibility(View.GONE);
            mBinding.progressBar.setVisibility(View.VISIBLE);

            if (item.getContentDeviceStatus() == 0) {
                setVisibility(false, false, true, false, true, false, true);
                mBinding.tvDownloadInProgress.setText(TextUtils.getVideoDownloadingProgress(item, mBinding.getRoot().getContext()));
                mBinding.progressBar.setProgress(item.getDownloadingProgress());
            } else if (item.getContentDeviceStatus() == 1) {
                setVisibility(false, false, false, true, false, true, false);
            }
        } else if (item.getContentStatus() == 3) {
            setVisibility(false, true, true, false, true, false, false);
            mBinding.tvDownloadedSize.setText(String.format(mBinding.getRoot().getContext().getString(R.string.downloaded), item.getDownloadedSize()));
            // First status 3 bind after this key was recorded with status 2. Setting the shared
            // status to 3 makes this branch run only once; the check mark then shows and the area
            // fades out over 2000 ms after a 1000 ms delay.
            if (downloadingItem.getPrimaryKey() != null && downloadingItem.getPrimaryKey().equals(item.getPrimaryKey()) && downloadingItem.getContentStatus() == 2) {
                downloadingItem.setContentStatus(3);
                mBinding.llDownloading.setVisibility(View.VISIBLE);
                mBinding.ivCheckDone.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.ibCrossButton.setVisibility(View.GONE);
                mBinding.ibDownloadButton.setVisibility(View.GONE);
                mFading = true;
                mBinding.llDownloading.animate()
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // End and cancel reset the same way, hiding the area and restoring
                                // full alpha so the recycled view is not left transparent.
                                mFading = false;
                                mBinding.llDownloading.setVisibility(View.GONE);
                                mBinding.llDownloading.setAlpha(1f);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                mFading = false;
                                mBinding.llDownloading.setVisibility(View.GONE);
                                mBinding.llDownloading.setAlpha(1f);
                            }
                        })
                        .setDuration(2000)
                        .setStartDelay(1000)
                        .alpha(0f)
                        .start();
            } else if (!item.getPrimaryKey().equals(downloadingItem.getPrimaryKey()) || downloadingItem.getContentStatus() != 3 || !mFading) {
                // keep the row only while its "download finished" animation is running
                mBinding.llDownloading.setVisibility(View.GONE);
            }
        } else {
            // For other statuses the options button always shows. llDownload shows only for synced
            // device status 0 items whose status is not 1 and whose came-from value is not 2.
            if ((item.getContentDeviceStatus() == 0 && item.isSync()) ||
                    item.getItemCameFrom() == 2) {
                setVisibility(item.getContentStatus() != 1 && item.getItemCameFrom() != 2,
                        false, false, false, true, false,
                        false);
            } else if (item.getContentDeviceStatus() == 1) {
                setVisibility(false, false, false, true, false, true,
                        false);
            } else {
                setVisibility(false, false, false, false, true, false,
                        false);
            }
        }
    }

    /**
     * Arguments map by position to the seven views, with llDownloaded driving ibDownloaded; true
     * gives VISIBLE, false gives GONE.
     */
    private void setVisibility(boolean llDownload, boolean llDownloaded, boolean llDownloading, boolean llStatus, boolean ibContentOption, boolean vBackTwo, boolean tvDownloadInProgress) {
        mBinding.llDownload.setVisibility(llDownload ? View.VISIBLE : View.GONE);
        mBinding.ibDownloaded.setVisibility(llDownloaded ? View.VISIBLE : View.GONE);
        mBinding.llDownloading.setVisibility(llDownloading ? View.VISIBLE : View.GONE);
        mBinding.llStatus.setVisibility(llStatus ? View.VISIBLE : View.GONE);
        mBinding.ibContentOption.setVisibility(ibContentOption ? View.VISIBLE : View.GONE);
        mBinding.vBackTwo.setVisibility(vBackTwo ? View.VISIBLE : View.GONE);
        mBinding.tvDownloadInProgress.setVisibility(tvDownloadInProgress ? View.VISIBLE : View.GONE);
    }
}
