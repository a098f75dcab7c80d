/*
 * Places VideoTypeFragment in LoginActivity's loginContainer and checks that tapping skip starts
 * ContentActivity and finishes the activity. The stub servers are started before the activity is
 * built.
 */
package com.jalmero.televzr.presentation.login.video_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.jalmero.televzr.R;
import com.jalmero.televzr.presentation.content.ContentActivity;
import com.jalmero.televzr.presentation.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubservers.AppHost;
import stubservers.StubServers;

/** The video-type screen inside LoginActivity (whose injector serves it): skip leads to the content screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoTypeTest {

    @Test
    public void skipGoesOnToTheContentScreen() throws Exception {
        StubServers.start();
        FragmentActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // commitNow attaches the fragment synchronously, replacing whatever the login flow put
        // there on setup.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.loginContainer, VideoTypeFragment.newInstance()).commitNow();
        // Clears the activities started during setup, so the next started activity can only come
        // from the skip tap.
        shadowOf(activity).clearNextStartedActivities();
        // The skip listener is attached asynchronously, so the click waits until one is present.
        assertTrue(AppHost.waitFor(() -> activity.findViewById(R.id.tvSkip).hasOnClickListeners(), 5000));

        activity.findViewById(R.id.tvSkip).performClick();

        assertEquals(ContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity finishes after starting ContentActivity.
        assertTrue(activity.isFinishing());
    }
}
