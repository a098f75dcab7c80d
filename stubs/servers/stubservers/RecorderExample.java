// The pro.userx recorder's example: starts the stand-in servers and a plain activity with one button
// under Robolectric, starts the recorder in it (UserX.init; the config service then fetches the
// client configuration from the console stand-in), taps the button, names a screen, and hides the
// app, so that the recorder uploads the session (and the app icon) to the console stand-in.
// Run: mvn test -Dtest=RecorderExample -Dtest.quiet=false -Dsurefire.failIfNoSpecifiedTests=false
package stubservers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pro.userx.Environment2;
import pro.userx.SessionRecorder;
import pro.userx.UserX;
import pro.userx.util.Preferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecorderExample {

    @Test
    public void run() throws Exception {
        JsonObject session = recordAndUpload();
        ConsoleServer console = StubServers.console();
        System.out.println("config requests " + console.configRequests().size()
                + ", app icons " + console.appIcons().size() + "\nsession: init " + session.get("init")
                + "\n clicks " + session.get("clicks") + "\n screens " + session.get("screenNames")
                + "\n images " + session.getAsJsonArray("images").size());
    }

    /** The example's path; returns the session the console received, or null. */
    public static JsonObject recordAndUpload() throws Exception {
        freshProcess();
        Activity activity = startRecorder();
        int uploaded = StubServers.console().sessions().size();
        tap(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        SessionRecorder.trackScreen(RecorderExample.class, "Example screen");
        AppHost.waitFor(() -> false, 1000);
        activity.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        AppHost.waitFor(() -> StubServers.console().sessions().size() > uploaded
                && !StubServers.console().appIcons().isEmpty()
                && !StubServers.console().configRequests().isEmpty(), 20000);
        return StubServers.console().sessions().size() > uploaded
                ? StubServers.console().sessions().get(uploaded) : null;
    }

    /** A running activity showing a "Play" button, with the recorder started in it and hooked. */
    public static Activity startRecorder() throws Exception {
        StubServers.start();
        // The system hands out the launcher icon (the default one: the manifest names none).
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
                app.getDrawable(android.R.drawable.sym_def_app_icon));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setText("Play");
        activity.setContentView(button);
        UserX.init("example-api-key");
        AppHost.waitFor(() -> !(activity.getWindow().getCallback() instanceof Activity), 20000);
        return activity;
    }

    /** A finger down on the view's middle, moved by (dx, dy) and lifted, as the window gets it. */
    public static void touch(View view, float dx, float dy) throws Exception {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float f = action == MotionEvent.ACTION_DOWN ? 0 : 1;
            MotionEvent event = MotionEvent.obtain(now, now, action, x + f * dx, y + f * dy, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            AppHost.idle();
        }
    }

    public static void tap(View view) throws Exception {
        touch(view, 0, 0);
    }

    /**
     * Each Robolectric test is a new application in the same JVM, while the recorder keeps its state
     * in statics for the life of the process: this clears what a new process would not have.
     */
    public static void freshProcess() throws Exception {
        set(SessionRecorder.class, "initialized", new AtomicBoolean(false));
        set(SessionRecorder.class, "sessionId", null);
        set(SessionRecorder.class, "pendingEvents", new Vector<>());
        set(Preferences.class, "instance", null);
        set(Environment2.class, "instance", null);
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
