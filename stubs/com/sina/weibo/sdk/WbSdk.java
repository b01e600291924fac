// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/** Keeps the app's AuthInfo for the sign-in that follows. */
public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }
}
