// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/** Starts the Weibo client's sign-in for a result and turns that result into the listener's call. */
public class SsoHandler {
    public static final int REQUEST_CODE = 1001;
    public static final String ACTION_AUTHORIZE = "com.sina.weibo.sdk.action.AUTHORIZE";

    private final Activity activity;
    private WbAuthListener listener;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize(WbAuthListener listener) {
        this.listener = listener;
        AuthInfo info = WbSdk.getAuthInfo();
        Intent intent = new Intent(ACTION_AUTHORIZE).setPackage("com.sina.weibo")
                .putExtra("app_key", info.getAppKey())
                .putExtra("redirect_uri", info.getRedirectUrl())
                .putExtra("scope", info.getScope());
        // Always starts the Weibo client, so without it installed this throws
        // ActivityNotFoundException; the Weibo SDK checks for the client and falls back to a web
        // sign-in.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        Bundle values = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.cancel();
        } else if (values.containsKey("error_code")) {
            listener.onFailure(new WbConnectErrorMessage(values.getString("error_code"), values.getString("error")));
        } else {
            listener.onSuccess(new Oauth2AccessToken(values));
        }
    }
}
