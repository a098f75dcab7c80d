// Stand-in for ExoPlayer 2 (not served here): the tracks of the prepared media (none are exposed here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
