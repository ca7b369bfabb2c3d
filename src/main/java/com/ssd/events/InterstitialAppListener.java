package com.ssd.events;

/**
 * Implemented by the provider that serves interstitials; {@link Event} hands the game's calls on
 * to it.
 */
public interface InterstitialAppListener {
    boolean isInterstitialLoaded();

    void showInterstitial();

    void showInterstitialOnExit();

    void showMandatoryInterstitial();

    void setInterstitialBlockTime(int blockTimeMilliseconds);

    /**
     * Called by Event.setInterstitialListener only once this provider is set in Event.
     */
    void setInterstitialListener(InterstitialListener listener);
}
