/*
 * Receives WeChat SDK login and share callbacks and forwards each outcome to the AIR side as a
 * status event on Extension.context. onCreate passes the launching intent to the SDK, which calls
 * back onResp. onResp picks the event by error code, and on success handleIntent reads the same
 * intent's extras to tell a login from a share. Extension.context must already be set by
 * Extension.createContext, or onCreate fails on the null field.
 */
package air.starq.game.xbb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midedor.ane.AirVideo.Extension;
import com.midedor.ane.AirVideo.functions.CShareContent1;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory gets the extension context's activity, not this one, plus the app id held in
        // CShareContent1.
        IWXAPI api = WXAPIFactory.createWXAPI(Extension.context.getActivity(), CShareContent1.appId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void handleIntent(Intent intent, BaseResp resp) {
        // Rebuilt from the intent extras because the passed BaseResp is used only for its type;
        // state and code come from this copy.
        SendAuth.Resp sendResp = new SendAuth.Resp(intent.getExtras());
        if (sendResp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                // For example, state s1 and code abc give {"state":"s1","code":"abc"}.
                String json = "{\"state\":\"" + sendResp.state + "\",\"code\":\"" + sendResp.code + "\"}";
                Extension.context.dispatchStatusEventAsync("denglu_ok", json);
            } else {
                Extension.context.dispatchStatusEventAsync("share_ok", "ok");
            }
        }
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Extension.context.dispatchStatusEventAsync("share_cancel", "cancel");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Extension.context.dispatchStatusEventAsync("share_cancel", "cancel");
                break;
            case BaseResp.ErrCode.ERR_OK:
                handleIntent(getIntent(), resp);
                break;
            default:
                Extension.context.dispatchStatusEventAsync("share_cancel", "cancel");
                break;
        }
        // Runs after every error code, so the activity closes after each callback.
        finish();
    }
}
