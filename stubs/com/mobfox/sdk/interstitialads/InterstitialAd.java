/*
 * Stand-in for the MobFox ad SDK's interstitial, for this project's build and tests only: no ad
 * network is reached. A load is ready at once; a show is, as if the user closed it at once, shown
 * and closed. Each step goes to the listener and to the Android log under the tag
 * "MobFoxInterstitial".
 */
package com.mobfox.sdk.interstitialads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "MobFoxInterstitial";
    private InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setListener(InterstitialAdListener interstitialAdListener) {
        listener = interstitialAdListener;
    }

    public void setInventoryHash(String inventoryHash) {
        Log.d(TAG, "inventory | " + inventoryHash);
    }

    public void load() {
        Log.d(TAG, "load");
        listener.onInterstitialLoaded(this);
    }

    public void show() {
        Log.d(TAG, "show");
        listener.onInterstitialShown(this);
        listener.onInterstitialClosed(this);
    }
}
