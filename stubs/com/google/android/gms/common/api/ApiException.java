// Stand-in for Google Play services sign-in (play-services-auth needs Google Play services, absent here):
// the failure a Task reports.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": sign-in failed");
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
