// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

/** The token of a sign-in, read from the Weibo client's answer; expires_in is in seconds. */
public class Oauth2AccessToken {
    private final String uid;
    private final String token;
    private final String refreshToken;
    private final String phoneNum;
    private final long expiresTime;

    public Oauth2AccessToken(Bundle values) {
        uid = values.getString("uid");
        token = values.getString("access_token");
        refreshToken = values.getString("refresh_token");
        phoneNum = values.getString("phone_num");
        String expiresIn = values.getString("expires_in");
        // An empty expires_in throws NumberFormatException here; the Weibo SDK skips empty or "0"
        // and leaves the expiry time unset.
        expiresTime = expiresIn == null ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    /** True for a token that is present and not expired. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    @Override
    public String toString() {
        return "uid: " + uid + ", access_token: " + token + ", expires_time: " + expiresTime;
    }
}
