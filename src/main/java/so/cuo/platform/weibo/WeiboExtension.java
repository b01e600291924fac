/*
 * Runtime entry point for the Weibo extension; each createContext returns a new WeiboContext and
 * ignores extId.
 */
package so.cuo.platform.weibo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class WeiboExtension implements FREExtension {

	@Override
	public FREContext createContext(String extId) {
		return new WeiboContext();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
	}
}
