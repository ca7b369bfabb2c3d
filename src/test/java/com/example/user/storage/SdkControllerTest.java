/*
 * Checks that SdkController starts a provider only for a one-element array holding that provider's
 * exact name. It looks for any log line under each SDK's tag and for a banner view in the activity
 * content.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkControllerTest {
    /**
     * The log tags that the Chartboost, MobFox interstitial, MobFox banner and Flurry SDKs write
     * under.
     */
    private static final String[] PROVIDER_TAGS = {"Chartboost", "MobFoxInterstitial", "MobFoxBanner", "FlurryAgent"};

    /**
     * Feeds each of the four slots the array built from its provider name, so one rule can be
     * tried on all of them at once.
     */
    private static void setEachSlot(Activity activity, Function<String, String[]> arrayFor) {
        SdkController controller = new SdkController();
        controller.setVideo(arrayFor.apply("charbSDK"), activity);
        controller.setInterstitial(arrayFor.apply("mobfoxSDK"), activity);
        controller.setBanner(arrayFor.apply("mobfoxSDK"), activity);
        controller.setAnalytics(arrayFor.apply("flurry"), activity);
    }

    @Test
    public void onlyAOneElementArrayNamingAKnownProviderStartsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // Empty arrays, two-element arrays and an unknown name ("charbSDK2") must each start
        // nothing, and so must Chartboost given through the rewarded-video slot.
        setEachSlot(activity, name -> new String[0]);
        setEachSlot(activity, name -> new String[]{name, name});
        setEachSlot(activity, name -> new String[]{name + "2"});
        new SdkController().setRewardedVideo(new String[]{"charbSDK"}, activity);
        for (String tag : PROVIDER_TAGS) {
            assertTrue(tag, ShadowLog.getLogsForTag(tag).isEmpty());
        }
        // No banner view was added either.
        assertEquals(0, content.getChildCount());

        setEachSlot(activity, name -> new String[]{name});
        for (String tag : PROVIDER_TAGS) {
            assertFalse(tag, ShadowLog.getLogsForTag(tag).isEmpty());
        }
        // The banner is the one view added.
        assertEquals(1, content.getChildCount());
    }
}
