/*
 * Requests landscape, attaches the shared video container so it fills the root container, redraws
 * the root container and starts playback. Returns null.
 */
package com.midedor.ane.AirVideo.functions;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirVideo.Extension;

public class ShowPlayerFunction implements FREFunction {
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		ViewGroup rootContainer = Extension.context.getRootContainer();
		// Adding a view that already has a parent throws IllegalStateException. The container must
		// therefore be removed, through HidePlayerFunction or the exit button, before it is shown
		// again.
		rootContainer.addView(Extension.context.getVideoContainer(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 8));
		rootContainer.requestLayout();
		rootContainer.invalidate();
		
		Extension.context.getVideoView().start();
		
		return null;
	}
	
}
