/*
 * Gives the AirVideo extension's ActionScript side its named functions and owns the views those
 * functions share. It builds one frame on first use, holding a video view and its media
 * controller. It also finds the activity's content frame, where that frame can be placed, and
 * keeps the last date picked in a dialog. getVideoView and getVideoContainer always refer to the
 * same pair until dispose drops them; the next call then builds a fresh pair.
 */
package com.midedor.ane.AirVideo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.DisplayMetrics;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midedor.ane.AirVideo.functions.CDatePickerDialog;
import com.midedor.ane.AirVideo.functions.CGetDate;
import com.midedor.ane.AirVideo.functions.CInit;
import com.midedor.ane.AirVideo.functions.CMacAddress;
import com.midedor.ane.AirVideo.functions.CMediaController;
import com.midedor.ane.AirVideo.functions.CShareContent;
import com.midedor.ane.AirVideo.functions.CShareContent1;
import com.midedor.ane.AirVideo.functions.CUnigueID;
import com.midedor.ane.AirVideo.functions.CVideoView;
import com.midedor.ane.AirVideo.functions.HidePlayerFunction;
import com.midedor.ane.AirVideo.functions.LoadVideoFunction;
import com.midedor.ane.AirVideo.functions.ShowPlayerFunction;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ExtensionContext extends FREContext {
    /**
     * The date last set in the dialog of getDataPick, as yyyy-MM-dd; null until then.
     */
    public String sdate;
    /**
     * dispose leaves this map alone, so the same function objects are returned after a dispose.
     */
    private Map<String, FREFunction> functions;
    private FrameLayout videoContainer;
    private CVideoView videoView;

    /**
     * Built once, so each function keeps its state between calls.
     */
    @Override // com.adobe.fre.FREContext
    public Map<String, FREFunction> getFunctions() {
        if (functions == null) {
            functions = new HashMap<String, FREFunction>();
            functions.put("CInit", new CInit());
            functions.put("LoadVideoFunction", new LoadVideoFunction());
            functions.put("ShowPlayerFunction", new ShowPlayerFunction());
            functions.put("HidePlayerFunction", new HidePlayerFunction());
            functions.put("CDatePickerDialog", new CDatePickerDialog());
            functions.put("CGetDate", new CGetDate());
            functions.put("CMacAddress", new CMacAddress());
            functions.put("CUnigueID", new CUnigueID());
            functions.put("CShareContent", new CShareContent());
            functions.put("CShareContent1", new CShareContent1());
        }
        return functions;
    }

    /**
     * The activity's own content frame, where the video container can be attached; it is looked up
     * on each call rather than kept in a field.
     */
    public FrameLayout getRootContainer() {
        return getActivity().findViewById(android.R.id.content);
    }

    public FrameLayout getVideoContainer() {
        if (videoContainer == null) {
            Activity activity = getActivity();
            videoContainer = new FrameLayout(activity);
            videoView = new CVideoView(activity);
            // The video view fills the container in both directions.
            videoContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // The controller is sized from the display's pixel width and height as they are when
            // the container is first built.
            CMediaController controller = new CMediaController(activity, metrics.widthPixels, metrics.heightPixels);
            videoView.setMediaController(controller);
            controller.initButton(activity);
            controller.setListener(videoView);
        }
        return videoContainer;
    }

    public CVideoView getVideoView() {
        // Called only for its side effect: it makes sure videoView exists before it is returned.
        getVideoContainer();
        return videoView;
    }

    /**
     * Shows a date picker on the activity, starting at today.
     */
    public void getDataPick() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence the +1: picking year 2026, month 11, day 5
                // gives "2026-12-05". Locale.US keeps the digits ASCII whatever the device locale
                // is.
                sdate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override // com.adobe.fre.FREContext
    public void dispose() {
        // With both references dropped, the next getVideoContainer or getVideoView builds a new
        // container, video view and controller.
        videoContainer = null;
        videoView = null;
    }
}
