// Stand-in for Google Play services sign-in (play-services-auth needs Google Play services, absent here):
// a result carrying a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
