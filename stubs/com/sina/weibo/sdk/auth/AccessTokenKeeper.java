// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** Keeps the last token in the app's SharedPreferences. */
public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        // A null context or token throws here; the Weibo SDK just returns.
        context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putString("refresh_token", token.getRefreshToken())
                .putString("phone_num", token.getPhoneNum())
                .putLong("expires_time", token.getExpiresTime())
                .apply();
    }
}
