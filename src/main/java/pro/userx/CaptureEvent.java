/*
 * Holds one captured user interaction or screen redraw, queued for SaveWorker, which turns it into
 * stored screenshot, click and swipe records. The class has no setters, so fields never change
 * after construction. Each constructor fills a different subset of fields, and unset fields stay
 * null or zero. SaveWorker reads the start event for CLICK and both events for SWIPE, so those
 * types need the matching constructor.
 */
package pro.userx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;

class CaptureEvent {

    private EventType type;
    private String name;
    private ViewMeta meta;
    private MotionEvent startEvent;
    private long timestamp;
    private long endTimestamp;
    private Bitmap screenshot;
    private MotionEvent endEvent;
    /**
     * Passed on to ImageCapture when SaveWorker has to take its own screenshot.
     */
    private boolean important = false;

    /**
     * Leaves both MotionEvents null and meta as an empty ViewMeta, so use it only for REDRAW,
     * since SaveWorker reads touch coordinates for CLICK and SWIPE.
     */
    public CaptureEvent(Activity activity, EventType type, String name, Bitmap screenshot, long timestamp, boolean important) {
        this.meta = new ViewMeta("", "");
        this.type = type;
        this.name = name;
        this.screenshot = screenshot;
        this.timestamp = timestamp;
        this.important = important;
    }

    /**
     * The given meta replaces the empty default. endEvent stays null and endTimestamp stays zero,
     * which fits CLICK but not SWIPE.
     */
    public CaptureEvent(Activity activity, EventType type, String name, MotionEvent startEvent, Bitmap screenshot, long timestamp, ViewMeta meta, boolean important) {
        this.meta = new ViewMeta("", "");
        this.type = type;
        this.name = name;
        this.startEvent = startEvent;
        this.screenshot = screenshot;
        this.timestamp = timestamp;
        this.meta = meta;
        this.important = important;
    }

    /**
     * The only constructor that sets endEvent and endTimestamp, which SaveWorker reads for SWIPE.
     */
    public CaptureEvent(Activity activity, EventType type, String name, MotionEvent startEvent, MotionEvent endEvent, long timestamp, long endTimestamp, Bitmap screenshot, ViewMeta meta, boolean important) {
        this.meta = new ViewMeta("", "");
        this.type = type;
        this.name = name;
        this.startEvent = startEvent;
        this.endEvent = endEvent;
        this.timestamp = timestamp;
        this.endTimestamp = endTimestamp;
        this.screenshot = screenshot;
        this.meta = meta;
        this.important = important;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public MotionEvent getStartEvent() {
        return startEvent;
    }

    public MotionEvent getEndEvent() {
        return endEvent;
    }

    public EventType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public ViewMeta getMeta() {
        return meta;
    }

    public Bitmap getScreenshot() {
        return screenshot;
    }


    public boolean isImportant() {
        return important;
    }
}
