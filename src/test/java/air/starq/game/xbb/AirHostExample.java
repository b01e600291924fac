/*
 * A smoke run with no assertions: it passes unless some function throws, and its printed results
 * and status events are there to be read. The run helper gives each extension its own AirHost,
 * then feeds it the listed calls in order.
 */
package air.starq.game.xbb;

import android.app.Activity;

import com.adobe.fre.FREExtension;
import com.midedor.ane.AirVideo.Extension;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import so.cuo.platform.commonlib.CommonLibExtension;
import so.cuo.platform.commonlib.FunNames;
import so.cuo.platform.weibo.WeiboExtension;

/**
 * The start: does the AIR runtime's part for the three extensions on the app's Activity, calls
 * each registered function once by name and prints what it returns and each status event.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
    @Test
    public void run() throws Exception {
        // One activity serves all three extensions; setup takes it through create, start and
        // resume so views and dialogs can attach to it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LoadVideoFunction gets a JSON string with url and head before ShowPlayerFunction runs.
        // CShareContent1 gets a JSON string carrying an action and an appId.
        run(new Extension(), activity,
                new Object[] {"CInit"},
                new Object[] {"LoadVideoFunction", "{\"url\":\"file:///sdcard/intro.mp4\",\"head\":\"15000\"}"},
                new Object[] {"ShowPlayerFunction"},
                new Object[] {"HidePlayerFunction"},
                new Object[] {"CDatePickerDialog"},
                new Object[] {"CGetDate"},
                new Object[] {"CMacAddress"},
                new Object[] {"CUnigueID"},
                new Object[] {"CShareContent", "分享", "来玩吧"},
                new Object[] {"CShareContent1", "{\"action\":\"初始化\",\"appId\":\"wx0123456789abcdef\"}"});
        run(new CommonLibExtension(), activity,
                new Object[] {FunNames.aircanOpenURL, "https://example.com/"},
                new Object[] {FunNames.airshowNativeAlert, 1, "提示", "你好", "好"});
        run(new WeiboExtension(), activity,
                new Object[] {"authorize", "123456", "all", "https://example.com/callback"});
    }

    private void run(FREExtension extension, Activity activity, Object[]... calls) throws Exception {
        // A new host per extension gives each one its own context and its own events list.
        AirHost host = new AirHost(extension, activity);
        System.out.println(extension.getClass().getName());
        for (Object[] call : calls) {
            // The first element is the function name and the rest are its arguments. When the name
            // is the only element, copyOfRange with from equal to length gives an empty array.
            Object result = host.call((String) call[0], Arrays.copyOfRange(call, 1, call.length));
            System.out.println("  " + call[0] + " -> " + result);
            for (String event : host.events) {
                System.out.println("    status event: " + event);
            }
            // Clearing after printing ties each printed event to the call that caused it.
            host.events.clear();
        }
    }
}
