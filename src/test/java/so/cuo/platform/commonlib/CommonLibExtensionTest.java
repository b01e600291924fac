/*
 * Tests the common library's two functions through AirHost. canOpenURL answers from the activities
 * that can view a URI. showNativeAlert builds an AlertDialog whose presses come back as
 * ALERT_CLICK events carrying the alert id.
 */
package so.cuo.platform.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import air.starq.game.xbb.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CommonLibExtensionTest {
    private Activity activity;
    private AirHost host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new AirHost(new CommonLibExtension(), activity);
    }

    @Test
    public void canOpenUrlWhenAnActivityViewsIt() throws Exception {
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("xbbgame");
        // A viewer activity with a VIEW filter for the xbbgame scheme in the DEFAULT category is
        // registered, so only that scheme resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        assertEquals("true", host.call(FunNames.aircanOpenURL, "xbbgame://open").toString());
        // The result is read with toString; a scheme that no activity handles gives false.
        assertEquals("false", host.call(FunNames.aircanOpenURL, "nobody://open").toString());
    }

    @Test
    public void nativeAlertReportsEachChoice() throws Exception {
        AlertDialog dialog = alert(7, "标题", "内容", "取消", "确定");
        assertEquals("标题", shadowOf(dialog).getTitle().toString());
        assertEquals("内容", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With two labels, the positive button reports 1 after the id and the neutral button 0,
        // giving 7_1 and 7_0.
        alert(7, "标题", "内容", "取消", "确定").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Cancelling the dialog reports the same 0 as the neutral button.
        alert(7, "标题", "内容", "取消", "确定").cancel();
        // The main looper is idled before the events are checked, so any posted handling has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ALERT_CLICK 7_1, ALERT_CLICK 7_0, ALERT_CLICK 7_0]", host.events.toString());

        dialog = alert(8, "标题", "内容", "好");
        // With one label, only the neutral button is shown and the positive one is gone.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        ShadowAlertDialog.reset();
        // With no message or buttons, no dialog appears. The reset comes first so a leftover
        // dialog cannot spoil the null check.
        host.call(FunNames.airshowNativeAlert, 9, "标题");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private AlertDialog alert(Object... args) throws Exception {
        host.call(FunNames.airshowNativeAlert, args);
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
