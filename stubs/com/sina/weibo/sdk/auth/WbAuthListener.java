// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk.auth;

/** Gets exactly one outcome of a sign-in. */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
