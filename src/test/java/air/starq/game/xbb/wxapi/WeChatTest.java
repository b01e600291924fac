/*
 * Drives CShareContent1's JSON actions through AirHost and answers as the WeChat client would. It
 * installs a fake com.tencent.mm package and rebuilds each request from the activity the SDK
 * starts. It then sends a response bundle back to the app's entry activities, which turn it into
 * status events. setUp initialises with APP_ID, so every test starts initialised, and each test
 * asserts a reply string or the events list.
 */
package air.starq.game.xbb.wxapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import air.starq.game.xbb.AirHost;

import com.midedor.ane.AirVideo.Extension;
import com.midedor.ane.AirVideo.functions.CShareContent1;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CShareContent1 through the AirVideo extension; the test plays the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private static final String APP_ID = "wx0123456789abcdef";
    private final Application app = RuntimeEnvironment.getApplication();
    private AirHost host;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new AirHost(new Extension(), activity);
        // Initialisation must succeed: the reply's second line starts with appId= followed by
        // APP_ID.
        assertTrue(wx("{\"action\":\"初始化\",\"appId\":\"" + APP_ID + "\"}").startsWith("初始化成功\nappId=" + APP_ID));
    }

    @Test
    public void initIsRefusedTheSecondTime() throws Exception {
        // setUp has already initialised, so a second init, even with another appId, is answered
        // with a refusal string.
        assertEquals("不允许重复初始化", wx("{\"action\":\"初始化\",\"appId\":\"wx2\"}"));
    }

    @Test
    public void installCheck() throws Exception {
        // appId is a static field, so it is cleared here to get a host with no init in effect;
        // otherwise setUp's init would still apply.
        CShareContent1.appId = null;
        AirHost beforeInit = new AirHost(new Extension(), Robolectric.buildActivity(Activity.class).setup().get());
        // With appId cleared and no WeChat package installed, the install check answers "false1".
        assertEquals("false1", beforeInit.call("CShareContent1", "{\"action\":\"安装检测\"}").getAsString());
        installWeChat(0x28000000);
        // After the package is installed, the same check through the setUp host answers "true".
        assertEquals("true", wx("{\"action\":\"安装检测\"}"));
    }

    @Test
    public void loginSendsAuthAndAnswersDengluOk() throws Exception {
        installWeChat(0x28000000);
        wx("{\"action\":\"登陆\"}");
        // The SDK sends its request by starting an activity, and the request is rebuilt from that
        // intent's extras to check scope and state.
        SendAuth.Req req = new SendAuth.Req(shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("starq_xbb", req.state);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "c0de";
        resp.state = "starq_xbb";
        // The first answer keeps errCode at its default 0 and yields denglu_ok with state and code
        // as JSON. The second, with user cancel, yields share_cancel cancel, as the expected list
        // shows.
        answer(resp, WXEntryActivity.class);
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(resp, WXEntryActivity.class);
        assertEquals("[denglu_ok {\"state\":\"starq_xbb\",\"code\":\"c0de\"}, share_cancel cancel]", host.events.toString());
    }

    @Test
    public void shareSendsWebpageWithThumbAndAnswersShareOk() throws Exception {
        // With this installed SDK value, the pengyouquan share is answered with a refusal string,
        // while the same share without it is sent.
        installWeChat(0x21020000);
        File thumb = File.createTempFile("thumb", ".png");
        // Three known bytes let the test check that the file at thumbPath becomes thumbData
        // unchanged.
        Files.write(thumb.toPath(), new byte[] {1, 2, 3});
        // share has no closing brace, so each use can either append a field or just close it.
        String share = "{\"action\":\"分享\",\"webpageUrl\":\"http://x/y\",\"title\":\"T\",\"description\":\"D\",\"thumbPath\":\"" + thumb + "\"";
        assertEquals("不支持朋友圈", wx(share + ",\"pengyouquan\":true}"));

        wx(share + "}");
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals("http://x/y", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("T", req.message.title);
        assertEquals("D", req.message.description);
        assertArrayEquals(new byte[] {1, 2, 3}, req.message.thumbData);

        // A default response with errCode 0 comes back through WXEntryActivity as share_ok ok.
        answer(new SendMessageToWX.Resp(), WXEntryActivity.class);
        assertEquals("[share_ok ok]", host.events.toString());
    }

    @Test
    public void paySendsPayReqAndAnswersPayOk() throws Exception {
        installWeChat(0x28000000);
        // All fields, timeStamp included, are passed as strings. The sent PayReq also carries
        // APP_ID and the fixed package value Sign=WXPay.
        wx("{\"action\":\"支付\",\"partnerId\":\"p1\",\"prepayId\":\"wx1\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}");
        PayReq req = new PayReq();
        req.fromBundle(shadowOf(app).getNextStartedActivity().getExtras());
        assertEquals(APP_ID + " p1 wx1 Sign=WXPay n1 1700000000 s1",
                req.appId + " " + req.partnerId + " " + req.prepayId + " " + req.packageValue + " " + req.nonceStr + " " + req.timeStamp + " " + req.sign);

        answer(new PayResp(), WXPayEntryActivity.class);
        // Only the first event is checked, and the pattern allows any text between pay_ok and the
        // closing success message.
        assertTrue(host.events.toString(), host.events.get(0).matches("pay_ok .*支付成功！"));
    }

    @Test
    public void errorsAreReturnedAsText() throws Exception {
        // Each failure stage answers with its own text instead of throwing: a non-string argument,
        // malformed JSON, JSON without an action, and an unknown action, which the reply names.
        assertEquals("获取 JSON 数据失败", String.valueOf(host.call("CShareContent1", 1)));
        assertEquals("解析 JSON 数据失败", wx("{"));
        assertEquals("获取 action 失败", wx("{}"));
        assertEquals("未知 action：飞", wx("{\"action\":\"飞\"}"));
    }

    private String wx(String json) throws Exception {
        return host.call("CShareContent1", json).getAsString();
    }

    /**
     * Registers a package named com.tencent.mm whose metadata carries supportApi under the SDK
     * version key, plus a pay entry class name, so each test can choose the client version the
     * function sees.
     */
    private void installWeChat(int supportApi) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", supportApi);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** WeChat sends its answer to the app's entry activity, which Android then starts. */
    private void answer(BaseResp resp, Class<? extends Activity> entry) throws Exception {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and value mark the bundle as a message response.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "air.starq.game.xbb";
        args.targetClassName = entry.getName();
        // content carries APP_ID in a sendresp URI, matching the id registered in setUp.
        args.content = "weixin://sendresp?appid=" + APP_ID;
        args.bundle = bundle;
        // send must report success. The entry activity it starts is then taken from the
        // started-activity queue and set up, so it handles the response.
        assertTrue(MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), args));
        Robolectric.buildActivity(entry, shadowOf(app).getNextStartedActivity()).setup();
    }
}
