/*
 * Records a user session in an Android app: after a background start, a lifecycle tracker begins a
 * new session id on each activity resume, writes any events queued before a session existed, and
 * wraps each window's callback. Through that wrapper, touches become click or swipe events and
 * each pre-draw becomes a redraw event, all put on a bounded queue that a SaveWorker thread
 * drains. Screen, transition and custom events are instead written straight to FileStorage under
 * the current session id. When the UI is hidden, the session id is replaced and an UploadService
 * is started with the old id; uncaught exceptions are stored as crash records before the previous
 * handler runs.
 */
package pro.userx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.server.DownloadService;
import pro.userx.server.UploadService;
import pro.userx.server.model.request.CrashRecord;
import pro.userx.server.model.request.EventRequest;
import pro.userx.server.model.request.ScreenNameRequest;
import pro.userx.util.Logger2;
import pro.userx.util.FileStorage;
import pro.userx.util.ImageCapture;
import pro.userx.util.Preferences;
import pro.userx.util.TimeProvider;
import pro.userx.util.Utils;
import pro.userx.util.ViewFinder;

/**
 * Instances are built only by initInBackground; most state is static so the public entry points
 * can be called before that instance exists.
 */
public class SessionRecorder {

  private static String userId;
  /**
   * Filled by initAdvertisingId through reflection, left null when that lookup fails, and sent
   * with each session upload.
   */
  private static String advertisingId;
  /**
   * The uncaught-exception handler that was installed before installExceptionHandler; handleCrash
   * passes each crash on to it.
   */
  private Thread.UncaughtExceptionHandler defaultHandler;
  private static Object googleMap;
  /**
   * Current session key from Utils.getTimeString, null until the first activity resume; while
   * empty, trackEvent queues into pendingEvents and trackScreen only warns, and flushPendingEvents
   * parses it as a long.
   */
  private static String sessionId = null;
  /**
   * -1 means unset; setGoogleMapWithDelay treats any value of -1 or less as invalid.
   */
  private static int containerId = -1;
  /**
   * Same default as the delay setGoogleMap passes.
   */
  private static long mapDelay = 1000;
  private static boolean googleMapValid = false;
  private static boolean crashEnabled = true;
  private static boolean keyboardDetection = false;
  /**
   * Random per class load; written into every CrashRecord and into the crash link set by
   * initCrashlytics, so both carry the same id.
   */
  private static String instanceId = UUID.randomUUID().toString();
  /**
   * Capacity 1000; put waits while the queue is full, so the touch and pre-draw callbacks that
   * feed it block until SaveWorker takes items.
   */
  private BlockingQueue<CaptureEvent> taskQueue;
  private static AtomicBoolean initialized = new AtomicBoolean(false);
  private ActivityTracker lifecycleTracker;
  /**
   * Events tracked before any session id exists; flushPendingEvents stamps and writes them on the
   * next resume.
   */
  private static Vector<EventRequest> pendingEvents = new Vector<>();
  /**
   * Weak references, so excluding a view does not keep it alive; entries whose view was collected
   * are pruned in removeExcludedView.
   */
  private static Vector<WeakReference<View>> excludedViews = new Vector<>();

  private SessionRecorder(final Application application) {
    // The queue and its save thread are created before the lifecycle callbacks are registered,
    // because those callbacks hook windows whose events are put on this queue.
    lifecycleTracker = new ActivityTracker();
    taskQueue = new ArrayBlockingQueue<>(1000);
    Thread saveThread = new Thread(new SaveWorker(taskQueue));
    saveThread.start();
    application.registerActivityLifecycleCallbacks(lifecycleTracker);
    // Setup runs on a background task, so the current activity may already be resumed before
    // registration; in that case the resume is replayed by hand to start a session and hook its
    // windows.
    final Activity firstActivity = Utils.getCurrentActivity();
    if (!lifecycleTracker.getResumed() && firstActivity != null) {
      lifecycleTracker.onActivityResumed(firstActivity);
    }
    application.registerComponentCallbacks(new ComponentCallbacks2() {
      public void onConfigurationChanged(Configuration newConfig) {
      }

      public void onLowMemory() {
      }

      public void onTrimMemory(int level) {
        // At TRIM_MEMORY_UI_HIDDEN the id that was current is handed to the upload as
        // EXCLUDED_SESSION_ID and a fresh id takes its place, so events after this point are
        // stored under the new id.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
          final String excludedSessionId = sessionId;
          sessionId = Utils.getTimeString();
          if (Preferences.isNeedToUploadAppIcon()) {
            uploadIcon(application);
          }
          Logger2.debug(">>>>>upload", "start upload");
          uploadSession(application, excludedSessionId, advertisingId);
        }
      }
    });
  }

  /**
   * Reads the application through the static ActivityThread.currentApplication, invoked with a
   * null target because the method is static; any reflection failure is thrown to the caller.
   */
  protected static Application getCurrentApplication()
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    final Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
    final Method method = activityThreadClass.getMethod("currentApplication");
    return (Application) method.invoke(null, (Object[]) null);
  }

  /**
   * Same as setGoogleMapWithDelay with a 1000 ms delay.
   */
  public static void setGoogleMap(final int containerId, Object googleMap) {
    setGoogleMapWithDelay(containerId, googleMap, 1000);
  }

  /**
   * The values are stored even when rejected; googleMapValid becomes true only for a containerId
   * of 0 or more, a non-null map and a runtime class named exactly as the maps GoogleMap class, so
   * a subclass fails the check.
   */
  public static void setGoogleMapWithDelay(final int containerId, Object googleMap, long delay) {
    SessionRecorder.containerId = containerId;
    SessionRecorder.googleMap = googleMap;
    SessionRecorder.mapDelay = delay;
    SessionRecorder.googleMapValid = false;
    if (containerId <= -1 || googleMap == null) {
      Logger2.warn("containerId is not valid or googleMap is null");
      return;
    }

    if (googleMap.getClass().getName().equals("com.google.android.gms.maps.GoogleMap")) {
      SessionRecorder.googleMapValid = true;
    } else {
      Logger2.warn("googleMap must be of type GoogleMap");
    }
  }

  /**
   * Removing first keeps a single entry per view and also drops entries whose views were already
   * collected.
   */
  public static void excludeView(View view) {
    removeExcludedView(view);
    excludedViews.add(new WeakReference<>(view));
  }

  /**
   * Unlike trackEvent, a screen tracked before a session exists is dropped with a warning rather
   * than queued.
   */
  public static void trackScreen(Class clazz) {
    if (TextUtils.isEmpty(sessionId)) {
      Logger2.warn("You must initialize SessionKit ");
    } else {
      FileStorage.putScreenName(sessionId, new ScreenNameRequest(clazz));
      Utils.registerApiKey(sessionId);
    }
  }

  public static void trackScreen(Class clazz, String title) {
    if (TextUtils.isEmpty(sessionId)) {
      Logger2.warn("You must initialize SessionKit ");
    } else {
      FileStorage.putScreenName(sessionId, new ScreenNameRequest(clazz, title));
      Utils.registerApiKey(sessionId);
    }
  }

  /**
   * Writes one record holding both the source and the target screen, under the same session rule
   * as trackScreen.
   */
  public static void trackTransition(Class fromClazz, String fromTitle, Class toClazz,
      String toTitle) {
    if (TextUtils.isEmpty(sessionId)) {
      Logger2.warn("You must initialize SessionKit ");
    } else {
      FileStorage.putScreenName(
          sessionId, new ScreenNameRequest(fromClazz, fromTitle, toClazz, toTitle));
      Utils.registerApiKey(sessionId);
    }
  }

  /**
   * Builds and sends an analytics event entirely through reflection, so this compiles without the
   * analytics library; the custom dimension at index carries a console link built from the
   * external id, and any missing class or method is only logged.
   */
  protected static void initGoogleAnalytics(Object googleTracker, int index) {
    try {
      Application app = getCurrentApplication();
      Preferences.init(app);

      String urlDesktop = "https://console.analytics.example/console/videosessions/byDevice?externalId="
          + Preferences.getExternalId();
      Class<?> EventBuilder = Class.forName("com.google.android.gms.analytics.HitBuilders$EventBuilder");
      Object event = EventBuilder.getConstructor(String.class, String.class)
          .newInstance("SessionKit", "Init");
      Object eventWithDimension = EventBuilder.getMethod("setCustomDimension", int.class, String.class)
          .invoke(event, index, urlDesktop);
      Object builtEvent = EventBuilder.getMethod("build").invoke(eventWithDimension);
      Class<?> Tracker = Class.forName("com.google.android.gms.analytics.Tracker");
      Tracker.getDeclaredMethod("send", Map.class).invoke(googleTracker, builtEvent);
      Logger2.debug("initGoogleAnalytics", "yes");
    } catch (Exception e) {
      Logger2.error("initGoogleAnalytics", e);
    }
  }

  /**
   * A call that finds the flag already true only logs; otherwise the flag is set and
   * initInBackground runs on AsyncTask's default executor, so this method returns before setup has
   * finished.
   */
  protected static void initialize(final String apiKey) {
    if (!initialized.get()) {
      initialized = new AtomicBoolean(true);
      AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
          initInBackground(apiKey);
        }
      });
    } else {
      Logger2.warn("SessionKit already initialized");
    }
  }

  /**
   * Before the first resume the event is held in pendingEvents and written later with the session
   * id as its timestamp; after that it goes straight to FileStorage.
   */
  public static void trackEvent(String name, String key, String value) {
    if (TextUtils.isEmpty(sessionId)) {
      pendingEvents.add(new EventRequest(name, key, value));
    } else {
      FileStorage.putClientParams(sessionId, new EventRequest(name, key, value));
      Utils.registerApiKey(sessionId);
    }
  }

  public static void trackEvent(String name, HashMap<String, String> values) {
    if (TextUtils.isEmpty(sessionId)) {
      pendingEvents.add(new EventRequest(name, values));
    } else {
      FileStorage.putClientParams(sessionId, new EventRequest(name, values));
      Utils.registerApiKey(sessionId);
    }
  }

  public static void trackEvent(String name,
      Map.Entry<String, String>... values) {
    if (TextUtils.isEmpty(sessionId)) {
      pendingEvents.add(new EventRequest(name, values));
    } else {
      FileStorage.putClientParams(sessionId, new EventRequest(name, values));
      Utils.registerApiKey(sessionId);
    }
  }

  /**
   * When crashEnabled is set the stack trace is stored under the current session together with
   * instanceId; whether or not it is set, the crash then goes to defaultHandler so the platform's
   * usual crash handling still runs.
   */
  private void handleCrash(Thread thread, Throwable ex) {
    if (crashEnabled) {
      Logger2.error("init exception handler", ex);
      FileStorage.putCrash(
          sessionId,
          new CrashRecord(Log.getStackTraceString(ex), instanceId));
      Utils.registerApiKey(sessionId);
    }
    defaultHandler.uncaughtException(thread, ex);
  }

  public static void setCrashEnabled(boolean enabled) {
    crashEnabled = enabled;
  }

  /**
   * Clears earlier entries for these views first, then adds one weak entry per argument.
   */
  public static void excludeViews(View... view) {
    removeExcludedViews(view);
    for (View v : view) {
      excludedViews.add(new WeakReference<>(v));
    }
  }

  /**
   * Stores a link containing instanceId as a custom key in the crash reporting library, found by
   * reflection; if the library is absent the failure is only logged.
   */
  protected static void initCrashlytics() {
    try {
      String urlDesktop = "https://console.analytics.example/console/crash/details?externalId=" + instanceId;
      Class<?> Crashlytics = Class.forName("com.crashlytics.android.Crashlytics");
      Crashlytics.getDeclaredMethod("setString", String.class, String.class).invoke(null, "UserXUrl",
          urlDesktop);
    } catch (Exception e) {
      Logger2.error("initCrashlytics", e);
    }
  }

  /**
   * Asks UploadService, through the UPLOAD_CRASH flag, to send stored crash records.
   */
  private static void uploadCrash(Context context) {
    Intent i1 = new Intent(context, UploadService.class);
    i1.putExtra("UPLOAD_CRASH", true);
    context.startService(i1);
  }

  /**
   * The two extras tell UploadService which session to leave out and which advertising id to
   * attach.
   */
  private static void uploadSession(Context context, String excludedSessionId, String advertisingId) {
    Intent i1 = new Intent(context, UploadService.class);
    i1.putExtra("EXCLUDED_SESSION_ID", excludedSessionId);
    i1.putExtra("GOOGLE_AID", advertisingId);
    context.startService(i1);
  }

  /**
   * Uses an explicit iterator so entries can be removed while walking the Vector; views are
   * compared by identity, and entries with a collected referent are removed as well.
   */
  public static void removeExcludedView(View view) {
    for (Iterator<WeakReference<View>> iterator = getExcludedViews().iterator(); iterator.hasNext(); ) {
      View v = iterator.next().get();
      if (v == null || v == view) {
        iterator.remove();
      }
    }
  }

  public static void setUserId(String userId) {
    SessionRecorder.userId = userId;
  }

  public static void setKeyboardDetection(boolean detection) {
    SessionRecorder.keyboardDetection = detection;
  }

  /**
   * Applies removeExcludedView to each argument in turn.
   */
  public static void removeExcludedViews(View... views) {
    for (View view : views) {
      removeExcludedView(view);
    }
  }

  public static String getUserId() {
    return userId;
  }

  /**
   * Asks UploadService, through the UPLOAD_ICON flag, to send the app icon.
   */
  private static void uploadIcon(Context context) {
    Intent i1 = new Intent(context, UploadService.class);
    i1.putExtra("UPLOAD_ICON", true);
    context.startService(i1);
  }

  public static void trackEvent(String name) {
    if (TextUtils.isEmpty(sessionId)) {
      pendingEvents.add(new EventRequest(name));
    } else {
      FileStorage.putClientParams(sessionId, new EventRequest(name));
      Utils.registerApiKey(sessionId);
    }
  }

  public static int getContainerId() {
    return containerId;
  }

  /**
   * Started at most once a minute from onActivityResumed, which stores the timestamp first.
   */
  private void startDownloadService(Context context) {
    Intent intent = new Intent(context, DownloadService.class);
    context.startService(intent);
  }

  public static Object getGoogleMap() {
    return googleMap;
  }

  public static long getMapDelay() {
    return mapDelay;
  }

  /**
   * Preferences are set up before the recorder is built because the replayed resume in the
   * constructor reads them, and the advertising id is resolved before any upload can start; the
   * crash handler goes in after the recorder, then stored crashes are uploaded. An exception at
   * any step is logged and skips the remaining steps.
   */
  private static void initInBackground(String apiKey) {
    try {
      Application application = getCurrentApplication();
      Environment2.getInstance(application).setLabel(apiKey);
      Preferences.init(application);
      Preferences.setApiKey(apiKey);
      initAdvertisingId();
      final SessionRecorder recorder = new SessionRecorder(application);
      recorder.installExceptionHandler();
      uploadCrash(application);
      Logger2.info("init", "start");
    } catch (Exception e) {
      Logger2.error("init2", e);
    }
  }

  /**
   * Chains rather than replaces: the handler in place before is kept in defaultHandler and called
   * after each crash is recorded.
   */
  private void installExceptionHandler() {
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      public void uncaughtException(Thread thread, Throwable ex) {
        handleCrash(thread, ex);
      }
    });
  }

  /**
   * Calls the advertising id client by reflection on the calling background thread; String.valueOf
   * turns a null id into the text "null", and a missing class leaves advertisingId unchanged.
   */
  private static void initAdvertisingId() {
    try {
      final Class<?> AdvertisingIdClient =
          Class.forName("com.google.android.gms.ads.identifier" + ".AdvertisingIdClient");
      Method method =
          AdvertisingIdClient.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
      method.setAccessible(true);
      Object info = method.invoke(null, getCurrentApplication());
      Method methodId =
          Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info")
              .getDeclaredMethod("getId");
      advertisingId = String.valueOf(methodId.invoke(info));
    } catch (Exception exception) {
      Logger2.error("initGoogleAid", exception);
    }
  }

  /**
   * Wraps a window's original callback: every method forwards to delegate, returning false or null
   * when there is none, and dispatchTouchEvent also records touches first.
   */
  private class TouchCallback implements Window.Callback {

    /**
     * Movement limit, in the event's coordinates, below which a down/up pair counts as a click.
     */
    private final float swipeThreshold = 10f;
    private Window.Callback delegate;
    /**
     * Per-pointer slots indexed by pointer id: a down fills its slot, the matching up reads it,
     * and classifying the pair clears the down slot.
     */
    private MotionEvent[] downEvents = new MotionEvent[10];
    private MotionEvent[] upEvents = new MotionEvent[10];
    private long[] downTimes = new long[10];
    private long[] upTimes = new long[10];

    public TouchCallback(Window.Callback callback) {
      delegate = callback;
    }

    /**
     * Returns an empty string when the id has no resource entry, since getResourceEntryName throws
     * for such ids and the exception is ignored.
     */
    private String getResourceName(Activity activity, int resId) {
      String viewResName = "";
      try {
        viewResName = activity.getResources().getResourceEntryName(resId);
      } catch (Exception exceptio) {
      }
      return viewResName;
    }

    /**
     * Searches depth first, children before their parent and in child order, so the deepest shown
     * view containing the point wins; an empty TouchTarget means no hit and lets the search go on
     * to the next sibling.
     */
    private TouchTarget findTouchedView(Activity activity, View view, float rawX, float rawY) {
      View subView;
      if (view instanceof ViewGroup) {
        ViewGroup viewgroup = (ViewGroup) view;
        for (int i = 0; i < viewgroup.getChildCount(); i++) {
          subView = viewgroup.getChildAt(i);
          TouchTarget target = findTouchedView(activity, subView, rawX, rawY);
          if (!target.isEmpty()) {
            return target;
          }
        }
      }

      if (view.isShown()) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        // Bounds are built from the on-screen location plus the view size, so the point is tested
        // as screen coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rectOut = new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight());
        if (rectOut.contains((int) rawX, (int) rawY) && isTouchable(view)) {

          // The label is the view's text when it is a TextView with text, otherwise its resource
          // entry name, which may itself be empty.
          String tag = "";
          if (view instanceof TextView) {
            tag = ((TextView) view).getText().toString();
          }
          if (TextUtils.isEmpty(tag)) {
            tag = getResourceName(activity, view.getId());
          }

          TouchTarget touchTarget = new TouchTarget(
              view.getClass().getName(),
              tag);
          return touchTarget;
        }
        // A shown view that does not contain the point yields an empty target, same as a hidden
        // view.
        return new TouchTarget("", "");
      }
      return new TouchTarget("", "");
    }

    private boolean isTouchable(View view) {
      return true;
    }

    @SuppressLint("NewApi")
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
      return (delegate != null) && delegate.dispatchGenericMotionEvent(event);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
      return (delegate != null) && delegate.dispatchKeyEvent(event);
    }

    @SuppressLint("NewApi")
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      return (delegate != null) && delegate.dispatchKeyShortcutEvent(event);
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
      return (delegate != null) && delegate.dispatchPopulateAccessibilityEvent(event);
    }

    // Records touch-down/up pairs and queues them as clicks or swipes before passing the event on.
    public boolean dispatchTouchEvent(MotionEvent event) {
      final int actionMasked = event.getActionMasked() & MotionEvent.ACTION_MASK;

      // The pointer index comes from the action's pointer bits; for example ACTION_POINTER_DOWN
      // for a second finger gives index 1, while plain DOWN and UP give 0.
      final int index = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK)
          >> MotionEvent.ACTION_POINTER_ID_SHIFT;
      final int pointerId = event.getPointerId(index);
      // The pointerCount > pointerId check skips an id beyond the pointers present in this
      // event.
      if (actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() > pointerId) {
        // Secondary pointers store their x/y at that index, while the primary DOWN and UP below
        // store raw screen coordinates.
        downEvents[pointerId] = MotionEvent.obtain(TimeProvider.now(), TimeProvider.now(),
            event.getAction(), event.getX(index), event.getY(index), event.getMetaState());
        downTimes[pointerId] = TimeProvider.now();
      }
      if (actionMasked == MotionEvent.ACTION_DOWN) {
        downEvents[pointerId] = MotionEvent.obtain(TimeProvider.now(), TimeProvider.now(),
            event.getAction(), event.getRawX(), event.getRawY(), event.getMetaState());
        downTimes[pointerId] = TimeProvider.now();
      }
      if (actionMasked == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() > pointerId) {
        upEvents[pointerId] = MotionEvent.obtain(TimeProvider.now(), TimeProvider.now(),
            event.getAction(), event.getX(index), event.getY(index), event.getMetaState());
        upTimes[pointerId] = TimeProvider.now();
          try {
            final Activity activity = Utils.getCurrentActivity();
            TouchTarget view = findTouchedView(
                    activity,
                    Utils.getCurrentActivity().findViewById(android.R.id.content),
                    event.getX(index),
                    event.getY(index));
            // A touch counts as a click when the movement on both axes stays under
            // swipeThreshold; it is a swipe when either axis moves at least 10. For example,
            // down at (100, 100) and up at (150, 105) moves 50 and 5, so the 50 makes it a swipe.
            if (Math.abs(upEvents[pointerId].getX() - downEvents[pointerId].getX()) < swipeThreshold
                    && Math.abs(upEvents[pointerId].getY() - downEvents[pointerId].getY()) < swipeThreshold) {
              // A click keeps only the down event and the current time.
              taskQueue.put(
                      new CaptureEvent(
                              null,
                              EventType.CLICK,
                              sessionId,
                              downEvents[pointerId],
                              null,
                              TimeProvider.now(),
                              view,
                              lifecycleTracker.isKeyboardTracked()));
              downEvents[pointerId] = null;
            } else {
              // A swipe carries both events and both timestamps so the worker has the full
              // gesture.
              taskQueue.put(
                      new CaptureEvent(
                              null,
                              EventType.SWIPE,
                              sessionId,
                              downEvents[pointerId],
                              upEvents[pointerId],
                              downTimes[pointerId],
                              upTimes[pointerId],
                              null,
                              view,
                              lifecycleTracker.isKeyboardTracked()));
              upEvents[pointerId] = null;
              downEvents[pointerId] = null;
            }
          } catch (Exception ex) {
            Logger2.error("touch event", ex);
          }
      }

      // Same classification as the pointer-up branch, but for the last finger and using the raw
      // coordinates stored at DOWN.
      if (actionMasked == MotionEvent.ACTION_UP) {
        upEvents[pointerId] = MotionEvent.obtain(TimeProvider.now(), TimeProvider.now(),
            event.getAction(), event.getRawX(), event.getRawY(), event.getMetaState());
        upTimes[pointerId] = TimeProvider.now();
          try {
            final Activity activity = Utils.getCurrentActivity();
            TouchTarget view = findTouchedView(
                    activity,
                    Utils.getCurrentActivity().findViewById(android.R.id.content),
                    event.getX(),
                    event.getY());
            if (Math.abs(upEvents[pointerId].getX() - downEvents[pointerId].getX()) < swipeThreshold
                    && Math.abs(upEvents[pointerId].getY() - downEvents[pointerId].getY()) < swipeThreshold) {
              taskQueue.put(
                      new CaptureEvent(
                              null,
                              EventType.CLICK,
                              sessionId,
                              downEvents[pointerId],
                              null,
                              TimeProvider.now(),
                              view,
                              lifecycleTracker.isKeyboardTracked()));
              downEvents[pointerId] = null;
            } else {
              taskQueue.put(
                      new CaptureEvent(
                              null,
                              EventType.SWIPE,
                              sessionId,
                              downEvents[pointerId],
                              upEvents[pointerId],
                              downTimes[pointerId],
                              upTimes[pointerId],
                              null,
                              view,
                              lifecycleTracker.isKeyboardTracked()));
              upEvents[pointerId] = null;
              downEvents[pointerId] = null;
            }
          } catch (Exception ex) {
            Logger2.error("click event", ex);
          }
      }
      // Forwarded after recording, so the app still receives the touch whatever the recording did.
      return (delegate != null) && delegate.dispatchTouchEvent(event);
    }

    public boolean dispatchTrackballEvent(MotionEvent event) {
      return (delegate != null) && delegate.dispatchTrackballEvent(event);
    }

    public void onActionModeFinished(ActionMode mode) {
      if (delegate != null) {
        delegate.onActionModeFinished(mode);
      }
    }

    public void onActionModeStarted(ActionMode mode) {
      if (delegate != null) {
        delegate.onActionModeStarted(mode);
      }
    }

    public void onAttachedToWindow() {
      Logger2.info(">>>>onAttachedToWindow1", "onAttachedToWindow");
      if (delegate != null) {
        delegate.onAttachedToWindow();
      }
    }

    public void onContentChanged() {
      if (delegate != null) {
        delegate.onContentChanged();
      }
      Logger2.info(">>>>>>onContentChanged", "onContentChanged");
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
      return (delegate != null) && delegate.onCreatePanelMenu(featureId, menu);
    }

    public View onCreatePanelView(int featureId) {
      return (delegate != null) ? delegate.onCreatePanelView(featureId) : null;
    }

    public void onDetachedFromWindow() {
      if (delegate != null) {
        delegate.onDetachedFromWindow();
      }
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
      return (delegate != null) && delegate.onMenuItemSelected(featureId, item);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
      return (delegate != null) && delegate.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
      if (delegate != null) {
        delegate.onPanelClosed(featureId, menu);
      }
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
      return (delegate != null) && delegate.onPreparePanel(featureId, view, menu);
    }

    public boolean onSearchRequested() {
      return (delegate != null) && delegate.onSearchRequested();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
      return (delegate != null) && delegate.onSearchRequested(searchEvent);
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
      if (delegate != null) {
        delegate.onWindowAttributesChanged(attrs);
      }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
      Logger2.info(">>>>>>", "ttest onfocus changed called");
      if (delegate != null) {
        delegate.onWindowFocusChanged(hasFocus);
      }
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
      return (delegate != null) ? delegate.onWindowStartingActionMode(callback) : null;
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
      // The two-argument variant exists only from API 23, so on older levels null is returned.
      return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (delegate != null)) ? delegate
          .onWindowStartingActionMode(callback, type) : null;
    }

  }

  /**
   * Starts a session on each resume and hooks the resumed activity's windows, undoing the hooks on
   * pause.
   */
  private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private boolean resumed;
    /**
     * Bound to the main looper, so retries and window hooking run on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polls every 100 ms until a current activity exists, then hooks its windows once.
     */
    Runnable retryRunnable = new Runnable() {
      @Override
      public void run() {
        if (Utils.getCurrentActivity() == null) {
          scheduleRetry();
        } else {
          hookWindows();
        }
      }
    };
    private boolean keyboardVisible = false;
    /**
     * Returns true so drawing goes ahead; each pass queues one REDRAW event.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener =
        new ViewTreeObserver.OnPreDrawListener() {
          @Override
          public boolean onPreDraw() {
            sendRedrawTask();
            return true;
          }
        };

    /**
     * Runs hookWindows again on every layout and, when detection is on, updates keyboardVisible
     * from the gap between the root view height and the visible frame.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
          private final Rect rect = new Rect();
          // Zero means not yet computed; it is set once from the first activity seen.
          private int keyboardThreshold = 0;

          public float dpToPx(Context context, float dp) {
            // Scales by densityDpi / 160; for example 480 dpi gives 3 px per dp, so the 100 dp
            // threshold becomes 300 px.
            return (context.getResources().getDisplayMetrics().densityDpi / 160f) * dp;
          }

          @Override
          public void onGlobalLayout() {
            Logger2.debug("OnGlobalLayoutListener", "OnGlobalLayoutListener");
            hookWindows();
            if (!keyboardDetection) {
              return;
            }
            if (keyboardThreshold == 0) {
              int threshold = 100;
              keyboardThreshold = Math.round(
                  dpToPx(Utils.getCurrentActivity(), threshold));
            }
            View decor = Utils.getContentView(Utils.getCurrentActivity());
            decor.getWindowVisibleDisplayFrame(rect);
            int rootHeight = decor.getRootView().getHeight();
            // For example a root of 2000 px with a visible frame of 1200 px leaves 800 px, more
            // than 300, so the keyboard counts as shown.
            boolean isVisible = (rootHeight - rect.height()) > keyboardThreshold;
            if (isVisible != keyboardVisible) {
              keyboardVisible = isVisible;
            }
          }
        };

    public ActivityTracker() {
    }

    // Wraps the callback of each window of the current activity and attaches the draw and layout listeners.
    private void hookWindows() {
      try {
        for (ViewFinder.ViewInfo view : ViewFinder.findViews(Utils.getCurrentActivity())) {
          ViewTreeObserver vto = view.getView().getViewTreeObserver();
          // The window is read by reflection from this$0, the name Java gives an inner class's
          // outer-instance field, or else from a field named mWindow; only a value that is a
          // Window is used.
          Object mWindow = getFieldValue("this$0", view.getView());
          if (mWindow == null) {
            mWindow = getFieldValue("mWindow", view.getView());
          }
          if (mWindow instanceof Window) {
            Window.Callback delegate = ((Window) mWindow).getCallback();
            // Windows already wrapped are skipped so repeated calls never nest wrappers, and each
            // listener is removed before being added so every observer holds at most one copy.
            if (!(delegate instanceof TouchCallback)) {
              ((Window) mWindow).setCallback(new TouchCallback(delegate));
              vto.removeOnPreDrawListener(preDrawListener);
              vto.addOnPreDrawListener(preDrawListener);
              vto.removeOnGlobalLayoutListener(globalLayoutListener);
              vto.addOnGlobalLayoutListener(globalLayoutListener);
              Logger2.debug("setDrawListener", "yes");
            }
          }
        }
      } catch (Exception e) {
        Logger2.error("setDrawListener", e);
      }
    }

    private boolean getResumed() {
      return resumed;
    }

    private void scheduleRetry() {
      handler.postDelayed(retryRunnable, 100);
    }

    /**
     * True only when detection is switched on and the last layout found the keyboard shown.
     */
    private boolean isKeyboardTracked() {
      return keyboardVisible && keyboardDetection;
    }

    /**
     * Called from onPreDraw on the UI thread; put waits there while the queue is full, and any
     * failure is only logged.
     */
    private void sendRedrawTask() {
      try {
        Logger2.debug("onRedraw", "onRedraw");

        taskQueue
            .put(
                new CaptureEvent(null, EventType.REDRAW, sessionId, null, TimeProvider.now(),
                    isKeyboardTracked()));
      } catch (Exception e) {
        Logger2.error("add task", e);
      }
    }

    /**
     * Returns null when the field is missing, since a null from findField throws inside the try,
     * or when it cannot be read.
     */
    Object getFieldValue(String fieldName, Object object) {
      Object result = null;
      try {
        Field field = findField(fieldName, object.getClass());
        field.setAccessible(true);
        result = field.get(object);
      } catch (Exception exception) {
      }
      return result;
    }

    /**
     * Walks from the given class up through its superclasses, stopping before Object, and returns
     * the first field declared with that name.
     */
    Field findField(String fieldName, Class originClazz) {
      for (Class clazz = originClazz; clazz != Object.class; clazz = clazz.getSuperclass()) {
        Field[] declaredFields = clazz.getDeclaredFields();
        for (Field field : declaredFields) {
          if (fieldName.equals(field.getName())) {
            return field;
          }
        }
      }
      return null;
    }

    /**
     * Mirror of hookWindows: where a window's callback is a TouchCallback, the wrapped delegate is
     * put back and both listeners are removed.
     */
    protected void restoreCallbacks() {
      final Activity activity = Utils.getCurrentActivity();
      if (activity != null && activity.getWindow() != null) {
        try {
          for (ViewFinder.ViewInfo view : ViewFinder.findViews(activity)) {
            ViewTreeObserver vto = view.getView().getViewTreeObserver();
            Object mWindow = getFieldValue("this$0", view.getView());
            if (mWindow == null) {
              mWindow = getFieldValue("mWindow", view.getView());
            }
            if (mWindow instanceof Window) {
              Window.Callback delegate = ((Window) mWindow).getCallback();
              if (delegate instanceof TouchCallback) {
                ((Window) mWindow).setCallback(((TouchCallback) delegate).delegate);
                vto.removeOnPreDrawListener(preDrawListener);
                vto.removeOnGlobalLayoutListener(globalLayoutListener);
                Logger2.debug("resetCallback", "yes");
              }
            }
          }
        } catch (Exception e) {
          Logger2.error("resetCallback", e);
        }
      }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Logger2.debug("ActivityLifecycle", "onActivityCreated " + activity.getClass());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      Logger2.debug("ActivityLifecycle", "onActivityDestroyed " + activity.getClass());
    }

    @Override
    public void onActivityPaused(Activity activity) {
      Logger2.debug("ActivityLifecycle", "onActivityPaused " + activity.getClass());
      // Hooks are undone on pause so the next resume can wrap the windows again from a clean
      // state.
      restoreCallbacks();
      Utils.registerApiKey(sessionId);
    }

    @Override
    public void onActivityResumed(Activity activity) {
      Logger2.debug("ActivityLifecycle", "onActivityResumed " + activity.getClass());
      // Every resume begins a new session id, and queued events are written under it before the
      // screen is tracked.
      sessionId = Utils.getTimeString();
      flushPendingEvents(sessionId);
      resumed = true;
      // The config download runs only when more than a minute has passed since the stored
      // timestamp, which is updated before the service starts.
      if (TimeProvider.now() - Preferences.getLastConfigTimestamp()
          > (60 * 1000)) { // 1 minute
        Preferences.setLastConfigTimestamp(TimeProvider.now());
        startDownloadService(activity);
      }
      // Window hooking, and so touch and redraw capture, begins only when Preferences.isAllValid
      // reports true.
      if (Preferences.isAllValid()) {
        scheduleRetry();
      }
      // Runs after the new session id is set, so the screen record lands in the new session.
      trackScreen(activity.getClass(), String.valueOf(activity.getTitle()));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
      Logger2.debug("ActivityLifecycle", "onActivityStarted " + activity.getClass());
    }

    @Override
    public void onActivityStopped(Activity activity) {
      Logger2.debug("ActivityLifecycle", "onActivityStopped " + activity.getClass());
    }
  }

  /**
   * Each queued event takes the session id, parsed as a number, as its timestamp; if parsing or a
   * write throws, the loop stops and the list is kept unchanged for the next resume.
   */
  private void flushPendingEvents(String sessionId) {
    try {
      for (EventRequest eventRequest : pendingEvents) {
        eventRequest.timestamp = Long.parseLong(sessionId);
        FileStorage.putClientParams(sessionId, eventRequest);
      }
      pendingEvents = new Vector<>();
      Utils.registerApiKey(sessionId);
    } catch (Exception e) {
    }
  }

  public static boolean getGoogleMapValid() {
    return googleMapValid;
  }

  /**
   * Returns the live Vector, so callers see and can change the same entries the exclude methods
   * manage.
   */
  public static Vector<WeakReference<View>> getExcludedViews() {
    return excludedViews;
  }

  /**
   * Captures the current activity's window through ImageCapture, passing false as its second
   * argument.
   */
  public static Bitmap captureScreen() {
    return ImageCapture.captureWindow(Utils.getCurrentActivity(), false);
  }
}
