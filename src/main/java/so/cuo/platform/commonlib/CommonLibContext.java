/*
 * Maps the two common-library function names from FunNames to their function objects for the AIR
 * runtime.
 */
package so.cuo.platform.commonlib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

import so.cuo.platform.commonlib.fun.CanOpenURL;
import so.cuo.platform.commonlib.fun.ShowNativeAlert;

public class CommonLibContext extends FREContext {

   @Override
   public Map<String, FREFunction> getFunctions() {
      // A new map and new function objects are built on every call, so no function state carries
      // over between lookups.
      Map<String, FREFunction> map = new HashMap<String, FREFunction>();
      map.put(FunNames.aircanOpenURL, new CanOpenURL());
      map.put(FunNames.airshowNativeAlert, new ShowNativeAlert());
      return map;
   }

   @Override
   public void dispose() {
   }
}
