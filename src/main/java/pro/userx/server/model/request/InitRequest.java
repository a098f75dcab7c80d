package pro.userx.server.model.request;

/**
 * A session's span: sessionId is the session's start time as text, start that time in
 * milliseconds, duration the time from start until the last record.
 */
public class InitRequest {

    public String sessionId;
    public long start;
    public long duration;

    public InitRequest(String sessionId, long start, long end) {
        this.sessionId = sessionId;
        this.start = start;
        this.duration = end - start;
    }
}
