/*
 * Returns the BSSID from WifiManager.getConnectionInfo(), which identifies the access point the
 * Wi-Fi is connected to, not the device's own hardware address. A wrong-thread error is printed
 * and null is returned.
 */
package com.midedor.ane.AirVideo.functions;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.ane.AirVideo.Extension;

public class CMacAddress	implements	FREFunction	{
	
	@Override
	public FREObject call(FREContext context, FREObject[] objects) {
		WifiManager wifiMan = (WifiManager) Extension.context.getActivity().getSystemService(
				Context.WIFI_SERVICE); 
		WifiInfo wifiInfo = wifiMan.getConnectionInfo(); 
		FREObject	response	=	null;
		try	{
			response	=	FREObject.newObject(wifiInfo.getBSSID());
		}	catch	(FREWrongThreadException	e)	{
			e.printStackTrace();
		}
		return	response;
	}

}
