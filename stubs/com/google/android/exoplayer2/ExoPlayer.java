// Stand-in for ExoPlayer 2 (not served here): the player type; ExoPlayer.EventListener and ExoPlayer.STATE_* are Player's.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
