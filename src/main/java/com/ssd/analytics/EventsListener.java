/*
 * Declares the callbacks an analytics sink must provide, one for each generate method of
 * EventGenerator, with the same parameters passed in unchanged. An implementation is registered
 * with EventGenerator.addAnalyticsListener. It is then called synchronously, on whatever thread
 * raised the event, in registration order alongside the other listeners. All 27 methods are
 * abstract, so every implementation must supply each one, even for events it ignores;
 * FlurryAnalyticsTest expects the Flurry listener to ignore device-info and install events.
 */
package com.ssd.analytics;

import java.util.Map;

/**
 * Hears every analytics event the game generates through {@link EventGenerator}.
 */
public interface EventsListener {
    void onGenerateDeviceInfoEvent(String eventJson);

    void onGenerateGeoInfoEvent(String eventJson);

    void onGenerateAppInfoEvent(String eventJson);

    void onGenerateButtonClickEvent(String eventJson);

    void onGenerateStartSceneEvent(int oldSceneId, String newSceneName);

    void onGenerateStartLevelEvent(String levelGroup, String levelName);

    void onGenerateWinLevelEvent(String levelGroup, String levelName);

    void onGenerateInAppShopButtonClickEvent();

    void onGenerateInAppItemButtonClickEvent(String itemGroup, String itemName);

    void onGenerateInAppPurchaseCompletedEvent(String inappNameItem);

    void onGenerateInAppPurchaseFailedEvent(String inappNameItem);

    void onGenerateInAppPurchaseCanceledEvent(String inappNameItem);

    void onGenerateLootAppendEvent(String resourceName, int resourceValue);

    void onGenerateLootConsumeEvent(String resourceName, String building, int resourceValue);

    void onGenerateLevelLoseEvent(String levelGroup, String levelName);

    void onGenerateAppStartEvent(String eventJson);

    void onGenerateAppInstallEvent();

    void onGenerateGameOverEvent(String eventJson);

    void onGenerateInAppPurchaseRefundedEvent(String inappNameItem);

    void onGenerateInAppPurchaseRestoredEvent(boolean any);

    void onGenerateLogEvent(String eventMessage);

    void onGenerateLogEvent(String eventMessage, Map<String, String> eventParameters);

    void onGenerateLogTimedEvent(String eventMessage);

    void onGenerateLogTimedEvent(String eventMessage, Map<String, String> params);

    void onGenerateEndTimedEvent(String eventMessage);

    void onGenerateCustomEvent(String eventJson);

    /**
     * The String and Map forms share a name, so an implementation must keep both; Java chooses
     * which one EventGenerator calls from the argument type.
     */
    void onGenerateCustomEvent(Map<String, String> params);
}
