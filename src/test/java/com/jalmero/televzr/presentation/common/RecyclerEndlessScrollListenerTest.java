/*
 * Drives RecyclerEndlessScrollListener with a layout manager whose child count, first visible
 * position and item count are set by hand, and counts calls to loadMoreItems. With 20 items and 6
 * visible, the checks place the trigger where visible plus first reaches total minus 5. The
 * trigger fires only for a positive vertical delta, and not at all when the first position is
 * NO_POSITION. The RecyclerView passed to onScrolled is never attached to this layout manager.
 */
package com.jalmero.televzr.presentation.common;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** More items are asked for once a downward scroll brings the list end within the threshold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecyclerEndlessScrollListenerTest {

    /** A layout manager that reports a fixed window onto the list. */
    private static class WindowLayoutManager extends LinearLayoutManager {
        /**
         * The test sets these plain fields between scroll calls, and the overrides below return
         * them unchanged.
         */
        int visible;
        int first;
        int total;

        WindowLayoutManager() {
            // LinearLayoutManager needs a Context, so the Robolectric application is passed.
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public int getChildCount() {
            return visible;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return first;
        }

        @Override
        public int getItemCount() {
            return total;
        }
    }

    /**
     * Counts loadMoreItems calls. A fresh test instance per method means each test starts at 0.
     */
    private int loads;

    private RecyclerEndlessScrollListener listenerFor(WindowLayoutManager layoutManager) {
        return new RecyclerEndlessScrollListener(layoutManager) {
            @Override
            public void loadMoreItems() {
                loads++;
            }
        };
    }

    @Test
    public void loadsOnlyNearTheEndOfADownwardScroll() {
        WindowLayoutManager layoutManager = new WindowLayoutManager();
        RecyclerEndlessScrollListener listener = listenerFor(layoutManager);
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        layoutManager.total = 20;
        layoutManager.visible = 6;

        // Items 0..5 of 20: the end is 14 items away.
        layoutManager.first = 0;
        // A dy of 30 is a downward scroll, and dx stays 0 throughout.
        listener.onScrolled(recyclerView, 0, 30);
        assertEquals(0, loads);

        // Items 8..13: 6 + 8 = 14 is one short of 20 - 5.
        layoutManager.first = 8;
        listener.onScrolled(recyclerView, 0, 30);
        assertEquals(0, loads);

        // Items 9..14: 6 + 9 reaches 20 - 5.
        layoutManager.first = 9;
        listener.onScrolled(recyclerView, 0, 30);
        assertEquals(1, loads);

        // Scrolling back up near the end asks for nothing.
        listener.onScrolled(recyclerView, 0, -30);
        // first is still 9, so the position check alone would pass; only the negative dy of -30
        // keeps the count at 1.
        assertEquals(1, loads);
    }

    @Test
    public void ignoresAnEmptyWindow() {
        WindowLayoutManager layoutManager = new WindowLayoutManager();
        RecyclerEndlessScrollListener listener = listenerFor(layoutManager);
        // total and visible stay 0 here, so the position check would hold: 0 + (-1) = -1, which is
        // at least 0 - 5 = -5. The expected 0 loads therefore require the listener to skip a
        // window whose first position is NO_POSITION.
        layoutManager.first = RecyclerView.NO_POSITION;
        listener.onScrolled(new RecyclerView(RuntimeEnvironment.getApplication()), 0, 30);
        assertEquals(0, loads);
    }
}
