package com.jalmero.televzr.data.model.apimodel;

/**
 * Gson body of the auth server's token calls. The fields are named as the JSON keys.
 */
public class TokenResponse {

    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
