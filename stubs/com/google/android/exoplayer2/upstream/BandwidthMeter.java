// Stand-in for ExoPlayer 2 (not served here): measures bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
