// Stand-in for ExoPlayer 2 (not served here): controls buffering (nothing is buffered here).
package com.google.android.exoplayer2;

public interface LoadControl {
}
