/*
 * Base for the common-library functions: it turns the runtime's call into a typed doCall and reads
 * int arguments with a fallback.
 */
package so.cuo.platform.commonlib.fun;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import so.cuo.platform.commonlib.CommonLibContext;

/**
 * Hands each call to doCall with the context as CommonLibContext.
 */
public abstract class ANEFun implements FREFunction {

   @Override
   public FREObject call(FREContext context, FREObject[] args) {
      // The cast throws ClassCastException if a function is ever called with another context type.
      return doCall((CommonLibContext) context, args);
   }

   protected FREObject doCall(CommonLibContext context, FREObject[] args) {
      // A subclass that does not override this returns null to ActionScript.
      return null;
   }

   /**
    * 0 when the argument is missing or not an int.
    */
   protected int getInt(FREObject[] args, int index) {
      try {
         return args[index].getAsInt();
      } catch (Exception e) {
         // The stack trace is printed and the call carries on, so a bad index or a non-int value
         // does not abort the function.
         e.printStackTrace();
         return 0;
      }
   }
}
