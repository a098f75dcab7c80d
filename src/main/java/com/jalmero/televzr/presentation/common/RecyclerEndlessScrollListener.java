/*
 * Reads the counts from the given LinearLayoutManager on each scroll callback and leaves the
 * actual loading to the subclass's loadMoreItems.
 */
package com.jalmero.televzr.presentation.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadMoreItems when a downward scroll brings the end of the list within VISIBLE_THRESHOLD
 * items. The caller guards against repeated loads.
 */
public abstract class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {

    static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;

    public RecyclerEndlessScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward scrolls and callbacks with dy of zero are ignored, so only movement toward the
        // end can trigger a load.
        if (dy <= 0) {
            return;
        }
        int visibleItemCount = mLayoutManager.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
        // Example: 10 children starting at position 32 in a list of 45 gives 42 >= 40, so a load
        // is requested. firstVisibleItem is -1 when nothing is laid out, and the first check skips
        // that case.
        if (firstVisibleItem >= 0 && visibleItemCount + firstVisibleItem >= totalItemCount - VISIBLE_THRESHOLD) {
            loadMoreItems();
        }
    }

    public abstract void loadMoreItems();
}
