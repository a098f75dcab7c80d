package pro.userx.server.model.response;

/**
 * The console's reply to getConfigs; data holds the client configuration when status is OK.
 */
public class ClientConfigApiResponse {

    public Status status;
    public String errorCode;
    public Data data;

    public static class Data {
        public boolean allowSaveVideo;
        public long maxSessionIdleMillis;
        public int fps;
        public SendingMethod sendingMethod;
        public boolean crashlyticsEnabled;
        public boolean googleAnalyticsEnabled;
        public boolean needToUploadAppIcon;
    }
}
