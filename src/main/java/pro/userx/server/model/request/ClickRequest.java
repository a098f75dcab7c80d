package pro.userx.server.model.request;

/**
 * A tap at (x, y) on screen, with the last saved screenshot's name and the touched view.
 */
public class ClickRequest extends BaseRequest {

    public float x;
    public float y;
    public String screenshot;
    public String viewId;
    public String viewName;

    public ClickRequest(float x, float y, String screenshot, long timestamp, String viewId, String viewName) {
        super(timestamp);
        this.x = x;
        this.y = y;
        this.screenshot = screenshot;
        this.viewId = viewId;
        this.viewName = viewName;
    }
}
