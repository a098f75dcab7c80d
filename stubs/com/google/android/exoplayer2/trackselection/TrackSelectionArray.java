// Stand-in for ExoPlayer 2 (not served here): the selected tracks (none are exposed here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
