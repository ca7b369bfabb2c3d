/*
 * Checks the Chartboost video slot through Event. After SdkController starts it, calls that come
 * within the cooldown only reload the ad, and calls after it show one, with the game's
 * InterstitialListener hearing each step in order.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ssd.events.Event;
import com.ssd.events.InterstitialListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartboostVideoTest {

    @Test
    public void showsOnlyAfterTheCooldownAndTheGameHearsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkController().setVideo(new String[]{"charbSDK"}, activity);
        List<String> heard = new ArrayList<String>();
        // Set after setVideo, so the listener misses the load done at start and hears only later
        // ones.
        Event.setInterstitialListener(new InterstitialListener() {
            public void onInterstitialLoaded() {
                heard.add("loaded");
            }

            public void onInterstitialShown() {
                heard.add("shown");
            }

            public void onInterstitialClosed() {
                heard.add("closed");
            }
        });
        assertTrue(Event.isInterstitialLoaded());

        // So soon after setup no ad is shown; the call only caches again, which is heard as
        // "loaded".
        Event.newScene();
        assertEquals(Arrays.asList("loaded"), heard);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        heard.clear();
        Event.newScene();
        // Chartboost calls display, dismiss and close in that order, so the fresh load is heard
        // between "shown" and "closed".
        assertEquals(Arrays.asList("shown", "loaded", "closed"), heard);

        heard.clear();
        Event.showInterstitial();
        assertEquals(Arrays.asList("loaded"), heard);

        heard.clear();
        // 60.5 s after the last show is still inside the cooldown; the further 1.5 s below, 62 s
        // in all, passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60500));
        Event.showInterstitial();
        assertEquals(Arrays.asList("loaded"), heard);

        heard.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Event.showInterstitial();
        assertEquals(Arrays.asList("shown", "loaded", "closed"), heard);
    }
}
