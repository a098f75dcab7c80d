/*
 * Captures the current activity as a Bitmap through ViewFinder. captureWindow returns it at full
 * size, while captureScreen returns a scaled-down copy, and only when video saving is allowed.
 */
package pro.userx.util;

import android.app.Activity;
import android.graphics.Bitmap;

public class ImageCapture {

    public static Bitmap captureScreen(Activity activity, boolean important) {
        if (Preferences.isAllowSaveVideo()) {
            return captureScaled(activity, important);
        } else {
            return null;
        }
    }

    public static Bitmap captureWindow(Activity activity, boolean important) {
        return ViewFinder.captureBitmap(activity, important);
    }

    private static Bitmap captureScaled(Activity activity, boolean important) {
        Bitmap bitmap = ViewFinder.captureBitmap(activity, important);
        if (bitmap == null) {
            return null;
        } else {
            // Scales each dimension to a quarter, so 1080x1920 becomes 270x480. The full bitmap is
            // recycled right after, so callers own only the scaled copy.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4, true);

            bitmap.recycle();

            return scaledBitmap;
        }
    }
}
