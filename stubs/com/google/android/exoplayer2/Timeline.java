// Stand-in for ExoPlayer 2 (not served here): what the player has prepared (one period per prepared source).
package com.google.android.exoplayer2;

public class Timeline {
    private final int periodCount;

    public Timeline(int periodCount) {
        this.periodCount = periodCount;
    }

    public int getPeriodCount() {
        return periodCount;
    }
}
