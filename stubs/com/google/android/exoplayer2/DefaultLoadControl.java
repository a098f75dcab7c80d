// Stand-in for ExoPlayer 2 (not served here): the default buffering control.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
