/*
 * Stores the app ID, scope and URL from the call in static fields, then launches WeiboANEActivity,
 * which reads them in onCreate. The context is also kept statically, so later login results can be
 * sent back as status events.
 */
package so.cuo.platform.weibo;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AuthorizeFun implements FREFunction {

	public static String appID;
	public static String scope;
	public static String url;
	
	private static FREContext context;
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		context = ctx;
		try {
			appID = args[0].getAsString();
			scope = args[1].getAsString();
			url = args[2].getAsString();
			ctx.getActivity().startActivity(new Intent(ctx.getActivity(), WeiboANEActivity.class));
		} catch (Exception e) { e.printStackTrace(); }
		return null;
	}
	public static void dispatchStatusEventAsync(String eventName, String data) {
		context.dispatchStatusEventAsync(eventName, data);
	}
}
