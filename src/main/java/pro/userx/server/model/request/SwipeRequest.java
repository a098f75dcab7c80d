package pro.userx.server.model.request;

/**
 * A swipe from (x1, y1) at timestamp to (x2, y2) at endTimestamp, with the view it started on.
 */
public class SwipeRequest extends BaseRequest {

    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public long endTimestamp;
    public String viewId;
    public String viewName;

    public SwipeRequest(float x1, float y1, float x2, float y2, long timestamp, long endTimestamp,
            String viewId, String viewName) {
        super(timestamp);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.endTimestamp = endTimestamp;
        this.viewId = viewId;
        this.viewName = viewName;
    }
}
