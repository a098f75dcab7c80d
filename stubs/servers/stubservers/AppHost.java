// Stand-in for the device: the host that runs the app under Robolectric. It starts the stand-in
// servers, starts the manifest's launcher activity (App first), advances the main looper as the
// device would, follows every activity and service the app starts, and prints for each screen the
// activity and the texts it shows, writing a PNG of it under target/screens/.
// Run: mvn test -Dtest=AppHost
package stubservers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    /** How long the host waits on a screen for the app to start the next one. */
    private static final long SCREEN_MILLIS = 8000;

    /** The app's services that hand a binder, created once per application (see serveBindings). */
    private static final Map<Class<?>, ServiceController<? extends Service>> BOUND = new HashMap<>();
    private static Application boundFor;

    /** The started services that run, by class (the system keeps one instance of each). */
    private static final Map<Class<?>, ServiceController<? extends Service>> RUNNING = new HashMap<>();
    private static Application runningFor;

    /** The app's service connections that startServices has seen bound. */
    private static final List<ServiceConnection> BINDS = new ArrayList<>();

    @Test
    public void run() throws Exception {
        StubServers.start();
        Application app = RuntimeEnvironment.getApplication();
        serveBindings(app);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> seen = new ArrayList<>();
        while (next != null && seen.size() < 10) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            next = null;
            for (long end = System.currentTimeMillis() + SCREEN_MILLIS;
                    next == null && System.currentTimeMillis() < end; ) {
                idle();
                startServices(app);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
            seen.add(activity.getClass().getSimpleName());
            show(activity, seen.size());
        }
    }

    /** Runs what the app posted to the main thread, lets 50 ms of device time pass (so delayed posts
     *  come due), and gives its background threads time. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }

    /** Runs the main looper as the device would until the condition holds; false on time-out. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            idle();
            startServices(RuntimeEnvironment.getApplication());
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts each service the app asked for, as the system would: a service that runs (or is
     * bound) gets the new start command, one that is not running is created first; a service that
     * was stopped, or stopped itself, is destroyed unless it is bound.
     */
    public static void startServices(Application app) throws ClassNotFoundException {
        if (runningFor != app) {
            RUNNING.clear();
            BINDS.clear();
            runningFor = app;
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            stop(app, RUNNING.remove(Class.forName(intent.getComponent().getClassName())));
        }
        RUNNING.values().removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && stop(app, s));
        List<Intent> starts = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            starts.add(intent);
        }
        // Robolectric lists each bindService among the started services too; a bind starts nothing.
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        BINDS.retainAll(connections);
        for (ServiceConnection connection : connections) {
            if (!BINDS.contains(connection)) {
                BINDS.add(connection);
                for (int i = starts.size() - 1; i >= 0 && app == boundFor; i--) {
                    if (BOUND.containsKey(Class.forName(starts.get(i).getComponent().getClassName()))) {
                        starts.remove(i);
                        break;
                    }
                }
            }
        }
        for (Intent intent : starts) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Service.class);
            ServiceController<? extends Service> service = RUNNING.get(type);
            if (service == null) {
                ServiceController<? extends Service> bound = app == boundFor ? BOUND.get(type) : null;
                RUNNING.put(type, service = bound != null ? bound : Robolectric.buildService(type, intent).create());
            }
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    /** The app of an earlier test is gone: its services end with it, as with the process. */
    public static void reset() {
        Set<ServiceController<? extends Service>> live = Collections.newSetFromMap(new IdentityHashMap<>());
        live.addAll(RUNNING.values());
        live.addAll(BOUND.values());
        live.forEach(ServiceController::destroy);
        RUNNING.clear();
        BOUND.clear();
        BINDS.clear();
        runningFor = boundFor = null;
    }

    private static boolean stop(Application app, ServiceController<? extends Service> service) {
        if (service != null && !(app == boundFor && BOUND.containsValue(service))) {
            service.destroy();
        }
        return true;
    }

    /**
     * Lets bindService reach the app's services as on the device (call before the activity is
     * built): each service of the manifest that hands a binder is created once, its binder goes to
     * the bound clients, and a later start of that service reaches the same instance. Given
     * services, only those (where creating the others would show in what a test checks).
     */
    @SafeVarargs
    public static void serveBindings(Application app, Class<? extends Service>... only) throws Exception {
        BOUND.clear();
        boundFor = app;
        for (ServiceInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services) {
            Class<?> type = info.name.startsWith(app.getPackageName()) ? Class.forName(info.name) : null;
            if (type != null && (only.length == 0 || java.util.Arrays.asList(only).contains(type))) {
                bind(app, type.asSubclass(Service.class));
            }
        }
    }

    /** The instance serveBindings keeps of the app's service (the one its clients are bound to). */
    @SuppressWarnings("unchecked")
    public static <T extends Service> ServiceController<T> bound(Class<T> type) {
        return (ServiceController<T>) BOUND.get(type);
    }

    /** What the system does when the last client unbinds a service nobody started: it is destroyed,
     *  and the next binding creates it anew. */
    public static void unbound(Class<? extends Service> type) {
        BOUND.remove(type).destroy();
        bind(boundFor, type);
    }

    private static void bind(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create();
        IBinder binder = service.get().onBind(intent);
        if (binder == null) {
            service.destroy();
            return;
        }
        BOUND.put(type, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(
                new File(dir, number + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
