/*
 * Detaches the shared video container from the root container, requests portrait and returns null.
 * Playback is neither paused nor stopped. The exit button in CMediaController performs the same
 * steps.
 */
package com.midedor.ane.AirVideo.functions;

import android.content.pm.ActivityInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirVideo.Extension;

public class HidePlayerFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] objects) {
		Extension.context.getRootContainer().removeView(Extension.context.getVideoContainer());
		Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		return null;
	}
	
}
