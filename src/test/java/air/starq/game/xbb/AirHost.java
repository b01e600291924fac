/*
 * Shared test harness: a test builds one host per extension and activity, invokes functions
 * through call, and reads or clears the events list to see what the native side dispatched.
 */
package air.starq.game.xbb;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the AIR runtime's part for one extension: makes its context on the app's Activity, calls
 * its functions by name and keeps each status event as "code level".
 */
public class AirHost implements FREContext.StatusEventListener {
    public final List<String> events = new ArrayList<>();
    public final FREContext context;

    public AirHost(FREExtension extension, Activity activity) {
        extension.initialize();
        // initialize runs before the context is made. attach binds the context to the activity and
        // to this listener before any function is called.
        context = extension.createContext("");
        context.attach(activity, this);
    }

    /** Ints and strings become FREObjects, as ActionScript's arguments would. */
    public FREObject call(String name, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            // An argument that is neither an Integer nor a String throws ClassCastException here.
            objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i]) : FREObject.newObject((String) args[i]);
        }
        // getFunctions is asked on every call. An unregistered name gets null from the map and so
        // throws NullPointerException.
        return context.getFunctions().get(name).call(context, objects);
    }

    @Override
    public void onStatusEvent(String code, String level) {
        events.add(code + " " + level);
    }
}
