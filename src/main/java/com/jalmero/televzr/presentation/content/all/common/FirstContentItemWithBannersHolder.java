/*
 * Binds row 0 of the list: up to four banners whose visibility comes from the listener, above an
 * optional content block that mirrors the ordinary content row. The banner flags are queried again
 * on every bind, so rebinding row 0 picks up any change the listener reports. The content block
 * shows only for a non-null item. It then follows the same status rules, and the same one-time
 * finish fade driven by the adapter's shared downloadingItem, with mFading kept in this holder.
 */
package com.jalmero.televzr.presentation.content.all.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.databinding.ItemContentWithBannersBinding;
import com.jalmero.televzr.domain.common.BannerModel;
import com.jalmero.televzr.presentation.content.all.AllContentContract;
import com.jalmero.televzr.utils.TextUtils;

class FirstContentItemWithBannersHolder extends RecyclerView.ViewHolder {
    private ItemContentWithBannersBinding mBinding;
    /**
     * True while the content block's finish fade runs; it decides whether a rebind may hide the
     * downloading area.
     */
    private boolean mFading;

    FirstContentItemWithBannersHolder(View itemView) {
        super(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    void setup(ContentItem item, AllContentContract.EventListener listener, int randomScreenInfoFlag,
               ContentItem downloadingItem) {
        // The three keyed banners are queried separately, each with its own key and boolean
        // argument, and each decides only its own banner's visibility.
        boolean mHasToShowDeviceConnectionView = listener.hasToShowBannerByKey(
                "WAS_BANNER_CLICKED", false);
        boolean mHasToShowCopyFromClipboardView = listener.hasToShowBannerByKey(
                "COPY_FROM_CLIPBOARD_CLICKED", false);
        boolean mHasToShowLocalVideosView = listener.hasToShowBannerByKey(
                "SHOW_LOCAL_VIDEOS_CLICK", true);
        boolean mHasToShowRateView = listener.hasToShowRateBanner();
        int rateViewStep = listener.getRateViewStep();

        if (mHasToShowDeviceConnectionView) {
            // randomScreenInfoFlag is the adapter's per-instance 0 or 1, so the connect-device
            // banner keeps the same variant across rebinds.
            mBinding.vConnectDevice.setItem(new BannerModel(mBinding.getRoot().getContext(),
                    randomScreenInfoFlag));
            mBinding.vConnectDevice.setEvent(listener);
            mBinding.vConnectDevice.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.vConnectDevice.getRoot().setVisibility(View.GONE);
        }

        if (mHasToShowCopyFromClipboardView) {
            mBinding.vClipBoard.setEvent(listener);
            mBinding.vClipBoard.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.vClipBoard.getRoot().setVisibility((View.GONE));
        }

        if (mHasToShowLocalVideosView) {
            mBinding.vLocalVideos.setEvent(listener);
            mBinding.vLocalVideos.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.vLocalVideos.getRoot().setVisibility(View.GONE);
        }

        // Step 3 hides the rate banner even when the listener asks for it. The step is also passed
        // to the binding so its click handling can tell the steps apart.
        if (mHasToShowRateView && rateViewStep != 3) {
            mBinding.vRateUs.setEvent(listener);
            mBinding.vRateUs.setRateStep(rateViewStep);
            mBinding.vRateUs.getRoot().setVisibility(View.VISIBLE);

            // Steps 0, 1 and 2 each set their own icon, title and button texts; any other step
            // keeps whatever texts the views already hold.
            switch (rateViewStep) {
                case 0:
                    mBinding.vRateUs.ivTypeIcon.setImageResource(R.drawable.ic_rate_us_like);
                    mBinding.vRateUs.tvTitle.setText(R.string.rate_banner_like_title);
                    mBinding.vRateUs.tvPositiveBtn.setText(R.string.yes);
                    mBinding.vRateUs.tvNegativeBtn.setText(R.string.no);
                    break;
                case 1:
                    mBinding.vRateUs.ivTypeIcon.setImageResource(R.drawable.ic_rate_us_rate);
                    mBinding.vRateUs.tvTitle.setText(R.string.rate_banner_rate_title);
                    mBinding.vRateUs.tvPositiveBtn.setText(R.string.rate);
                    mBinding.vRateUs.tvNegativeBtn.setText(R.string.not_now);
                    break;
                case 2:
                    mBinding.vRateUs.ivTypeIcon.setImageResource(R.drawable.ic_rate_us_enhance);
                    mBinding.vRateUs.tvTitle.setText(R.string.rate_banner_enhance_title);
                    mBinding.vRateUs.tvPositiveBtn.setText(R.string.tell);
                    mBinding.vRateUs.tvNegativeBtn.setText(R.string.not_now);
                    break;
            }
        } else {
            mBinding.vRateUs.getRoot().setVisibility(View.GONE);
        }
        // A null item arrives when the adapter has no data; then only the banners show and the
        // rest of setup is skipped.
        mBinding.vContent.rContent.setVisibility(item != null ? View.VISIBLE : View.GONE);
        if (item != null) {
            mBinding.vContent.setEvent(listener);
            mBinding.vContent.setItem(item);

            mBinding.vContent.ibCrossButton.setVisibility(item.getContentStatus() == 2 ? View.VISIBLE : View.GONE);
            mBinding.vContent.ibDownloadButton.setVisibility(item.getContentStatus() == 10 ? View.VISIBLE : View.GONE);

            // Same percent rule as the ordinary row; e.g. watched 45 and duration 90 give 4500 /
            // 90 = 50.
            int progress = (int) (item.getInfo().getWatched() * 100L / item.getInfo().getDuration());
            mBinding.vContent.pbWatched.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
            mBinding.vContent.pbWatched.setProgress(progress);

            // Statuses 2, 10 and 4 show the progress bar. Device status 0 adds the progress text
            // and value, and device status 1 shows the status block instead.
            if (item.getContentStatus() == 2 || item.getContentStatus() == 10 || item.getContentStatus() == 4) {
                mBinding.vContent.ivCheckDone.setVisibility(View.GONE);
                mBinding.vContent.progressBar.setVisibility(View.VISIBLE);

                if (item.getContentDeviceStatus() == 0) {
                    setVisibility(false, false, true, false, true, false, true);
                    mBinding.vContent.tvDownloadInProgress.setText(TextUtils.getVideoDownloadingProgress(item, mBinding.getRoot().getContext()));
                    mBinding.vContent.progressBar.setProgress(item.getDownloadingProgress());
                } else if (item.getContentDeviceStatus() == 1) {
                    setVisibility(false, false, false, true, false, true, false);
                }
            } else if (item.getContentStatus() == 3) {
                // Status 3 shows the downloaded marker and size. The downloading area is shown
                // here and hidden again below unless this key's fade is running.
                setVisibility(false, true, true, false, true, false, false);
                mBinding.vContent.tvDownloadedSize.setText(String.format(mBinding.getRoot().getContext().getString(R.string.downloaded), item.getDownloadedSize()));
                // Runs once for each recorded key: setting the shared status to 3 keeps the next
                // bind from restarting the fade, which waits 1000 ms and then fades out over 2000
                // ms.
                if (downloadingItem.getPrimaryKey() != null && downloadingItem.getPrimaryKey().equals(item.getPrimaryKey()) && downloadingItem.getContentStatus() == 2) {
                    downloadingItem.setContentStatus(3);
                    mFading = true;
                    mBinding.vContent.llDownloading.setVisibility(View.VISIBLE);
                    mBinding.vContent.ivCheckDone.setVisibility(View.VISIBLE);
                    mBinding.vContent.progressBar.setVisibility(View.GONE);
                    mBinding.vContent.ibCrossButton.setVisibility(View.GONE);
                    mBinding.vContent.ibDownloadButton.setVisibility(View.GONE);
                    mBinding.vContent.llDownloading.animate()
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    // Cancel and end reset alike, hiding the area at full alpha so
                                    // the recycled view starts from a clean state.
                                    mFading = false;
                                    mBinding.vContent.llDownloading.setVisibility(View.GONE);
                                    mBinding.vContent.llDownloading.setAlpha(1f);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    mFading = false;
                                    mBinding.vContent.llDownloading.setVisibility(View.GONE);
                                    mBinding.vContent.llDownloading.setAlpha(1f);
                                }
                            })
                            .setDuration(2000)
                            .setStartDelay(1000)
                            .alpha(0f)
                            .start();
                } else if (!item.getPrimaryKey().equals(downloadingItem.getPrimaryKey()) || downloadingItem.getContentStatus() != 3 || !mFading) {
                    // keep the row only while its "download finished" animation is running
                    mBinding.vContent.llDownloading.setVisibility(View.GONE);
                }
            } else {
                // Synced device status 0 items and came-from 2 items show the options button;
                // llDownload also shows only when the status is not 1 and the came-from value is
                // not 2.
                if ((item.getContentDeviceStatus() == 0 && item.isSync()) ||
                        item.getItemCameFrom() == 2) {
                    setVisibility(item.getContentStatus() != 1 && item.getItemCameFrom() != 2,
                            false, false, false, true, false,
                            false);
                } else if (item.getContentDeviceStatus() == 1) {
                    // Device status 1 shows the status block and vBackTwo without the options
                    // button.
                    setVisibility(false, false, false, true, false, true,
                            false);
                } else {
                    setVisibility(false, false, false, false, true, false,
                            false);
                }
            }
        }
    }

    /**
     * Same seven-flag layout as the ordinary row, applied to the vContent include so the row 0
     * item looks like the other rows.
     */
    private void setVisibility(boolean llDownload, boolean llDownloaded, boolean llDownloading,
                               boolean llStatus, boolean ibContentOption,
                               boolean vBackTwo, boolean tvDownloadInProgress) {
        mBinding.vContent.llDownload.setVisibility(llDownload ? View.VISIBLE : View.GONE);
        mBinding.vContent.ibDownloaded.setVisibility(llDownloaded ? View.VISIBLE : View.GONE);
        mBinding.vContent.llDownloading.setVisibility(llDownloading ? View.VISIBLE : View.GONE);
        mBinding.vContent.llStatus.setVisibility(llStatus ? View.VISIBLE : View.GONE);
        mBinding.vContent.ibContentOption.setVisibility(ibContentOption ? View.VISIBLE : View.GONE);
        mBinding.vContent.vBackTwo.setVisibility(vBackTwo ? View.VISIBLE : View.GONE);
        mBinding.vContent.tvDownloadInProgress.setVisibility(tvDownloadInProgress ? View.VISIBLE : View.GONE);
    }
}
