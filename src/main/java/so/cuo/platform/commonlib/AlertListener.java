/*
 * Turns dialog button clicks and cancels into "ALERT_CLICK" status events whose data is the dialog
 * tag, an underscore, then "1" or "0".
 */
package so.cuo.platform.commonlib;

import android.content.DialogInterface;

public class AlertListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener{
   private int tag;
   private CommonLibContext context;
  
   public AlertListener(int tag, CommonLibContext context){
      this.tag = tag;
      this.context = context;
   }
	
   public void onClick(DialogInterface dialog, int which) {
      // Only the positive button gives "1". Neutral and negative give "0", so a neutral click on
      // tag 3 sends "3_0".
      String choiceresult = which == DialogInterface.BUTTON_POSITIVE ? "1" : "0";
      context.dispatchStatusEventAsync("ALERT_CLICK", tag+"_"+choiceresult);
   }

   public void onCancel(DialogInterface dialog) {
      context.dispatchStatusEventAsync("ALERT_CLICK", tag+"_0");
   }
}
