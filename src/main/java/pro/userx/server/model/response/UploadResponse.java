/*
 * Reply to an upload call: its status and an error code string.
 */
package pro.userx.server.model.response;

public class UploadResponse {

    public Status status;
    public String errorCode;
}
