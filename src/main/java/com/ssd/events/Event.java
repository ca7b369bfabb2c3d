package com.ssd.events;

/**
 * The hub between the game and the providers: it keeps the one current listener of each kind (a
 * later set replaces it) and hands the game's calls on to it; while none is set, a call does
 * nothing and isInterstitialLoaded answers false.
 */
public class Event {
    /**
     * Static, so there is one of each kind for the whole process. Setting null turns the calls off
     * again.
     */
    private static UnityAppListener unityAppListener;
    private static InterstitialAppListener interstitialAppListener;

    public static void setUnityAppListener(UnityAppListener listener) {
        unityAppListener = listener;
    }

    public static void setInterstitialAppListener(InterstitialAppListener listener) {
        interstitialAppListener = listener;
    }

    public static void newScene() {
        if (unityAppListener != null) {
            unityAppListener.onNewScene();
        }
    }

    public static void pauseScene() {
        if (unityAppListener != null) {
            unityAppListener.onPauseScene();
        }
    }

    public static void resumeScene() {
        if (unityAppListener != null) {
            unityAppListener.onResumeScene();
        }
    }

    public static void applicationInactive() {
        if (unityAppListener != null) {
            unityAppListener.onApplicationInactive();
        }
    }

    /**
     * With no interstitial provider set, this answers false without asking anyone.
     */
    public static boolean isInterstitialLoaded() {
        return interstitialAppListener != null && interstitialAppListener.isInterstitialLoaded();
    }

    public static void showInterstitial() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showInterstitial();
        }
    }

    public static void showInterstitialOnExit() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showInterstitialOnExit();
        }
    }

    public static void showMandatoryInterstitial() {
        if (interstitialAppListener != null) {
            interstitialAppListener.showMandatoryInterstitial();
        }
    }

    /**
     * Dropped with no error while no interstitial provider is set, so the game must call this
     * after the provider is set. A provider set later does not get a listener handed in earlier.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
        if (interstitialAppListener != null) {
            interstitialAppListener.setInterstitialListener(listener);
        }
    }
}
