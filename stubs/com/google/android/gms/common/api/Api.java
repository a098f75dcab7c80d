// Stand-in for Google Play services sign-in (play-services-auth needs Google Play services, absent here):
// names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
