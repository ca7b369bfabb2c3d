/*
 * Stand-in for the MobFox ad SDK's interstitial listener, for this project's build and tests only.
 */
package com.mobfox.sdk.interstitialads;

public interface InterstitialAdListener {
    void onInterstitialLoaded(InterstitialAd interstitial);

    void onInterstitialFailed(InterstitialAd interstitial, Exception e);

    void onInterstitialClosed(InterstitialAd interstitial);

    void onInterstitialFinished();

    void onInterstitialClicked(InterstitialAd interstitial);

    void onInterstitialShown(InterstitialAd interstitial);
}
