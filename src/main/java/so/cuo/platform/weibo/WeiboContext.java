/*
 * Exposes a single function to ActionScript, authorize, and builds a new map with a new
 * AuthorizeFun every time the runtime asks.
 */
package so.cuo.platform.weibo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class WeiboContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> map = new HashMap<String, FREFunction>();
		map.put("authorize", new AuthorizeFun());
		return map;
	}

	@Override
	public void dispose() {
	}
}
