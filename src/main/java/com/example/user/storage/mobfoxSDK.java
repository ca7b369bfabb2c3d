/*
 * Puts an ad SDK's bottom banner and interstitial into an activity and sends game and app events
 * to a cooldown-gated interstitial show. banner() attaches the banner and starts a chain of
 * 10-second reloads. interstitial() creates the ad and registers listeners with Event, so explicit
 * requests, new scenes, pauses and inactivity all reach showFullscreenAD. It then starts the
 * cooldown timer. All state is static and shared: isLoaded marks a loaded ad waiting to be shown,
 * and sInterstitialCanShowTimerMillisUntilFinished is the gate that non-mandatory shows check.
 * When a cooldown ends, a timer with a random delay makes one extra show attempt.
 */
package com.example.user.storage;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.mobfox.sdk.bannerads.Banner;
import com.mobfox.sdk.bannerads.BannerListener;
import com.mobfox.sdk.interstitialads.InterstitialAd;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;
import com.mobfox.sdk.utils.Utils;
import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.InterstitialListener;
import com.ssd.events.UnityAppListener;

import java.util.Random;

public class mobfoxSDK {
    private static String TAG = "mobfox";
    private static final String APP_KEY = "";
    private static final String INTERSTITIAL_ID = "";
    private static final String STANDART_BANNER_ID = "YOUR_BANNER_INVENTORY_HASH";
    /**
     * Cooldown in milliseconds (60 seconds), and also the gate's start value, so the first
     * non-mandatory show waits a full minute after interstitial().
     */
    private static final int INTERSTITIAL_COOLDOWN = 60000;

    /**
     * Set by onInterstitialLoaded and cleared by onInterstitialShown; isInterstitialLoaded reports
     * it to Event and showFullscreenAD checks it before calling show().
     */
    private static boolean isLoaded;
    private static CountDownTimer sInterstitialEventShowTimer;

    private static InterstitialAd interstitial;
    private static Banner banner;
    private static CountDownTimer refreshTimer;
    private static CountDownTimer sInterstitialCanShowTimer;
    /**
     * Any positive value blocks non-mandatory shows and only 0 lets them through; volatile because
     * the timer callbacks and the event listeners both read and write it.
     */
    private static volatile long sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
    private static double time = 0;

    public static void banner(final Activity activity) {

        // The banner is created at 320x50 dp, and the layout params convert the same dp size to
        // pixels so the view fits the ad on any screen density.
        banner = new Banner(activity, 320, 50);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Utils.convertDpToPixel(320, activity), Utils.convertDpToPixel(50, activity));
        // Pins the banner to the bottom centre of the activity's content frame, over the existing
        // layout.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(banner, lp); // add the banner ad to the view
        banner.setListener(new BannerListener() {
            @Override
            public void onBannerError(View view, Exception e) {
                Log.d(TAG, "error");
            }

            @Override
            public void onBannerLoaded(View view) {
                Log.d(TAG, "loaded");
            }

            @Override
            public void onBannerClosed(View view) {
                Log.d(TAG, "closed");
            }

            @Override
            public void onBannerFinished() {
                Log.d(TAG, "finished");

            }

            @Override
            public void onBannerClicked(View view) {
                Log.d(TAG, "clicked");
            }

            @Override
            public void onNoFill(View view) {
                Log.d(TAG, "no fill");
            }
        });
        banner.setInventoryHash(STANDART_BANNER_ID);
        banner.setAdspace_strict(0);
        banner.load();
        reloadBanner();


    }

    // Reloads the banner every 10 seconds
    private static void reloadBanner() {
        // Cancel the chain of an earlier banner() call, so that only one reload timer runs.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // A 10000 ms timer with 1000 ms ticks; onTick is empty, so only onFinish, which reloads,
        // has any effect.
        refreshTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Each finish schedules a fresh 10-second timer through reloadBanner, so the
                // reloads chain until the banner's activity is destroyed, which releases it.
                refreshTimer = null;
                // The banner's context is the activity given to banner(), so once that activity is
                // destroyed the chain stops instead of loading into a dead view.
                if (((Activity) banner.getContext()).isDestroyed()) {
                    banner = null;
                    return;
                }
                Log.d(TAG, "reload banner");
                banner.load();
                reloadBanner();
            }

        }.start();

    }

    public static void interstitial(Activity activity) {

        interstitial = new InterstitialAd(activity);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(InterstitialAd interstitial) {
                Log.d(TAG, "loaded");
                // Opens the second check in showFullscreenAD, so the next allowed call shows this
                // ad.
                isLoaded = true;

            }

            @Override
            public void onInterstitialFailed(InterstitialAd interstitial, Exception e) {

                Log.d(TAG, String.valueOf(e.getMessage()));
            }

            @Override
            public void onInterstitialClosed(InterstitialAd interstitial) {
                Log.d(TAG, "closed");
            }

            @Override
            public void onInterstitialFinished() {
                Log.d(TAG, "finished");
            }

            @Override
            public void onInterstitialClicked(InterstitialAd interstitial) {
                Log.d(TAG, "clicked");
            }

            @Override
            public void onInterstitialShown(InterstitialAd interstitial) {
                Log.d(TAG, "shown");
                // Cleared once shown, so a later show request first calls load() through
                // showFullscreenAD's else branch.
                isLoaded = false;
            }
        };


        InterstitialAppListener interstitialAppListener = new InterstitialAppListener() {
            @Override
            public boolean isInterstitialLoaded() {
                return isLoaded;
            }

            @Override
            public void showInterstitial() {
                // A normal request obeys the cooldown; the mandatory variant below skips only the
                // cooldown and still needs a loaded ad.
                showFullscreenAD(false);
            }

            @Override
            public void setInterstitialListener(InterstitialListener interstitialListener) {

            }

            @Override
            public void setInterstitialBlockTime(int blockTimeMilliseconds) {

            }

            @Override
            public void showMandatoryInterstitial() {
                showFullscreenAD(true);
            }

            @Override
            public void showInterstitialOnExit() {
                showFullscreenAD(false);
            }
        };

        Event.setInterstitialAppListener(interstitialAppListener);


        UnityAppListener unityAppListener = new UnityAppListener() {
            @Override
            public void onNewScene() {
                showFullscreenAD(false);
            }

            @Override
            public void onPauseScene() {
                showFullscreenAD(false);
            }

            @Override
            public void onResumeScene() {

            }

            @Override
            public void onApplicationInactive() {
                showFullscreenAD(false);
            }
        };


        Event.setUnityAppListener(unityAppListener);
        interstitial.setListener(interstitialAdListener);
        interstitial.setInventoryHash(INTERSTITIAL_ID);
        interstitial.load();
        // Starts the first cooldown from the gate's current value, 60000 on the first call; if the
        // gate is already 0, the timer method's guard starts nothing and shows stay allowed.
        startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);

    }

    // Shows the interstitial once the cooldown is over, or at once when mandatory
    private static void showFullscreenAD(boolean mandatoryflag) {
        // Example: a pause event 30 seconds into the cooldown sees a gate of about 30000 with
        // mandatoryflag false, so it neither shows nor loads.
        if (sInterstitialCanShowTimerMillisUntilFinished <= 0 || mandatoryflag) {
            if (isLoaded) {
                interstitial.show();
                // Setting the value back to INTERSTITIAL_COOLDOWN closes the gate for
                // non-mandatory calls again; the restarted can-show timer lowers it.
                sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
                startInterstitialCanShowTimer(INTERSTITIAL_COOLDOWN);
            } else
                interstitial.load();
        }
    }

    private static void startInterstitialCanShowTimer(long millisInFuture) {
        time = 0;
        // The guard passes after a show because showFullscreenAD resets the gate to
        // INTERSTITIAL_COOLDOWN before calling this method.
        if ( sInterstitialCanShowTimerMillisUntilFinished > 0) {
            stopInterstitialCanShowTimer();
            sInterstitialCanShowTimer = new CountDownTimer(millisInFuture, 1000) {

                public void onTick(long millisUntilFinished) {
                    time += 1;
                    // The gate drops once per second (59000, 58000, ...) but stays positive until
                    // onFinish sets it to 0.
                    sInterstitialCanShowTimerMillisUntilFinished = millisUntilFinished;
                }

                public void onFinish() {

                    Log.d(TAG, "InterstitialCanShow");
                    sInterstitialCanShowTimerMillisUntilFinished = 0;
                    sInterstitialCanShowTimer = null;
                    // When the cooldown ends, a show attempt is also scheduled, so an ad can
                    // appear even if no game event arrives.
                    eventShowInterstitialTimer();
                }

            }.start();

        }
    }

    private static void stopInterstitialCanShowTimer() {
        if (sInterstitialCanShowTimer != null) {
            sInterstitialCanShowTimer.cancel();
        }
    }

    // Tries to show the interstitial after a random delay of 0 to 99 seconds
    private static void eventShowInterstitialTimer(){
        Random rnd = new Random();
        // nextInt(100) gives 0 to 99, so the delay is 0 to 99000 ms; with a delay of 0, start()
        // finishes the timer at once.
        long randomDelay = rnd.nextInt(100)*1000;
        // Cancels any pending attempt, so at most one delayed show is waiting.
        if(sInterstitialEventShowTimer != null){
            sInterstitialEventShowTimer.cancel();
        }

        // The tick interval equals the delay, so ticks do nothing; onFinish makes a non-mandatory
        // attempt that shows a loaded ad or requests a load.
        sInterstitialEventShowTimer = new CountDownTimer(randomDelay,randomDelay){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showFullscreenAD(false);
            }
        };
        sInterstitialEventShowTimer.start();
    }

}
