/*
 * Reads url and head from the JSON string in args[0], points the shared video view at url, starts
 * it and seeks to head. If the JSON is invalid or either key is missing, the exception is printed
 * and null is returned before the player is touched.
 */
package com.midedor.ane.AirVideo.functions;

import android.graphics.Color;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.ane.AirVideo.Extension;

import org.json.JSONObject;

public class LoadVideoFunction implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        String fileUrl=null,head=null;
        try {
            JSONObject json = new JSONObject(args[0].getAsString());
            fileUrl = json.getString("url");
            head = json.getString("head");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Extension.context.getVideoView().setBackgroundColor(Color.TRANSPARENT);
        Extension.context.getVideoView().setVideoURI(Uri.parse(fileUrl));
        // Starts playback even if the container is not attached yet. ShowPlayerFunction calls
        // start again after it attaches the container.
        Extension.context.getVideoView().start();
        Extension.context.getVideoContainer().setBackgroundColor(Color.TRANSPARENT);
        // An empty head skips seeking. A non-numeric one is logged and plays from the start.
        // "15000" seeks to 15 s.
        if(head.length()!=0){
            // head 为起始播放位置（毫秒）
            try {
                Extension.context.getVideoView().seekTo(Integer.parseInt(head));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
