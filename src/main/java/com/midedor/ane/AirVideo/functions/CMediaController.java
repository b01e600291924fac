/*
 * Extends Android's MediaController with two text buttons placed in the controller's parent view.
 * The exit button detaches the video container, requests portrait and sends a VIDEO_EXIT status
 * event to AIR. The rotate button switches between landscape and portrait. Only the (Context, int,
 * int) constructor stores the size used to scale the buttons, so with the other constructors
 * mwidth and mheight stay 0. initButton must run before setListener's size callback fires, because
 * that callback writes to button1.
 */
package com.midedor.ane.AirVideo.functions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.midedor.ane.AirVideo.Extension;

public class CMediaController extends MediaController  { //视频播放控制条
private Context mcontext;
 private RelativeLayout layout ;
 private int mwidth;
 private int mheight;
 private ImageButton mFinishButton; 
 private Button button1;
 /**
  * params1 is a single shared object. initButton, the rotate click and the size callback all
  * mutate it and reapply it to button1.
  */
 private LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
 private LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        public CMediaController(Context context, AttributeSet attrs) { //将context的值 赋给 mcontext  
                super(context, attrs);  
                mcontext = context;  
        }  

        public CMediaController(Context context, boolean useFastForward) {  
                super(context, useFastForward);  
                mcontext = context;  
        }  
  
        /**
         * width and height are scaled against a 1080x1920 base in initButton and setListener.
         */
        public CMediaController(Context context, int width, int height) {  
                super(context);  
                mcontext = context;
                mwidth=width;
                mheight=height;
        } 

        /**
         * 在控制条的父布局中添加“退出”和“旋转”按钮，按钮尺寸按 1080x1920 的比例缩放
         */
      public void initButton(Activity activity){
		// getParent() is null until the controller has been attached to a parent. In that case the
		// addView call below throws a NullPointerException.
		ViewGroup mediacontroller = (ViewGroup) getParent();

		Button button = new Button(mcontext);
		button.setText("退 出");
		button.setTextColor(Color.WHITE);
		button.setBackgroundColor(Color.TRANSPARENT);

		params.setMargins(0, 20, 0, 0);
		// For mwidth 720 and mheight 1280, width = 720/1080*300 = 200 and height = 1280/1920*120 =
		// 80. The 1080. literal forces floating-point division, since integer 720/1080 would be 0.
		params.width=(int) (mwidth/1080.*300);
		params.height=(int) (mheight/1920.*120);
		button.setLayoutParams(params);

		mediacontroller.addView(button);

		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Performs the same teardown as HidePlayerFunction, then sends an asynchronous
				// VIDEO_EXIT event to the ActionScript side.
				Extension.context.getRootContainer().removeView(Extension.context.getVideoContainer());
				Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				Extension.context.dispatchStatusEventAsync("VIDEO_EXIT", "ok");
			}
		});
		
		button1 = new Button(mcontext);
		button1.setText("旋 转");
		button1.setTextColor(Color.WHITE);
		button1.setBackgroundColor(Color.TRANSPARENT);

		// With mheight 1280 the left margin is 1080, which places the button near the far edge.
		// The rotate click and the size callback switch the margin to mwidth-200 for portrait.
		params1.setMargins(mheight-200, 20, 0, 0);
		params1.width=(int) (mwidth/1080.*200);
		params1.height=(int) (mheight/1920.*120);
		button1.setLayoutParams(params1);

		mediacontroller.addView(button1);

		button1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This compares the requested orientation, not the measured one. After
				// ShowPlayerFunction requests landscape, the first click goes to portrait and
				// moves the button to mwidth-200.
				if(Extension.context.getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
					Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					params1.setMargins(mwidth-200, 20, 0, 0);
					button1.setLayoutParams(params1);
				}else{
					Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					params1.setMargins(mheight-200, 20, 0, 0);
					button1.setLayoutParams(params1);
				}
				
			}
		});
      }
      
      /**
       * Replaces any OnPreparedListener already set on videoview. Once the video is prepared, the
       * size listener chooses the orientation from the video's shape.
       */
      public void setListener(CVideoView videoview) {  
      	videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			
			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
					@Override
					public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
						// A video wider than tall, e.g. 1920x1080, goes landscape, while a square
						// or taller one goes portrait. Both branches relabel button1 and recompute
						// the same width and height; only the margin differs.
						if (mp.getVideoWidth()>mp.getVideoHeight()) {
							Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
							button1.setText("切 换");
							button1.setTextColor(Color.WHITE);
							button1.setBackgroundColor(Color.TRANSPARENT);
		
							// Uses the same margin rule as the rotate click: mheight-200 in
							// landscape and mwidth-200 in portrait.
							params1.setMargins(mheight-200, 20, 0, 0);
							params1.width=(int) (mwidth/1080.*200);
							params1.height=(int) (mheight/1920.*120);
							button1.setLayoutParams(params1);
						} else {
							Extension.context.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
							button1.setText("切 换");
							button1.setTextColor(Color.WHITE);
							button1.setBackgroundColor(Color.TRANSPARENT);
		
							params1.setMargins(mwidth-200, 20, 0, 0);
							params1.width=(int) (mwidth/1080.*200);
							params1.height=(int) (mheight/1920.*120);
							button1.setLayoutParams(params1);
						} 
					}
				});
			}
		});
      }
	
	 	
}
