/*
 * Runs Weibo SSO authorization in its own activity, using the values AuthorizeFun stored before
 * launching it. It reports the outcome through AuthorizeFun's saved context, as "onLoginSuccess"
 * with a JSON token payload or as "onLoginFail" with a reason. Each listener path finishes the
 * activity, so the activity lasts for a single login attempt.
 */
package so.cuo.platform.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboANEActivity extends Activity {

	SsoHandler mSsoHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on AuthorizeFun.call having set these static fields before it started this
		// activity.
		auth(AuthorizeFun.appID, AuthorizeFun.scope, AuthorizeFun.url);
	}
	
	private void auth(String appid, String scope, String url) {
		AuthInfo mAuthInfo = new AuthInfo(this, appid, url, scope);
		WbSdk.install(this,mAuthInfo);

		mSsoHandler = new SsoHandler(this);
		mSsoHandler.authorize(new AuthListener());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);

		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResults
		if (mSsoHandler != null) {
			// Passing the result on lets the handler deliver it to AuthListener. With no handler,
			// the activity simply closes.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		else { this.finish(); }
	}
	
	class AuthListener implements WbAuthListener {

		@Override
		public void cancel() {
			AuthorizeFun.dispatchStatusEventAsync("onLoginFail", "canceledByUser");
			WeiboANEActivity.this.finish();
			return;
		}

		@Override
		public void onFailure(WbConnectErrorMessage errorMessage) {
			// The failure data is the error code and the error message joined by an underscore.
			AuthorizeFun.dispatchStatusEventAsync("onLoginFail", errorMessage.getErrorCode() + "_" + errorMessage.getErrorMessage());
			WeiboANEActivity.this.finish();
			return;
		}

		@Override
		public void onSuccess(Oauth2AccessToken mAccessToken) {
			// A token whose session isn't valid is reported as a failure, using its string form,
			// rather than as a success.
			if (mAccessToken.isSessionValid()) {
				// 保存 Token
				AccessTokenKeeper.writeAccessToken(WeiboANEActivity.this, mAccessToken);
				// The success payload has the keys uid, token, expires_time, refresh_token and
				// phone.
				JSONObject jo = new JSONObject();
				try {
					jo.put("uid",mAccessToken.getUid());
					jo.put("token", mAccessToken.getToken());
					jo.put("expires_time", mAccessToken.getExpiresTime());
					jo.put("refresh_token", mAccessToken.getRefreshToken());
					jo.put("phone", mAccessToken.getPhoneNum());
					AuthorizeFun.dispatchStatusEventAsync("onLoginSuccess", jo.toString());
				}
				catch (JSONException e) {
					e.printStackTrace();
					AuthorizeFun.dispatchStatusEventAsync("onLoginFail", mAccessToken.toString());
				}
			}
			else {
				AuthorizeFun.dispatchStatusEventAsync("onLoginFail", mAccessToken.toString());
			}
			WeiboANEActivity.this.finish();
		}

	}
}
