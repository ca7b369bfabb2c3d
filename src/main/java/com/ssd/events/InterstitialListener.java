package com.ssd.events;

/**
 * The game's listener for interstitial ads; the game implements it and hands it in through
 * {@link Event#setInterstitialListener}.
 */
public interface InterstitialListener {
    void onInterstitialLoaded();

    /**
     * With the Chartboost provider, a show reports shown, then loaded, then closed.
     */
    void onInterstitialShown();

    void onInterstitialClosed();
}
