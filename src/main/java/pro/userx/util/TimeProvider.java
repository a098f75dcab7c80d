/*
 * Returns TrueTime's clock once it has initialized, otherwise the device clock, in epoch
 * milliseconds.
 */
package pro.userx.util;

import com.instacart.library.truetime.TrueTime;

public class TimeProvider {

    public static long now() {
        if (TrueTime.isInitialized()) {
            return TrueTime.now().getTime();
        } else {
            return System.currentTimeMillis();
        }
    }
}
