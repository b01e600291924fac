/*
 * Builds and shows a native alert from a tag, title, message, one required button label and an
 * optional second label. The tag is handed to an AlertListener, so clicks and cancels come back as
 * status events. The call returns null whether or not the dialog is shown.
 */
package so.cuo.platform.commonlib.fun;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;

import com.adobe.fre.FREObject;

import so.cuo.platform.commonlib.AlertListener;
import so.cuo.platform.commonlib.CommonLibContext;

public class ShowNativeAlert extends ANEFun {

   @SuppressLint("NewApi")
   @Override
   protected FREObject doCall(CommonLibContext context, FREObject[] args) {
      super.doCall(context, args);

      int tag = getInt(args, 0);
      String title = null;
      String message = null;
      String btnProTxt = null;
      String btnNegTxt = null;

      try {
         title = args[1].getAsString();
         message = args[2].getAsString();
         btnProTxt = args[3].getAsString();
         // The second button label is optional, so with only four arguments a single button is
         // shown.
         if (args.length > 4) {
            btnNegTxt = args[4].getAsString();
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }

      AlertDialog.Builder alert = null;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
         alert = new AlertDialog.Builder(context.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
      else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
         alert = new AlertDialog.Builder(context.getActivity(), AlertDialog.THEME_HOLO_DARK);
      else
         alert = new AlertDialog.Builder(context.getActivity());

      AlertListener ac = new AlertListener(tag, context);

      // The first label goes on the neutral button and the optional second label on the positive
      // button. Only the second button therefore reports "1" through AlertListener.
      alert.setTitle(title).setMessage(message)
            .setNeutralButton(btnProTxt, ac).setOnCancelListener(ac);

      if (btnNegTxt != null) {
         alert.setPositiveButton(btnNegTxt, ac);
      }

      final AlertDialog dialog = alert.create();

      // Taps outside the dialog don't dismiss it, but a cancel still reaches onCancel and reports
      // "0".
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
      return null;
   }

}
