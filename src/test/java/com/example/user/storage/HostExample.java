/*
 * Runs the analytics, banner, video and interstitial slots one after another on one activity and
 * prints each SDK's log lines, so the sequence can be read by eye; it asserts nothing.
 */
package com.example.user.storage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import com.ssd.analytics.EventGenerator;
import com.ssd.events.Event;
import com.ssd.events.InterstitialListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity game's part through the library's public calls, with Robolectric as
 * the Android host, and prints the Android log. Run it with {@code mvn -B test -Dtest=HostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Advances the main looper's clock and runs every task posted for that span, such as the
     * banner's 10-second reloads that MobFoxBannerTest counts.
     */
    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() {
        // Must come before any SDK call, or the earlier log lines are not printed.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkController controller = new SdkController();

        controller.setAnalytics(new String[]{"flurry"}, activity);
        controller.setBanner(new String[]{"mobfoxSDK"}, activity);
        EventGenerator.generateButtonClickEvent("play");
        EventGenerator.generateStartSceneEvent(3, "Menu");
        EventGenerator.generateWinLevelEvent("g", "l");
        EventGenerator.generateCustomEvent("{\"custom_event_name\":\"bonus\",\"coins\":5}");

        controller.setVideo(new String[]{"charbSDK"}, activity);
        Event.setInterstitialListener(new InterstitialListener() {
            public void onInterstitialLoaded() {
                Log.d("HostExample", "game hears: interstitial loaded");
            }

            public void onInterstitialShown() {
                Log.d("HostExample", "game hears: interstitial shown");
            }

            public void onInterstitialClosed() {
                Log.d("HostExample", "game hears: interstitial closed");
            }
        });
        // Too soon after setup to show; after 61 seconds the second newScene shows a video, as
        // ChartboostVideoTest checks.
        Event.newScene();
        passSeconds(61);
        Event.newScene();

        // Event holds one interstitial provider at a time, so whichever was set last receives the
        // calls below.
        controller.setInterstitial(new String[]{"mobfoxSDK"}, activity);
        Event.showInterstitial();
        // The mandatory call shows at once despite the cooldown, unlike the call before it.
        Event.showMandatoryInterstitial();
        passSeconds(61);
        // After the cooldown the first call loads a fresh ad and the second shows it, as showTwice
        // in MobFoxInterstitialTest notes.
        Event.showInterstitial();
        Event.showInterstitial();
    }
}
