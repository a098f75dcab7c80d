package pro.userx.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import pro.userx.SessionRecorder;

/**
 * Finds an activity's window roots and draws them into a bitmap. Only the activity's own window
 * (its decor view) is reachable through public APIs, so that is the one root.
 */
public class ViewFinder {

    public static class ViewInfo {
        private final View view;

        public ViewInfo(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Empty when there is no activity or it has no window yet.
     */
    public static List<ViewInfo> findViews(Activity activity) {
        List<ViewInfo> views = new ArrayList<>();
        if (activity != null && activity.getWindow() != null) {
            views.add(new ViewInfo(activity.getWindow().getDecorView()));
        }
        return views;
    }

    /**
     * Draws the roots at full size, with views excluded through SessionRecorder.excludeView painted
     * over in black. Null when there is nothing laid out to draw. Views are drawn on the main thread
     * (a pressed ripple starts its animation while drawing, which a thread without a looper refuses),
     * so a caller on another thread waits for it.
     */
    public static Bitmap captureBitmap(Activity activity, boolean important) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            FutureTask<Bitmap> onMain = new FutureTask<>(() -> captureBitmap(activity, important));
            new Handler(Looper.getMainLooper()).post(onMain);
            try {
                return onMain.get();
            } catch (Exception e) {
                return null;
            }
        }
        List<ViewInfo> views = findViews(activity);
        if (views.isEmpty()) {
            return null;
        }
        View root = views.get(0).getView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        for (ViewInfo info : views) {
            info.getView().draw(canvas);
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (WeakReference<View> ref : new ArrayList<>(SessionRecorder.getExcludedViews())) {
            View v = ref.get();
            if (v != null && v.isShown()) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int left = location[0] - rootLocation[0];
                int top = location[1] - rootLocation[1];
                canvas.drawRect(left, top, left + v.getWidth(), top + v.getHeight(), paint);
            }
        }
        return bitmap;
    }
}
