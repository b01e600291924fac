// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

/** An extension's context: its functions by name, the app's Activity and its status events. */
public abstract class FREContext {
    /** The runtime's side: receives each status event as ActionScript would. */
    public interface StatusEventListener {
        void onStatusEvent(String code, String level);
    }

    private Activity activity;
    private StatusEventListener listener;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        // Calls the listener at once on this thread, unlike AIR, which queues the event for
        // ActionScript later.
        if (listener != null) {
            listener.onStatusEvent(code, level);
        }
    }

    /** The runtime's side: gives the context the app's Activity and the receiver of its events. */
    public void attach(Activity activity, StatusEventListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
