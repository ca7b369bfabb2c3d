/*
 * Checks how the Flurry analytics listener renames game events before logging them, by reading
 * what FlurryAgent wrote to the Android log under its tag.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ssd.analytics.EventGenerator;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlurryAnalyticsTest {

    /** What reached Flurry, each event once (every earlier setAnalytics in this JVM adds a listener). */
    private static List<String> flurryEvents() {
        // distinct keeps the first of each line and their order, so the assertions still check the
        // sequence.
        return ShadowLog.getLogsForTag("FlurryAgent").stream().map(item -> item.msg).distinct().collect(Collectors.toList());
    }

    @Test
    public void gameEventsReachFlurryUnderTheNamesFlurryBuilds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkController().setAnalytics(new String[]{"flurry"}, activity);
        assertEquals(Arrays.asList("init | YOUR_FLURRY_API_KEY"), flurryEvents());
        // Clearing after each check leaves only the next batch in the log.
        ShadowLog.clear();

        EventGenerator.generateButtonClickEvent("play");
        EventGenerator.generateStartSceneEvent(3, "Menu");
        EventGenerator.generateLootConsumeEvent("gold", "barracks", 50);
        EventGenerator.generateInAppPurchaseRestoredEvent(true);
        // Each name is the event type followed by its arguments, joined by dots; the loot value
        // comes before the building.
        assertEquals(Arrays.asList("button_click.play", "scene_start.Menu.3", "loot_consume.gold.50.barracks",
                "inapp_purchase_restored.true"), flurryEvents());
        ShadowLog.clear();

        EventGenerator.generateCustomEvent("{\"custom_event_name\":\"bonus\",\"coins\":5}");
        EventGenerator.generateCustomEvent("{\"coins\":5}");
        EventGenerator.generateCustomEvent("not json");
        EventGenerator.generateCustomEvent(Collections.singletonMap("coins", "7"));
        // A "custom_event_name" key becomes the event name, here "bonus.", and is dropped from the
        // parameters. Without that key the name is "custom", and a string that is not JSON gives
        // an empty map.
        assertEquals(Arrays.asList("bonus. {coins=5}", "custom {coins=5}", "custom {}", "custom {coins=7}"), flurryEvents());
        ShadowLog.clear();

        EventGenerator.generateDeviceInfoEvent("{\"model\":\"x\"}");
        EventGenerator.generateAppInstallEvent();
        // Device-info and install events are expected to log nothing at all.
        assertEquals(Collections.emptyList(), flurryEvents());
    }
}
