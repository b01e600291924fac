/*
 * Constant names for the URL check and native alert functions.
 */
package so.cuo.platform.commonlib;

public class FunNames {
   public static final String aircanOpenURL = "aircanOpenURL";
   public static final String airshowNativeAlert = "airshowNativeAlert";
}
