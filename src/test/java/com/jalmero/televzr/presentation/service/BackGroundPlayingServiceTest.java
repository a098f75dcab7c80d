/*
 * Exercises background playback through BackGroundPlayingService and VideoActivity. With the
 * background switch turned on, hiding the screen keeps playback going until the end. With the
 * default setting, hiding the screen pauses, and restarting the service replaces the player and
 * clears VideoFrameView.isPlayed. The main looper is advanced by Players.DURATION to reach the end
 * of the item.
 */
package com.jalmero.televzr.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalmero.televzr.R;
import com.jalmero.televzr.data.model.content.ContentItem;
import com.jalmero.televzr.presentation.video.Players;
import com.jalmero.televzr.presentation.video.VideoActivity;
import com.jalmero.televzr.presentation.video.view.VideoFrameView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Playing on with the screen hidden (the PLAY_IN_BACKGROUND setting), through the playing service. */
@RunWith(RobolectricTestRunner.class)
public class BackGroundPlayingServiceTest {

    private Players p;
    private ContentItem a;

    @Before
    public void setUp() throws Exception {
        p = new Players();
        a = p.saved("a");
    }

    @Test
    public void keepsPlayingWithTheScreenHiddenWhenSwitchedOn() throws Exception {
        ActivityController<VideoActivity> screen = p.open(a, a);
        p.click(R.id.ivPlayPause);
        p.click(R.id.tvBgPlay);
        // Pausing and stopping the activity hides the screen; with the switch on, the player must
        // still be set to play.
        screen.pause().stop();
        assertTrue(p.player().getPlayWhenReady());
        // played to its end with the screen hidden: as a library item ends, paused at the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Players.DURATION));
        assertFalse(p.player().getPlayWhenReady());
        assertEquals(0, p.player().getCurrentPosition());
        screen.destroy();

        p.restartService();
        p.open(a, a);
        // The background switch stays checked after a service restart and reopening, so the
        // setting was persisted.
        assertTrue(((CompoundButton) p.screen().get().findViewById(R.id.switchBgPlay)).isChecked());
    }

    @Test
    public void pausesWhenHiddenByDefaultAndStoppingFreesThePlayer() throws Exception {
        ActivityController<VideoActivity> screen = p.open(a, a);
        p.click(R.id.ivPlayPause);
        // With the default setting, pausing the screen alone turns play-when-ready off.
        screen.pause();
        assertFalse(p.player().getPlayWhenReady());
        screen.stop().destroy();

        BackGroundPlayingService stopped = p.service;
        // The player is taken from the old service object before the restart, and then compared
        // with what that same object returns afterwards.
        SimpleExoPlayer released = stopped.getPlayer();
        assertTrue(VideoFrameView.isPlayed);
        p.restartService();
        // VideoFrameView.isPlayed is static, so the restart must clear it explicitly.
        assertFalse(VideoFrameView.isPlayed);
        assertNotSame(released, stopped.getPlayer());
    }
}
