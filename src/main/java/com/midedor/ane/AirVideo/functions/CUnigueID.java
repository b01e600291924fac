/*
 * Returns Settings.Secure.ANDROID_ID as a string FREObject, read through the calling context's
 * activity rather than Extension.context. A wrong-thread error is printed and null is returned.
 */
package com.midedor.ane.AirVideo.functions;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class CUnigueID implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] objects) {
        String androidId = Settings.Secure.getString(        context.getActivity().getContentResolver(),        Settings.Secure.ANDROID_ID);

        FREObject response = null;
        try {
            response = FREObject.newObject(androidId);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return response;
    }
}
