package pro.userx.server.model.request;

/**
 * One crash: the stack trace and the id of the process run it happened in.
 */
public class CrashRecord extends BaseRequest {

    public String stackTrace;
    public String instanceId;

    public CrashRecord(String stackTrace, String instanceId) {
        this.stackTrace = stackTrace;
        this.instanceId = instanceId;
    }
}
