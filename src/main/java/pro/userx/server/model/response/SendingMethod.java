package pro.userx.server.model.response;

/**
 * When uploads may run: on any network, or only on Wi-Fi.
 */
public enum SendingMethod {
    ANY, WIFI
}
