/*
 * Screen orientation reported with the device info.
 */
package pro.userx.server.model.request;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE
}
