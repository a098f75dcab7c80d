package com.jalmero.televzr.presentation.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalmero.televzr.domain.ad.AdInteractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad screen closes at once (no ads SDK); the ad schedule its AdInteractor keeps in the
 * preferences: due on the 2nd count and every 5th after, videos and downloads counted apart.
 * Nothing in the first commit shows an ad when one is due (the triggers end in empty branches).
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {

    private static AdActivity start(int from) {
        return Robolectric.buildActivity(AdActivity.class,
                AdActivity.newIntent(RuntimeEnvironment.getApplication(), from)).setup().get();
    }

    @Test
    public void adScreenClosesAndVideoAdsFallDueOnTheSchedule() {
        AdActivity activity = start(AdActivity.AD_FOR_VIDEO);
        assertTrue(activity.isFinishing());
        AdInteractor ads = activity.mAdInteractor;
        List<Integer> due = new ArrayList<>();
        for (int watched = 1; watched <= 12; watched++) {
            ads.incrementWatchedVideosCount();
            if (ads.isNeedShowAdForVideos()) {
                due.add(watched);
            }
        }
        assertEquals(Arrays.asList(2, 7, 12), due);
        // The count is kept: the next screen's interactor goes on from 12.
        assertTrue(start(AdActivity.AD_FOR_DOWNLOADS).mAdInteractor.isNeedShowAdForVideos());
    }

    @Test
    public void downloadsCountApartAndTheAdUnitAlternates() {
        AdInteractor ads = start(AdActivity.AD_FOR_DOWNLOADS).mAdInteractor;
        String first = ads.getGoogleAdUnitIdForDownloads();
        ads.incrementWatchedVideosCount();
        ads.incrementWatchedVideosCount();
        assertTrue(ads.isNeedShowAdForVideos());
        assertFalse(ads.isNeedShowAdForDownloads());
        assertEquals(first, ads.getGoogleAdUnitIdForDownloads());
        ads.incrementDownloadedVideosCount();
        assertFalse(ads.isNeedShowAdForDownloads());
        assertNotEquals(first, ads.getGoogleAdUnitIdForDownloads());
        ads.incrementDownloadedVideosCount();
        assertTrue(ads.isNeedShowAdForDownloads());
        assertEquals(first, ads.getGoogleAdUnitIdForDownloads());
    }
}
