package com.example.user.storage;

import android.app.Activity;

/**
 * Routes each ad or analytics slot to one provider chosen by name in array[0]; only single-element
 * arrays are acted on, and an array of two or more entries is ignored.
 */
public class SdkController {

    public SdkController() {
    }

    public void setRewardedVideo(String[] array, Activity activity) {
        if(array.length == 1) {
            // no rewarded video provider is matched here
            array[0].hashCode();
        }

    }

    public void setVideo(String[] array, Activity activity) {
        if(array.length == 1) {
            String s = array[0];
            byte byte0 = -1;
            // The hash switch is only a fast prefilter; equals() below confirms the name, so a
            // different string with the same hash leaves byte0 at -1 and nothing runs.
            switch(s.hashCode()) {
                case 1435944142:
                    if (s.equals("charbSDK")) {
                        byte0 = 0;
                    }

            }

            switch(byte0) {
                case 0:
                    // Each call builds a new controller, which re-registers the static Chartboost
                    // delegate and event listeners, replacing any earlier ones.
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
            String s = array[0];
            byte byte0 = -1;
            switch(s.hashCode()) {
                case 541766635:
                    if (s.equals("mobfoxSDK")) {
                        byte0 = 0;
                    }

            }

            switch(byte0) {
                case 0:
                    mobfoxSDK.interstitial(activity);
                    break;
                default:
                    break;
            }
        }

    }

    public void setBanner(String[] array, Activity activity) {
        if(array.length == 1) {
            String s = array[0];
            byte byte0 = -1;
            switch(s.hashCode()) {
                case 541766635:
                    if (s.equals("mobfoxSDK")) {
                        byte0 = 0;
                    }

            }

            switch(byte0) {
                case 0:
                    mobfoxSDK.banner(activity);
                    break;
                default:
                    break;
            }
        }

    }

    public void setAnalytics(String[] array, Activity activity) {
        if(array.length == 1) {
            String s = array[0];
            byte byte0 = -1;
            switch(s.hashCode()) {
                case -1271454870:
                    if (s.equals("flurry")) {
                        byte0 = 0;
                    }

            }

            switch(byte0) {
                case 0:
                    // The constructor does the work: it starts the agent and registers for
                    // analytics events, so the instance needs no reference.
                    new flurry(activity);
                    break;
                default:
                    break;
            }
        }

    }
}
