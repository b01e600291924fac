// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that no registry serves.
package com.sina.weibo.sdk.auth;

/** The error code and message of a failed sign-in. */
public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
