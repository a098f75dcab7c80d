package pro.userx.server.model.request;

/**
 * A shown screen (activity class name and title), or a transition from one screen to another.
 */
public class ScreenNameRequest extends BaseRequest {

    public String screenName;
    public String title;
    public String fromScreenName;
    public String fromTitle;

    public ScreenNameRequest(Class screen) {
        this.screenName = screen.getName();
    }

    public ScreenNameRequest(Class screen, String title) {
        this(screen);
        this.title = title;
    }

    public ScreenNameRequest(Class from, String fromTitle, Class to, String toTitle) {
        this(to, toTitle);
        this.fromScreenName = from.getName();
        this.fromTitle = fromTitle;
    }
}
