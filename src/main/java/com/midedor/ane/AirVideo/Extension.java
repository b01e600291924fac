/*
 * Entry point of the AIR native extension: createContext stores the new ExtensionContext in a
 * static field so the WeChat activities and log can reach it, and dispose clears it.
 */
package com.midedor.ane.AirVideo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {
    public static ExtensionContext context;

    @Override // com.adobe.fre.FREExtension
    public FREContext createContext(String extId) {
        context = new ExtensionContext();
        return context;
    }

    @Override // com.adobe.fre.FREExtension
    public void dispose() {
        context = null;
    }

    @Override // com.adobe.fre.FREExtension
    public void initialize() {
    }

    public static void log(String log) {
        context.dispatchStatusEventAsync("LOGGING", log);
    }
}
