/*
 * Runs a loop on its own thread that takes queued CaptureEvents, throttles screenshot saving, and
 * appends image, click and swipe records to FileStorage, keyed by the event name. lastPath carries
 * over between events, so a click points to the most recent saved image even when its own capture
 * was skipped. Throttle state is static and shared by every SaveWorker.
 */
package pro.userx;

import android.graphics.Bitmap;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import pro.userx.server.model.request.ClickRequest;
import pro.userx.server.model.request.ImageRequest;
import pro.userx.server.model.request.SwipeRequest;
import pro.userx.util.FileStorage;
import pro.userx.util.ImageCapture;
import pro.userx.util.Logger2;
import pro.userx.util.Preferences;
import pro.userx.util.TimeProvider;
import pro.userx.util.Utils;

class SaveWorker implements Runnable {
    private static AtomicLong lastSaveTime = new AtomicLong(0);
    /**
     * Set when the previous capture took more than 100 ms. It lengthens the interval for events
     * that are not REDRAW.
     */
    private static AtomicBoolean slowSave = new AtomicBoolean(false);

    private BlockingQueue<CaptureEvent> queue = null;
    private String lastPath = null;

    public SaveWorker(BlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Blocks until an event arrives. An interrupt leaves the loop through the outer
                // catch.
                final CaptureEvent event = queue.take();
                try {
                    AtomicLong time = new AtomicLong(TimeProvider.now());
                    // The interval is divided by fps below. With the default fps of 3, this gives
                    // 333 ms for clicks and swipes and 833 ms when slowSave is set. REDRAW gets
                    // 600 ms at any fps (fps*600/fps).
                    int minInterval = 1000;
                    if (event.getType() == EventType.REDRAW) {
                        minInterval = Preferences.getFps() * 600;
                    } else if (slowSave.get()) {
                        minInterval = 1000 + 1500;
                    }
                    // Events inside the interval skip the screenshot but still record their click
                    // or swipe below.
                    if (time.get() - lastSaveTime.get() > minInterval / Preferences.getFps()) {
                        lastSaveTime = time;

                        long startTime = TimeProvider.now();
                        // Uses the event's own bitmap if it has one. Otherwise it captures the
                        // current activity, which gives null when video saving is off.
                        Bitmap screenshot = event.getScreenshot() == null ? ImageCapture.captureScreen(Utils.getCurrentActivity(), event.isImportant()) : event.getScreenshot();
                        if (TimeProvider.now() - startTime > 100) {
                            slowSave = new AtomicBoolean(true);
                        } else {
                            slowSave = new AtomicBoolean(false);
                        }

                        if (screenshot != null) {
                            // REDRAW frames are named by content hash, so a frame already on disk
                            // yields null and adds no image record.
                            lastPath = FileStorage.saveScreenshot(screenshot, event.getType() == EventType.REDRAW);
                            screenshot.recycle();

                            if (lastPath != null) {
                                FileStorage.putImage(event.getName(), new ImageRequest(lastPath, event.getTimestamp()));
                                Utils.registerApiKey(event.getName());
                            }
                        }
                    }

                    if (event.getType() == EventType.CLICK) {
                        // lastPath may come from an earlier event, or be null if nothing has been
                        // saved yet.
                        FileStorage.putClick(event.getName(), new ClickRequest(event.getStartEvent().getX(), event.getStartEvent().getY(), lastPath, event.getTimestamp(), event.getMeta().getViewId(), event.getMeta().getViewName()));
                        Utils.registerApiKey(event.getName());
                    }

                    if (event.getType() == EventType.SWIPE) {
                        FileStorage.putSwipe(event.getName(), new SwipeRequest(event.getStartEvent().getX(), event.getStartEvent().getY(), event.getEndEvent().getX(), event.getEndEvent().getY(), event.getTimestamp(), event.getEndTimestamp(), event.getMeta().getViewId(), event.getMeta().getViewName()));
                        Utils.registerApiKey(event.getName());
                    }
                } catch (Exception ex) {
                    Logger2.error("save task", ex);
                } catch (OutOfMemoryError e) {
                    Logger2.error("save task", e);
                }
            }
        } catch (Exception ex) {
            Logger2.error("save task", ex);
        }
    }
}
