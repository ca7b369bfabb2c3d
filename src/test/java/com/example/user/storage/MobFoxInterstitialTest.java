/*
 * Checks the MobFox interstitial slot through Event's calls, by counting the "show" lines the SDK
 * writes under its tag. Ordinary calls show only after a cooldown; a mandatory call shows at once.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ssd.events.Event;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MobFoxInterstitialTest {

    private static int shows() {
        return (int) ShadowLog.getLogsForTag("MobFoxInterstitial").stream().filter(item -> item.msg.equals("show")).count();
    }

    /** The first call after a show loads a fresh ad (unless the random timer did), the second shows it. */
    private static void showTwice() {
        Event.showInterstitial();
        Event.showInterstitial();
    }

    @Test
    public void showsOnlyAfterTheCooldownUnlessMandatory() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkController().setInterstitial(new String[]{"mobfoxSDK"}, activity);
        assertTrue(Event.isInterstitialLoaded());

        // Every call from here to the exit call falls within the first 30 s after setup, so none
        // of them shows.
        Event.showInterstitial();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Event.newScene();
        Event.pauseScene();
        Event.applicationInactive();
        Event.showInterstitialOnExit();
        assertEquals(0, shows());

        // The mandatory call ignores the cooldown.
        Event.showMandatoryInterstitial();
        assertEquals(1, shows());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        showTwice();
        assertEquals(2, shows());
        // Right after a show the cooldown starts again, so these two calls show nothing.
        showTwice();
        assertEquals(2, shows());

        // Another 61 s clears the cooldown, and the third show follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        showTwice();
        assertEquals(3, shows());
    }
}
