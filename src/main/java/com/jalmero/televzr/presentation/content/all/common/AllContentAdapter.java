/*
 * Backs a RecyclerView whose row 0 is always the banner row and whose other rows show content
 * items held in mData. Callers change the list through addData, deleteItem and clearData, and each
 * picks the notify call that keeps one banner row on screen even when the list is empty. A single
 * mDownloadingItem is passed to every holder on bind. onBindViewHolder records the key of any item
 * bound with status 2, and a holder that later binds that key with status 3 plays its finish
 * animation once.
 */
package com.jalmero.televzr.presentation.content.all.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.content.all.AllContentContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AllContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AllContentContract.EventListener mListener;
    private List<ContentItem> mData;
    private AllContentItemAdapterListener mAllContentItemAdapterListener;
    /**
     * Picked once as 0 or 1 and passed to the banner row on every bind, so the banner variant
     * stays the same for the life of this adapter.
     */
    private int randomBanner;
    /**
     * Shared with every holder: its key and status mark the one item whose download-finish fade
     * may still play, and holders change its status.
     */
    private ContentItem mDownloadingItem = new ContentItem();

    private static final int ALL_CONTENT = 1;
    private static final int FIRST_ITEM_WITH_BANNERS = 0;

    public AllContentAdapter(AllContentContract.EventListener listener,
                             AllContentItemAdapterListener allContentItemAdapterListener) {
        mListener = listener;
        mAllContentItemAdapterListener = allContentItemAdapterListener;
        Random r = new Random();
        randomBanner = r.nextInt(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return viewType == 0
                ? new FirstContentItemWithBannersHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_content_with_banners, parent,
                        false))
                : new AllContentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Remembers the last item bound with status 2, so a later status 3 bind of the same key
        // can animate. Only status 2 is copied here; the holder moves it on to 3.
        if (mData != null && mData.size() != 0 && mData.get(position).getContentStatus() == 2) {
            mDownloadingItem.setPrimaryKey(mData.get(position).getPrimaryKey());
            mDownloadingItem.setContentStatus(2);
        }

        // Row 0 is the banner holder even with no data; it then gets a null item, which hides its
        // content block.
        if (position == 0) {
            FirstContentItemWithBannersHolder connectionViewHolder =
                    (FirstContentItemWithBannersHolder) holder;
            connectionViewHolder.setup(mData != null && mData.size() != 0 ? mData.get(position) : null, mListener, randomBanner, mDownloadingItem);
        } else {
            // Positions above 0 exist only when mData holds at least two items, so get(position)
            // stays in range.
            AllContentHolder allContentHolder = (AllContentHolder) holder;
            allContentHolder.setup(mData.get(position), mListener, mDownloadingItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0
                ? FIRST_ITEM_WITH_BANNERS
                : ALL_CONTENT;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports 1 so the banner row stays; e.g. 0 items gives 1 row,
        // and 3 items gives 3 rows, the first one merged with the banners.
        return mData != null && mData.size() != 0
                ? mData.size()
                : 1;
    }

    /**
     * An item equal to one already stored replaces it in place, and a new item goes to the top or
     * bottom depending on the flags. E.g. an incoming status 2 copy with progress 0 leaves the old
     * row untouched, yet the listener still hears about a stored status 2 row.
     */
    public void addData(ContentItem item, boolean isDownloadedScreen, boolean isAddToTop) {

        // check there are data before adding item
        if (mData == null) mData = new ArrayList<>();
        // check there isn't the same item, if there is - skip adding
        if (mData.contains(item)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).equals(item)) {
                    if (mData.get(i).getContentStatus() == 2) {
                        // Reports the stored copy and its index before it can be replaced.
                        mAllContentItemAdapterListener.showOrUpdateDownloadingContentItem(mData.get(i), i);
                    }
                    // make check that downloading status not updates when progress == 0
                    if (item.getContentStatus() == 2 && item.getDownloadingProgress() == 0)
                        continue;
                    mData.set(i, item);
                    notifyItemChanged(i);
                }
            }
        }
        // add item to correct place, depending on downloaded screen or all content screen (local video)
        else {
            if (isDownloadedScreen) {
                addDownloadingItem(item, isAddToTop);
            } else if (!mData.contains(item)) {
                addItem(item);
            }
        }
    }

    public void deleteItem(ContentItem item) {
        // make check there are data before deleting item
        if (mData == null) mData = new ArrayList<>();

        if (mData.contains(item)) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).equals(item)) {
                    mData.remove(i);
                    // Removing the last item leaves row 0 as the placeholder, so it is changed,
                    // not removed, and the count stays 1.
                    if (mData.isEmpty()) {
                        notifyItemChanged(0);
                    } else {
                        notifyItemRemoved(i);
                    }
                }
            }
        }
    }

    public List<ContentItem> getData() {
        return mData;
    }

    /**
     * notifyDataSetChanged covers the drop to the single placeholder row; with no list yet, only
     * row 0 needs refreshing.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * Rebinds row 0 so the banner holder queries the listener's banner flags again.
     */
    public void updateFirstItemWithBanners() {
        notifyItemChanged(0);
    }

    private void addItem(ContentItem item) {
        // Items with a nonzero came-from value and status 1 or 2 go first, and the list scrolls to
        // them; all others are appended.
        if (item.getItemCameFrom() != 0 && (item.getContentStatus() == 2 || item.getContentStatus() == 1)) {
            addItemToTop(item);
            mAllContentItemAdapterListener.scrollToTop();
        } else {
            addItemToBottom(item);
        }
    }

    private void addDownloadingItem(ContentItem item, boolean isAddToTop) {
        if (isAddToTop) {
            addItemToTop(item);
        } else {
            addItemToBottom(item);
        }
    }

    /**
     * When the list was empty, row 0 already existed as the placeholder, so it is changed, not
     * inserted, and the count stays 1.
     */
    private void addItemToTop(ContentItem item) {
        mData.add(0, item);
        if (mData.size() == 1) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
    }

    private void addItemToBottom(ContentItem item) {
        mData.add(item);
        if (mData.size() == 1) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Overrides the shared status. Any value other than 2 stops a later status 3 bind of the
     * recorded key from starting the finish fade.
     */
    public void setDownloadingItemStatus(int statusOnline) {
        mDownloadingItem.setContentStatus(statusOnline);
    }
}
