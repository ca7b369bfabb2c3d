package com.ssd.events;

/**
 * Hears the game's scene and application events, handed on by {@link Event}.
 */
public interface UnityAppListener {
    /**
     * Called only while set in Event; otherwise Event drops the call.
     */
    void onNewScene();

    void onPauseScene();

    void onResumeScene();

    void onApplicationInactive();
}
