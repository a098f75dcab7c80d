/*
 * Carries the signed-in user's id, name, picture, token and e-mail with no checks.
 * RetrofitManager.toUser fills it from a UserResponse after a branch-link sign-in.
 */
package com.jalmero.televzr.data.model.user;

/**
 * The signed-in user. Kept field by field in SharedPreferences, not in Realm.
 */
public class User {

    private String id;
    private String name;
    private String picture;
    private String token;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        // toUser turns a missing picture into an empty string, so after that sign-in this is not
        // null.
        this.picture = picture;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // After a branch sign-in this holds the same access token that is also saved separately as
        // the auth token.
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
