package pro.userx.server.model.request;

import pro.userx.util.TimeProvider;

/**
 * A record stored one JSON object per line and uploaded later; timestamp is when it happened.
 */
public class BaseRequest {

    public long timestamp;

    public BaseRequest() {
        this.timestamp = TimeProvider.now();
    }

    public BaseRequest(long timestamp) {
        this.timestamp = timestamp;
    }
}
