/*
 * Exercises the AirVideo functions end to end through AirHost on a Robolectric activity, reaching
 * the shared player through the static Extension.context. It covers loading and showing video, the
 * controller's exit and rotate buttons, orientation chosen from video size, the date picker, the
 * Wi-Fi BSSID, the Android ID and text sharing. Helpers find the controller's buttons by
 * reflection and fake a MediaPlayer to report a video size.
 */
package com.midedor.ane.AirVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import air.starq.game.xbb.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {
    private Activity activity;
    private AirHost host;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test gets a fresh activity and host.
        host = new AirHost(new Extension(), activity);
    }

    @Test
    public void initReturnsNull() throws Exception {
        assertNull(host.call("CInit"));
    }

    @Test
    public void loadAndShowPlayFromHead() throws Exception {
        // The shadow is taken before any load, so the same video view is watched throughout;
        // getVideoView builds it on first use.
        ShadowVideoView video = shadowOf((VideoView) Extension.context.getVideoView());
        // A truncated JSON string and a JSON string without head both leave the view with no URI.
        host.call("LoadVideoFunction", "{\"url\":");
        host.call("LoadVideoFunction", "{\"url\":\"http://v/a.mp4\"}");
        assertNull(video.getVideoURIString());

        // head is given as a string of milliseconds. After showing, playback has started at
        // position 15000 and the activity is in landscape.
        host.call("LoadVideoFunction", "{\"url\":\"http://v/a.mp4\",\"head\":\"15000\"}");
        host.call("ShowPlayerFunction");
        assertSame(Extension.context.getRootContainer(), Extension.context.getVideoContainer().getParent());
        assertEquals("http://v/a.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(15000, Extension.context.getVideoView().getCurrentPosition());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // A non-numeric head still changes the URI, and the call returns null.
        assertNull(host.call("LoadVideoFunction", "{\"url\":\"http://v/b.mp4\",\"head\":\"x\"}"));
        assertEquals("http://v/b.mp4", video.getVideoURIString());
    }

    @Test
    public void hideAndExitButtonCloseThePlayer() throws Exception {
        host.call("ShowPlayerFunction");
        // Hiding detaches the container and puts the activity back in portrait.
        host.call("HidePlayerFunction");
        assertNull(Extension.context.getVideoContainer().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        host.call("ShowPlayerFunction");
        // The exit button does the same and also sends the VIDEO_EXIT ok status event.
        button("退 出").performClick();
        assertNull(Extension.context.getVideoContainer().getParent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("[VIDEO_EXIT ok]", host.events.toString());
    }

    @Test
    public void rotateButtonTogglesAndVideoSizeChoosesOrientation() throws Exception {
        host.call("ShowPlayerFunction");
        // Showing set landscape, so the first rotate press turns the activity portrait and the
        // second turns it back.
        button("旋 转").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        button("旋 转").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // A 360 by 640 video, taller than wide, picks portrait; 640 by 360 picks landscape.
        sizeVideo(360, 640);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        sizeVideo(640, 360);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void pickedDateIsReturned() throws Exception {
        host.call("CDatePickerDialog");
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 11 is stored as 12 in the date string.
        dialog.updateDate(2026, 11, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so any work posted by the click runs before CGetDate is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-05", host.call("CGetDate").getAsString());
    }

    @Test
    public void macAddressIsTheConnectedBssid() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // CMacAddress returns the BSSID carried by the Wi-Fi manager's connection info, set here.
        shadowOf(info).setBSSID("02:00:00:aa:bb:cc");
        shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        assertEquals("02:00:00:aa:bb:cc", host.call("CMacAddress").getAsString());
    }

    @Test
    public void uniqueIdIsAndroidId() throws Exception {
        // The value is only stored in secure settings; CUnigueID must return it unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", host.call("CUnigueID").getAsString());
    }

    @Test
    public void shareStartsAChooserForText() throws Exception {
        // The first argument becomes the chooser's title and the second the shared text.
        host.call("CShareContent", "邀请", "来玩吧");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("邀请", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("来玩吧", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A button that the media controller adds beside itself. */
    private Button button(String text) throws Exception {
        // mMediaController is a private field of VideoView, read by reflection; the buttons sit
        // beside the controller in its parent.
        Field field = VideoView.class.getDeclaredField("mMediaController");
        field.setAccessible(true);
        ViewGroup parent = (ViewGroup) ((MediaController) field.get(Extension.context.getVideoView())).getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Button && text.equals(((Button) child).getText().toString())) {
                return (Button) child;
            }
        }
        // Failing with the wanted text names the missing button in the test report.
        throw new AssertionError(text);
    }

    /** The player reports the video's size once prepared. */
    private void sizeVideo(final int width, final int height) {
        final MediaPlayer.OnVideoSizeChangedListener[] listener = new MediaPlayer.OnVideoSizeChangedListener[1];
        // Only the size listener and the two dimensions are overridden; everything else is a plain
        // MediaPlayer.
        MediaPlayer player = new MediaPlayer() {
            @Override
            public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
                listener[0] = l;
            }

            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        };
        // Preparing the view with this player makes it register a size listener, which is captured
        // and then fired with the given size.
        shadowOf((VideoView) Extension.context.getVideoView()).getOnPreparedListener().onPrepared(player);
        listener[0].onVideoSizeChanged(player, width, height);
    }
}
