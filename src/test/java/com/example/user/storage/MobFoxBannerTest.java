/*
 * Checks the MobFox banner slot: where SdkController places the banner view and how often it
 * reloads, by counting "load" lines written under the MobFoxBanner tag.
 */
package com.example.user.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mobfox.sdk.bannerads.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * xhdpi fixes the density at 2, so sizes in dp double when turned into pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MobFoxBannerTest {

    private static int loads() {
        return (int) ShadowLog.getLogsForTag("MobFoxBanner").stream().filter(item -> item.msg.equals("load")).count();
    }

    @Test
    public void bannerSitsAtTheBottomCentreAndReloadsEveryTenSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SdkController().setBanner(new String[]{"mobfoxSDK"}, activity);

        ViewGroup content = activity.findViewById(android.R.id.content);
        Banner banner = (Banner) content.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Utils.convertDpToPixel rounds dp times density, so 640 by 100 pixels here is 320 by 50
        // dp.
        assertEquals(640, lp.width);
        assertEquals(100, lp.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, lp.gravity);
        // The one load made when the banner is set up.
        assertEquals(1, loads());

        // At 9.9 s no reload is due; the extra 0.1 s reaches 10 s and the second load, and 10 s
        // more brings the third.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9900));
        assertEquals(1, loads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, loads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, loads());
    }

    @Test
    public void aSecondBannerCallOrAClosedActivityLeavesNoExtraReloads() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        SdkController controllerOfSlots = new SdkController();
        controllerOfSlots.setBanner(new String[]{"mobfoxSDK"}, controller.get());
        controllerOfSlots.setBanner(new String[]{"mobfoxSDK"}, controller.get());
        // Each call loads once, but after 10 s only one reload follows, so a second call leaves
        // one reload cycle, not two.
        assertEquals(2, loads());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(3, loads());

        // Once the activity is destroyed, 30 s, three reload periods, pass with no load.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(3, loads());
    }
}
