/*
 * Receives WeChat SDK payment results, shows a short Toast for the outcome and reports it to the
 * AIR side as a pay_ok status event. onCreate builds an IWXAPI from the extension context's
 * activity and the app id in CShareContent1, and handing it the intent leads to onResp. The event
 * name is the same for every result; only the message string carries the outcome.
 */
package air.starq.game.xbb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.midedor.ane.AirVideo.Extension;
import com.midedor.ane.AirVideo.functions.CShareContent1;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.api = WXAPIFactory.createWXAPI(Extension.context.getActivity(), CShareContent1.appId, false);
        this.api.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void handleIntent(Intent intent, BaseResp resp) {
        new SendAuth.Resp(intent.getExtras());
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp resp) {
        // Default message, replaced in every switch branch before it is sent.
        String error = "\u05a7支付失败！";
        // User cancel, communication error and success each get their own branch; any other code
        // falls to the failure message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                error = "您取消了支付！";
                Toast.makeText(this, "您取消了支付！", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                error = "\u05a7支付失败！";
                Toast.makeText(this, "\u05a7支付失败！", Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_OK:
                error = "\u05a7支付成功！";
                Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
                break;
            default:
                error = "\u05a7支付失败！";
                Toast.makeText(this, "\u05a7支付失败！", Toast.LENGTH_SHORT).show();
                break;
        }
        // Sent once per response after the switch, so the AIR side gets a result even for unknown
        // codes.
        Extension.context.dispatchStatusEventAsync("pay_ok", error);
        finish();
    }
}
