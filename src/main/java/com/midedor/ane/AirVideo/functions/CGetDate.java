/*
 * Returns Extension.context.sdate to ActionScript as an FREObject. If the call is made off the AIR
 * thread, the FREWrongThreadException is printed and null is returned instead.
 */
package com.midedor.ane.AirVideo.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.ane.AirVideo.Extension;

public class CGetDate implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject response = null;
		try {			
			response = FREObject.newObject(Extension.context.sdate);
			
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return response;
	}
	
}
