package pro.userx;

/**
 * Identifies the view a click or swipe landed on, as stored with the click and swipe records.
 */
public class ViewMeta {

    private String viewId;
    private String viewName;

    public ViewMeta(String viewId, String viewName) {
        this.viewId = viewId;
        this.viewName = viewName;
    }

    public String getViewId() {
        return viewId;
    }

    public String getViewName() {
        return viewName;
    }
}
