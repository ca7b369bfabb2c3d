/*
 * Fans each analytics event out to every registered listener: a generate method walks the shared
 * static listener list in the order the listeners were added and calls the matching on... method
 * of each, passing its arguments unchanged. The list lasts as long as the class is loaded and only
 * grows, so every listener added keeps hearing every later event. Dispatch runs on the caller's
 * thread. An exception from one listener stops the loop, so the listeners after it miss that
 * event. With no listener added, every generate call does nothing.
 */
package com.ssd.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The game generates its analytics events here; each event is handed, in order, to every added
 * listener.
 */
public class EventGenerator {
    /**
     * Shared by every generate method. Nothing removes entries, so its size equals the number of
     * addAnalyticsListener calls made so far.
     */
    private static final List<EventsListener> listeners = new ArrayList<EventsListener>();

    /**
     * Accepts any listener without checks, duplicates included. From then on the listener is
     * called for every event, after the listeners added before it.
     */
    public static void addAnalyticsListener(EventsListener listener) {
        listeners.add(listener);
    }

    public static void generateDeviceInfoEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateDeviceInfoEvent(eventJson);
    }

    public static void generateGeoInfoEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateGeoInfoEvent(eventJson);
    }

    public static void generateAppInfoEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateAppInfoEvent(eventJson);
    }

    public static void generateButtonClickEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateButtonClickEvent(eventJson);
    }

    /**
     * Takes the id of the scene being left and the name of the scene being entered, in that order;
     * the Flurry listener turns (3, "Menu") into "scene_start.Menu.3".
     */
    public static void generateStartSceneEvent(int oldSceneId, String newSceneName) {
        for (EventsListener l : listeners) l.onGenerateStartSceneEvent(oldSceneId, newSceneName);
    }

    public static void generateStartLevelEvent(String levelGroup, String levelName) {
        for (EventsListener l : listeners) l.onGenerateStartLevelEvent(levelGroup, levelName);
    }

    public static void generateWinLevelEvent(String levelGroup, String levelName) {
        for (EventsListener l : listeners) l.onGenerateWinLevelEvent(levelGroup, levelName);
    }

    public static void generateInAppShopButtonClickEvent() {
        for (EventsListener l : listeners) l.onGenerateInAppShopButtonClickEvent();
    }

    public static void generateInAppItemButtonClickEvent(String itemGroup, String itemName) {
        for (EventsListener l : listeners) l.onGenerateInAppItemButtonClickEvent(itemGroup, itemName);
    }

    public static void generateInAppPurchaseCompletedEvent(String inappNameItem) {
        for (EventsListener l : listeners) l.onGenerateInAppPurchaseCompletedEvent(inappNameItem);
    }

    public static void generateInAppPurchaseFailedEvent(String inappNameItem) {
        for (EventsListener l : listeners) l.onGenerateInAppPurchaseFailedEvent(inappNameItem);
    }

    public static void generateInAppPurchaseCanceledEvent(String inappNameItem) {
        for (EventsListener l : listeners) l.onGenerateInAppPurchaseCanceledEvent(inappNameItem);
    }

    public static void generateLootAppendEvent(String resourceName, int resourceValue) {
        for (EventsListener l : listeners) l.onGenerateLootAppendEvent(resourceName, resourceValue);
    }

    /**
     * The building comes between the name and the value here, while FlurryAnalyticsTest expects
     * ("gold", "barracks", 50) to reach Flurry as "loot_consume.gold.50.barracks".
     */
    public static void generateLootConsumeEvent(String resourceName, String building, int resourceValue) {
        for (EventsListener l : listeners) l.onGenerateLootConsumeEvent(resourceName, building, resourceValue);
    }

    public static void generateLevelLoseEvent(String levelGroup, String levelName) {
        for (EventsListener l : listeners) l.onGenerateLevelLoseEvent(levelGroup, levelName);
    }

    public static void generateAppStartEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateAppStartEvent(eventJson);
    }

    public static void generateAppInstallEvent() {
        for (EventsListener l : listeners) l.onGenerateAppInstallEvent();
    }

    public static void generateGameOverEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateGameOverEvent(eventJson);
    }

    public static void generateInAppPurchaseRefundedEvent(String inappNameItem) {
        for (EventsListener l : listeners) l.onGenerateInAppPurchaseRefundedEvent(inappNameItem);
    }

    /**
     * The flag is passed through as it is; FlurryAnalyticsTest expects true to arrive as
     * "inapp_purchase_restored.true".
     */
    public static void generateInAppPurchaseRestoredEvent(boolean any) {
        for (EventsListener l : listeners) l.onGenerateInAppPurchaseRestoredEvent(any);
    }

    public static void generateLogEvent(String eventMessage) {
        for (EventsListener l : listeners) l.onGenerateLogEvent(eventMessage);
    }

    /**
     * The map is passed on as the same reference, so a listener that changes it changes it for the
     * listeners after it.
     */
    public static void generateLogEvent(String eventMessage, Map<String, String> eventParameters) {
        for (EventsListener l : listeners) l.onGenerateLogEvent(eventMessage, eventParameters);
    }

    public static void generateLogTimedEvent(String eventMessage) {
        for (EventsListener l : listeners) l.onGenerateLogTimedEvent(eventMessage);
    }

    public static void generateLogTimedEvent(String eventMessage, Map<String, String> params) {
        for (EventsListener l : listeners) l.onGenerateLogTimedEvent(eventMessage, params);
    }

    public static void generateEndTimedEvent(String eventMessage) {
        for (EventsListener l : listeners) l.onGenerateEndTimedEvent(eventMessage);
    }

    public static void generateCustomEvent(String eventJson) {
        for (EventsListener l : listeners) l.onGenerateCustomEvent(eventJson);
    }

    /**
     * Java picks this overload or the String one from the argument's static type;
     * FlurryAnalyticsTest expects a map holding coins=7 to be logged as "custom {coins=7}", while
     * a string goes through JSON parsing first.
     */
    public static void generateCustomEvent(Map<String, String> params) {
        for (EventsListener l : listeners) l.onGenerateCustomEvent(params);
    }
}
