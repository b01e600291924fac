/*
 * Runtime entry point: every createContext call returns a fresh CommonLibContext, whatever extId
 * is passed.
 */
package so.cuo.platform.commonlib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class CommonLibExtension implements FREExtension {

   @Override
   public FREContext createContext(String extId) {
      return new CommonLibContext();
   }

   @Override
   public void dispose() {
   }

   @Override
   public void initialize() {
   }
}
