/*
 * Turns a one-element provider name into the matching ad or analytics setup for an activity. Each
 * setter switches on that single string and starts the helper for it. An array whose length is not
 * one, or a name with no case, does nothing. A null array throws NullPointerException at the
 * length check. The setters share no state, so they may be called in any order.
 */
package com.example.user.storage;

import android.app.Activity;

public class SdkController {

    public void setRewardedVideo(String[] array, Activity activity) {
        if(array.length == 1) {
            switch(array[0]) {
                // no rewarded video provider is matched here
                default:
                    break;
            }
        }

    }

    public void setVideo(String[] array, Activity activity) {
        if(array.length == 1) {
            switch(array[0]) {
                case "charbSDK":
                    // A new video helper is made on every call and not kept here; its video method
                    // does the setup work.
                    charbSDKVideo videoController = new charbSDKVideo();
                    videoController.video(activity);
                    break;
                default:
                    break;
            }
        }

    }

    public void setInterstitial(String[] array, Activity activity) {
        if(array.length == 1) {
            switch(array[0]) {
                case "mobfoxSDK":
                    mobfoxSDK.interstitial(activity);
                    break;
                default:
                    break;
            }
        }

    }

    public void setBanner(String[] array, Activity activity) {
        if(array.length == 1) {
            switch(array[0]) {
                case "mobfoxSDK":
                    mobfoxSDK.banner(activity);
                    break;
                default:
                    break;
            }
        }

    }

    public void setAnalytics(String[] array, Activity activity) {
        if(array.length == 1) {
            switch(array[0]) {
                case "flurry":
                    // The instance is not stored; the constructor itself initialises the analytics
                    // agent and registers its event listener.
                    new flurry(activity);
                    break;
                default:
                    break;
            }
        }

    }
}
