/*
 * Keeps three stored counters (watched videos, downloaded videos and finished downloads) in
 * SharedPreferencesRepository and turns them into ad and rate-banner decisions. Each increment
 * method reads the stored count and writes back that count plus one. The ad-unit getters and the
 * isNeedShowAd checks read the same counters, so their answers change after every increment.
 */
package com.jalmero.televzr.domain.ad;

import com.jalmero.televzr.domain.shared.SharedPreferencesRepository;

import javax.inject.Inject;

public class AdInteractor {

    private final SharedPreferencesRepository mSharedPreferencesRepository;

    @Inject
    AdInteractor(SharedPreferencesRepository sharedPreferencesRepository) {
        mSharedPreferencesRepository = sharedPreferencesRepository;
    }

    public String getGoogleAdUnitIdForVideo() {
        // An even count returns the first id and an odd count the second, so successive views
        // alternate: count 0 gives the first, count 1 the second.
        return mSharedPreferencesRepository.getWatchedVideosCount() % 2 == 0 ?
                "ca-app-pub-0000000000000000/0000000001" : "ca-app-pub-0000000000000000/0000000002";
    }

    public String getGoogleAdUnitIdForDownloads() {
        return mSharedPreferencesRepository.getDownloadedVideosCount() % 2 == 0 ?
                "ca-app-pub-0000000000000000/0000000001" : "ca-app-pub-0000000000000000/0000000002";
    }

    public void incrementWatchedVideosCount() {
        mSharedPreferencesRepository.saveWatchedVideosCount(mSharedPreferencesRepository.getWatchedVideosCount() + 1);
    }

    // Ad is due on the 2nd count and on every 5th count after it
    public boolean isNeedShowAdForVideos() {
        long count = mSharedPreferencesRepository.getWatchedVideosCount();
        // Count 0 is excluded explicitly. Counts 2, 7 and 12 return true, while 3 or 6 return
        // false.
        return count != 0 && (count == 2 || (count - 2) % 5 == 0);
    }

    public void incrementDownloadedVideosCount() {
        mSharedPreferencesRepository.saveDownloadedVideosCount(mSharedPreferencesRepository.getDownloadedVideosCount() + 1);
    }

    public boolean isNeedShowAdForDownloads() {
        long count = mSharedPreferencesRepository.getDownloadedVideosCount();
        // This uses the same schedule as videos but on the download counter. For example, 7 gives
        // (7-2)%5 == 0, which is true.
        return count != 0 && (count == 2 || (count - 2) % 5 == 0);
    }

    public boolean hasToShowRateBanner() {
        // This is true from the second finished download onward, since a count of 1 fails the
        // check.
        return mSharedPreferencesRepository.getDownloadFinishedCount() > 1;
    }

    public void incrementDownloadFinishedCount() {
        mSharedPreferencesRepository.saveDownloadFinishedCount(mSharedPreferencesRepository.getDownloadFinishedCount() + 1);
    }

    public long getDownloadFinishedCount() {
        return mSharedPreferencesRepository.getDownloadFinishedCount();
    }
}
