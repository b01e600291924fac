/*
 * Parses the JSON string in args[0] and runs the WeChat SDK action named by its action key. Every
 * outcome, including bad input and unknown actions, comes back to ActionScript as a string
 * FREObject rather than an exception, so callers must inspect the text. Each action builds its own
 * IWXAPI through WXAPIFactory with the shared appId. The success replies of 登陆, 分享 and 支付 are
 * returned without checking what sendReq reports.
 */
package com.midedor.ane.AirVideo.functions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.ane.AirVideo.Extension;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 JSON 中的 action 执行微信安装检测、初始化、登陆、分享和支付。
 */
public class CShareContent1 implements FREFunction {
    private Bundle bundle;
    private Activity activity;
    /**
     * Static, so one appId is shared by all instances. activity is per instance, and every action
     * except 初始化 and 安装检测 reads this.activity, which is null until 初始化 runs on this instance.
     */
    public static String appId;
    private IWXAPI api;

    @Override
    public FREObject call(FREContext fc, FREObject[] args) {
        String json = null;
        try {
            // A missing, null or non-string args[0] ends in the catch block.
            json = args[0].getAsString();
        } catch (Exception e) {
            return str2obj("获取 JSON 数据失败");
        }

        JSONObject jo;
        try {
            jo = new JSONObject(json);
        } catch (JSONException e) {
            return str2obj("解析 JSON 数据失败");
        }

        // getJOString turns a missing key into null, which produces the 获取 action 失败 reply.
        String action = getJOString(jo, "action");
        if (action == null) {
            return str2obj("获取 action 失败");
        } else if (action.equals("安装检测")) {
            // Uses fc's activity rather than this.activity, so this check also works before 初始化,
            // although appId may still be null at that point.
            IWXAPI api = WXAPIFactory.createWXAPI(fc.getActivity(), appId, false);
            boolean result = api.isWXAppInstalled();

            // Falls back to scanning installed packages for com.tencent.mm. The replies are: true
            // when the SDK reports the app, true1 when the scan finds it, false1 when the scan
            // finishes without a match, and false when no package list is returned.
            if(!result){
                toast("PackageManager begin");
                PackageManager manager = fc.getActivity().getPackageManager();
                List<PackageInfo> infoList = manager.getInstalledPackages(0);
                if(infoList!=null){
                    for(int index = 0; index < infoList.size(); index++){
                        String name = infoList.get(index).packageName;

                        if(name.equalsIgnoreCase("com.tencent.mm")) {
                            return str2obj("true1");
                        }
                    }
                    return str2obj("false1");
                }
                return str2obj("false");
            }
            return str2obj("true");
        } else if (action.equals("初始化")) {
            // A second 初始化 on the same instance is refused. A different instance would register
            // again and overwrite the static appId.
            if (this.activity == null) {
                this.activity = Extension.context.getActivity();
                // A missing appId key stores null, and registration is still attempted with it.
                appId = getJOString(jo, "appId");
                WXAPIFactory.createWXAPI(activity, appId, false).registerApp(appId);
                return str2obj("初始化成功" + "\n" + "appId=" + appId +"\n#000004");
            } else {
                return str2obj("不允许重复初始化");
            }
        } else if (action.equals("登陆")) {

            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, appId, false);
            // Requests the snsapi_userinfo scope with a fixed state string.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "starq_xbb";
            api.sendReq(req);

            return str2obj("微信登陆完成" + "\n" + "req.scope=snsapi_userinfo" + "\n" + "req.state=starq_xbb");
        } else if (action.equals("分享")) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, appId, false);

            // 判断是否为分享朋友圈
            boolean pengyouquan = getJOBoolean(jo, "pengyouquan");
            // For a timeline share, the installed app's supported API level must reach
            // Build.TIMELINE_SUPPORTED_SDK_INT. Otherwise the call shows a toast and returns early
            // without sending anything.
            if (pengyouquan) {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion < Build.TIMELINE_SUPPORTED_SDK_INT) {
                    toast("不支持朋友圈");
                    return str2obj("不支持朋友圈");
                }
            }

            // 初始化 WXWebpageObject，设置网页地址，并用 WXWebpageObject 初始化 WXMediaMessage
            WXWebpageObject webpage = new WXWebpageObject();
            // Missing webpageUrl, title or description keys leave the corresponding fields null.
            webpage.webpageUrl = getJOString(jo, "webpageUrl");
            WXMediaMessage msg = new WXMediaMessage(webpage);

            msg.title = getJOString(jo, "title");
            msg.description = getJOString(jo, "description");

            // thumbPath must be present, because indexOf is called on it directly.
            String thumbPath = getJOString(jo, "thumbPath");

            // thumbPath 可以是以斜杠开头的全路径 或者是相对于 assets 的路径
            InputStream is = null;
            // A leading slash, e.g. /sdcard/a.png, opens a file; a name such as icon.png opens
            // from the assets. If the file cannot be opened, is stays null and the message is sent
            // without thumbData.
            if (thumbPath.indexOf("/") == 0) {
                File file = new File(thumbPath);
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                }
            } else {
                AssetManager am = this.activity.getAssets();
                try {
                    is = am.open(thumbPath);
                } catch (IOException e) {
                }
            }

            if (is != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // Copies the stream in 1024-byte chunks. If a read error occurs, the bytes read so
                // far are kept as the thumbnail.
                byte[] b = new byte[1024];
                int n;
                try {
                    while ((n = is.read(b)) != -1) {
                        baos.write(b, 0, n);
                    }
                } catch (IOException e) {
                }

                try {
                    is.close();
                } catch (IOException e) {
                }
                msg.thumbData = baos.toByteArray();
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Without pengyouquan, scene keeps the request's default value.
            if (pengyouquan) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
            return str2obj("微信分享完成" + "\n" + "webpage.webpageUrl=" + webpage.webpageUrl + "\n" + "msg.title=" + msg.title + "\n" + "msg.description=" + msg.description + "\n" + "thumbPath=" + thumbPath);
        } else if (action.equals("支付")) {
            // 通过WXAPIFactory工厂，获取IWXAPI的实例
            IWXAPI api = WXAPIFactory.createWXAPI(this.activity, appId, false);
            PayReq req = new PayReq();
            // Every field comes from the JSON except packageValue, which is fixed to Sign=WXPay.
            // No signature is computed here, so sign must match the other supplied fields.
            req.appId = appId;
            req.partnerId = getJOString(jo, "partnerId");
            req.prepayId = getJOString(jo, "prepayId");
            req.packageValue = "Sign=WXPay";
            req.nonceStr = getJOString(jo, "nonceStr");
            req.timeStamp = getJOString(jo, "timeStamp");
            req.sign = getJOString(jo, "sign");
            api.sendReq(req);
            return str2obj("微信支付完成" + "\n" + "webpage.appId=" + req.appId + "\n" + "webpage.partnerId=" + req.partnerId + "\n" + "webpage.prepayId=" + req.prepayId + "\n" + "webpage.packageValue=" + req.packageValue + "\n" + "webpage.nonceStr=" + req.nonceStr + "\n" + "webpage.timeStamp=" + req.timeStamp + "\n" + "webpage.sign=" + req.sign);
        } else {
            toast("未知 action：" + action);
            return str2obj("未知 action：" + action);
        }
    }

    /**
     * Maps a missing or unreadable key to null; callers pass that null straight into SDK fields.
     */
    private String getJOString(JSONObject jo, String key) {
        try {
            return jo.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    private int getJOInt(JSONObject jo, String key) {
        try {
            return jo.getInt(key);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * A missing or non-boolean value counts as false.
     */
    private boolean getJOBoolean(JSONObject jo, String key) {
        try {
            return jo.getBoolean(key);
        } catch (JSONException e) {
            return false;
        }
    }

    private void toast(String text) {
        Toast.makeText(Extension.context.getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null without logging when called off the AIR thread.
     */
    private FREObject str2obj(String text) {
        FREObject response = null;
        try {
            response = FREObject.newObject(text);
        } catch (FREWrongThreadException e) {
        }
        return response;
    }

    /**
     * Appends the current milliseconds to type, giving e.g. "webpage" followed by the millisecond
     * count. Two shares in the same millisecond would therefore get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
}
