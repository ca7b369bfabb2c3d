/*
 * Shows Chartboost interstitials at the "Default" location when the game reports scene changes or
 * asks for an interstitial, with a cooldown between shows. video() registers the Chartboost
 * delegate and the game event listeners, starts the cooldown countdown and requests the first
 * cache. The countdown value is static and shared by all instances. It starts at 60000, is lowered
 * by each timer tick and is set to 0 when the timer finishes. showVideo displays only when that
 * value is 0 or less and an ad is cached; otherwise it requests another cache. Delegate callbacks
 * forward load, show and close events to the listener the game supplied.
 */
package com.example.user.storage;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ssd.events.Event;
import com.ssd.events.InterstitialAppListener;
import com.ssd.events.InterstitialListener;
import com.ssd.events.UnityAppListener;

import java.util.Random;

public class charbSDKVideo extends Thread {
    private static final String TAG = "VideoAdActivity";
    /**
     * Milliseconds of cooldown; showVideo resets the shared countdown to this after each display.
     */
    private static final int INTERSTITIAL_COOLDOWN = 60000;
    private static final String APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String APP_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    /**
     * Set from the most recent video() call; static, so it is shared across instances.
     */
    private static Activity sActivityMain;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object; a thread without a Looper throws here.
     */
    Handler handler = new Handler();

    /**
     * Supplied by the game through setInterstitialListener and null until then, so each delegate
     * callback checks it before forwarding.
     */
    private InterstitialListener interstitialListener;

    @Override
    public void run(){
        super.run();
    }

    public void video(Activity activity){

        sActivityMain = activity;

        // The delegate is registered before startWithAppId and the first cacheInterstitial, so
        // load callbacks from that first cache reach chartboostDelegate.
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.startWithAppId(activity, APP_ID, APP_SIGNATURE);
        Chartboost.onCreate(activity);

        // Each scene event, pause and inactivity included, is a chance to show; showVideo alone
        // decides from the cooldown and the cache state.
        Event.setUnityAppListener(new UnityAppListener() {
            @Override
            public void onNewScene() {
                Log.d(TAG, "new scene");
                showVideo();
            }

            @Override
            public void onPauseScene() {
                Log.d(TAG, "pause scene");
                showVideo();
            }

            @Override
            public void onResumeScene() {
                showVideo();
                Log.d(TAG, "resume scene");
            }

            @Override
            public void onApplicationInactive() {
                showVideo();
                Log.d(TAG, "application inactive");
            }
        });

        Event.setInterstitialAppListener(new InterstitialAppListener() {
            @Override
            public boolean isInterstitialLoaded() {
                Log.d(TAG, "isInterstitialLoaded");
                return Chartboost.hasInterstitial("Default");
            }

            @Override
            public void showInterstitial() {
                Log.d(TAG, "showInterstitial");
                showVideo();
            }

            @Override
            public void showInterstitialOnExit() {
                Log.d(TAG, "showInterstitialOnExit");
            }

            // Mandatory requests pass the same cooldown check as ordinary ones and can be skipped.
            @Override
            public void showMandatoryInterstitial() {
                Log.d(TAG, "showMandatoryInterstitial");
                showVideo();
            }

            @Override
            public void setInterstitialBlockTime(int blockTimeMilliseconds) {
            }

            @Override
            public void setInterstitialListener(InterstitialListener listener) {
                interstitialListener = listener;
            }

        });

        // Resumes from the shared value: 60000 on the very first call, or whatever was left when
        // an earlier countdown was cancelled. If it is already 0, the timer method returns at once
        // and ads may show right away.
        startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);

    	// A successful load arrives at didCacheInterstitial, which tells the game listener.
    	Chartboost.cacheInterstitial("Default");
    }

    /**
     * Display needs both a finished countdown and a cached ad. After a show the shared value
     * becomes 60000 at once, which blocks repeat calls during the next second. The timer then
     * restarts one second later from that value. For example, a show at t=0 lets the next one
     * happen at about t=61 s.
     */
    private void showVideo(){
    	Log.d(TAG, "sInterstitialCanShowTimerMillisUntilFinished = " + sInterstitialCanShowTimerMillisUntilFinished);
    	Log.d(TAG, "Chartboost.hasInterstitial = " + Chartboost.hasInterstitial("Default"));
        if (sInterstitialCanShowTimerMillisUntilFinished <= 0 && Chartboost.hasInterstitial("Default")) {
            Log.d(TAG, "show");
            Chartboost.showInterstitial("Default");
            sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
            handler.postDelayed(new Runnable() {
                public void run() {
                	Log.d(TAG, "show | thread = " + Thread.currentThread().getName());
                	startInterstitialCanShowTimer(sInterstitialCanShowTimerMillisUntilFinished);
                }
            }, 1000);            
        } else {
            Log.d(TAG, "ups");
            // When blocked or not cached, a cache is requested so an ad can be ready once the
            // cooldown ends.
            Chartboost.cacheInterstitial("Default");
        }
    }

    private static CountDownTimer sInterstitialCanShowTimer;
    private static CountDownTimer sInterstitialEventShowTimer;
    /**
     * Volatile, so writes from timer callbacks are visible to readers on other threads.
     */
    private static volatile long sInterstitialCanShowTimerMillisUntilFinished = INTERSTITIAL_COOLDOWN;
    
    /**
     * Counts ticks of the current countdown; reset on each start.
     */
    private static double time = 0;

    /**
     * Starts a countdown of millisInFuture ms with one-second ticks. Each tick copies the
     * remaining time into the shared value, and finishing sets it to 0 and starts the event timer.
     * The guard checks the shared value, not the argument. Any running countdown is cancelled
     * first, so only one updates the value.
     */
    private void startInterstitialCanShowTimer(long millisInFuture) {

    	Log.d(TAG, "start timer | delay = "+millisInFuture);
    	
    	time = 0;
    	
        if (sInterstitialCanShowTimerMillisUntilFinished <= 0) {
            return;
        }

        stopInterstitialCanShowTimer();

        // onTick is never given 0, so only onFinish makes the value reach 0 and allows a show.
        sInterstitialCanShowTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            	time++;
            	
                sInterstitialCanShowTimerMillisUntilFinished = millisUntilFinished;
                
                Log.d(TAG, "sek1 = " + sInterstitialCanShowTimerMillisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "InterstitialCanShow");
                sInterstitialCanShowTimerMillisUntilFinished = 0;
                // Cleared so that stopInterstitialCanShowTimer skips a timer that has already
                // finished.
                sInterstitialCanShowTimer = null;
                eventShowInterstitialTimer();
            }
        };
        sInterstitialCanShowTimer.start();
    }

    /**
     * Cancelling leaves the shared value at its last ticked amount, which a later start then
     * resumes from.
     */
    private void stopInterstitialCanShowTimer() {
    	Log.d(TAG, "stop timer");
        if (sInterstitialCanShowTimer != null) {
            sInterstitialCanShowTimer.cancel();
        }
    }

    /**
     * Runs a second countdown lasting a random whole number of seconds, from 0 to 99: nextInt(100)
     * gives 0..99, times 1000 ms. For example, 37 gives one 37000 ms interval. Its callbacks only
     * log and leave the shared countdown alone. Any previous instance is cancelled first.
     */
    private void eventShowInterstitialTimer() {
    	
    	Log.d(TAG, "event timer \n sInterstitialCanShowTimerMillisUntilFinished = "+sInterstitialCanShowTimerMillisUntilFinished);

        Random random = new Random();

        long randomDelay = random.nextInt(100) * 1000;
        
        if (sInterstitialEventShowTimer != null) {
            sInterstitialEventShowTimer.cancel();
        }

        sInterstitialEventShowTimer = new CountDownTimer(randomDelay, randomDelay) {
            @Override
            public void onTick(long millisUntilFinished) {
            	
            	Log.d(TAG, "sek2 = " + sInterstitialCanShowTimerMillisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "timer finish, i can show video");
            } 
        };
        
        sInterstitialEventShowTimer.start();

    }
    
    /**
     * Most callbacks log and defer to the base class; three of them forward to
     * interstitialListener when it is set.
     */
    private ChartboostDelegate chartboostDelegate = new ChartboostDelegate() {

        @Override
        public boolean shouldRequestInterstitial(String location) {
            // The base decision is kept unchanged; it is evaluated twice, once for the log line
            // and once for the return.
            Log.d(TAG, "shouldRequestInterstitial | " + location + " | " + super.shouldRequestInterstitial(location));
            return super.shouldRequestInterstitial(location);
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            Log.d(TAG, "shouldDisplayInterstitial | " + location + " | " + super.shouldDisplayInterstitial(location));

            return super.shouldDisplayInterstitial(location);
        }

        @Override
        public void didCacheInterstitial(String location) {
            // Tells the game an ad is ready; showVideo still applies the cooldown.
            Log.d(TAG, "didCacheInterstitial | " + location);
            super.didCacheInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialLoaded();
            }
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            Log.d(TAG, "didFailToLoadInterstitial | " + location);
            super.didFailToLoadInterstitial(location, error);
        }

        @Override
        public void didDismissInterstitial(String location) {
            Log.d(TAG, "didDismissInterstitial | " + location);
            super.didDismissInterstitial(location);
        }

        @Override
        public void didCloseInterstitial(String location) {
            super.didCloseInterstitial(location);
            // The next ad is requested as soon as one closes, before the listener is notified, so
            // it can load during the cooldown.
            Chartboost.cacheInterstitial("Default");
            if (interstitialListener != null) {
                interstitialListener.onInterstitialClosed();
                Log.d(TAG, "closed");
            }

        }

        @Override
        public void didClickInterstitial(String location) {
        	Log.d(TAG, "didClickInterstitial");
            super.didClickInterstitial(location);
        }

        @Override
        public void didDisplayInterstitial(String location) {
            Log.d(TAG, "didDisplayInterstitial | " + location);
            super.didDisplayInterstitial(location);
            if (interstitialListener != null) {
                interstitialListener.onInterstitialShown();
            }

        }
    };
}
