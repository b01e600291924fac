/*
 * Forwards the AIR call to Extension.context.getDataPick(), ignores both arguments and always
 * returns null.
 */
package com.midedor.ane.AirVideo.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirVideo.Extension;

public class CDatePickerDialog implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] objects) {
		Extension.context.getDataPick();
		return null;
	}
	
}
