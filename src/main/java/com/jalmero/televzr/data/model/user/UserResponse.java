/*
 * Read-only result of the userinfo call. RetrofitManager.toUser copies its four fields into a
 * User.
 */
package com.jalmero.televzr.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the auth server's v1/userinfo call.
 */
public class UserResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    /**
     * Null when the JSON has no picture; toUser replaces null with an empty string.
     */
    @SerializedName("picture")
    private String picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPicture() {
        return picture;
    }
}
