/*
 * Checks authorize end to end. Each answer call runs authorize and builds the WeiboANEActivity it
 * launched. It then feeds that activity a result as the client would and expects it to finish. The
 * host's events then show onLoginSuccess with a JSON body, or onLoginFail with a reason.
 */
package so.cuo.platform.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import air.starq.game.xbb.AirHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** authorize by name; the test plays the Weibo client's answer. */
@RunWith(RobolectricTestRunner.class)
public class WeiboExtensionTest {
    private AirHost host;

    @Before
    public void setUp() {
        host = new AirHost(new WeiboExtension(), Robolectric.buildActivity(Activity.class).setup().get());
    }

    @Test
    public void goodAnswerSendsLoginSuccess() throws Exception {
        // expires_in is given in seconds as a string, and the event's expires_time must come out
        // later than now.
        answer(Activity.RESULT_OK, new Intent().putExtra("uid", "u1").putExtra("access_token", "t1")
                .putExtra("expires_in", "3600").putExtra("refresh_token", "r1").putExtra("phone_num", "138"));
        // The limit of 2 cuts off only the event code and keeps the JSON body whole.
        String[] event = host.events.get(0).split(" ", 2);
        assertEquals("onLoginSuccess", event[0]);
        JSONObject json = new JSONObject(event[1]);
        // access_token comes back as token and phone_num as phone.
        assertEquals("u1 t1 r1 138", json.getString("uid") + " " + json.getString("token") + " "
                + json.getString("refresh_token") + " " + json.getString("phone"));
        assertTrue(json.getLong("expires_time") > System.currentTimeMillis());
    }

    @Test
    public void cancelErrorAndExpiredTokenSendLoginFail() throws Exception {
        // Three failure paths in turn: the user cancels, an error code with error text, and a
        // token whose expires_in is -1.
        answer(Activity.RESULT_CANCELED, null);
        answer(Activity.RESULT_OK, new Intent().putExtra("error_code", "21327").putExtra("error", "expired_token"));
        answer(Activity.RESULT_OK, new Intent().putExtra("uid", "u1").putExtra("access_token", "t1").putExtra("expires_in", "-1"));
        assertEquals("onLoginFail canceledByUser", host.events.get(0));
        // The error code and error text are joined with an underscore.
        assertEquals("onLoginFail 21327_expired_token", host.events.get(1));
        // Only the prefix is checked for the expired token, so its reason text is left open.
        assertTrue(host.events.get(2).startsWith("onLoginFail "));
        // Exactly three events: each answer sends one event and no more.
        assertEquals(3, host.events.size());
    }

    /** authorize starts WeiboANEActivity, which asks the Weibo client; the client answers. */
    private void answer(int resultCode, Intent data) throws Exception {
        host.call("authorize", "123456", "all", "https://example.com/callback");
        Intent started = shadowOf(host.context.getActivity()).getNextStartedActivity();
        assertEquals(WeiboANEActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the started intent runs it as Android would. It then starts
        // its own request for a result, which is answered with the given code and data.
        WeiboANEActivity activity = Robolectric.buildActivity(WeiboANEActivity.class, started).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, resultCode, data);
        // Each answer must finish the activity, whatever the result.
        assertTrue(activity.isFinishing());
    }
}
