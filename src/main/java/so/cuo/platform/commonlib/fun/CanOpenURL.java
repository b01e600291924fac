/*
 * Reports whether any installed activity can handle a VIEW intent for the given URL string,
 * returning the answer as a Boolean FREObject.
 */
package so.cuo.platform.commonlib.fun;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREObject;

import java.util.List;

import so.cuo.platform.commonlib.CommonLibContext;

public class CanOpenURL extends ANEFun{

   @Override
   protected FREObject doCall(CommonLibContext context, FREObject[] args){
      super.doCall(context, args);
      FREObject result = null;
      try {
         String url = args[0].getAsString();
         final PackageManager packageManager = context.getActivity().getPackageManager();
         final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
         // MATCH_DEFAULT_ONLY limits the results to activities that accept the default category,
         // which is what a plain startActivity resolves against.
         List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
         Boolean launchable = list.size()>0;
         result = FREObject.newObject(launchable);
      } catch (Exception e) {
         Log.w("CanOpenUrlExtension", e);
      }
      return result;
   }
}
