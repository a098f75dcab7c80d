// Stand-in for ExoPlayer 2 (not served here): makes container extractors.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
