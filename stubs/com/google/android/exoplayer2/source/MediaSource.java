// Stand-in for ExoPlayer 2 (not served here): media the player prepares.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** Where the media is read from. */
    Uri getUri();
}
