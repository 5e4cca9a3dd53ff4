/*
 * A login's session: the token and uid the request header carries, and the user name.
 */
package com.rallalio.mylibrary.bean;

public class LoginResponse {
    private String token;
    private int uid;
    private String username;

    public String getToken() {
        return token;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }
}
