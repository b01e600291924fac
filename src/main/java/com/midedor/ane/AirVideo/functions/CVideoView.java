/*
 * A VideoView that takes whatever size its parent offers, ignoring the video's aspect ratio, so
 * the picture stretches to fill the container.
 */
package com.midedor.ane.AirVideo.functions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CVideoView extends VideoView {  
	    public CVideoView(Context context, AttributeSet attrs, int defStyle) {  
	        super(context, attrs, defStyle);  
	    }  
	  
	    public CVideoView(Context context) {  
	        super(context);  
	    }  
	  
	    @Override  
	    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
	        // With 0 as the desired size, getDefaultSize returns the spec size for AT_MOST and
	        // EXACTLY, and 0 for UNSPECIFIED.
	        int width = getDefaultSize(0, widthMeasureSpec);  
	        int height = getDefaultSize(0, heightMeasureSpec); 
	        setMeasuredDimension(width, height);
	       
	    }
	}
