/*
 * Sends game analytics events to Flurry. The constructor initialises FlurryAgent with the stored
 * key, then registers eventsListener with EventGenerator. Most callbacks join a fixed prefix and
 * the callback's arguments with dots into one event name and log it without parameters. For
 * example, group forest and level 3 give level_win.forest.3. Custom events are the only ones sent
 * with a parameter map. Device, geo, app info, app start and install callbacks, plus the plain,
 * timed and end-timed log callbacks, write only to the debug log and send nothing to Flurry.
 */
package com.example.user.storage;

import android.app.Activity;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.ssd.analytics.EventGenerator;
import com.ssd.analytics.EventsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class flurry {

    private static final String TAG = "flurry";
    /**
     * Declared but not checked against mFlurryApiKey anywhere here.
     */
    private static final int FLURRY_API_KEY_LENGTH = 20;

    /**
     * Per-instance key passed to FlurryAgent.init in the constructor.
     */
    private String mFlurryApiKey = "YOUR_FLURRY_API_KEY";

    /*Recognized event names*/
    public final static String BUTTON_CLICK_EVENT_NAME = "button_click";

    /**
     * The prefixes are joined to arguments with '.', so argument values that contain dots make the
     * parts of the final name ambiguous.
     */
    public final static String START_SCENE_EVENT_NAME = "scene_start";

    public final static String IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME = "inapp_item_button_click";
    public final static String IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME = "inapp_shop_button_click";
    public final static String IN_APP_PURCHASE_COMPLETED_EVENT_NAME = "inapp_purchase_completed";
    public final static String IN_APP_PURCHASE_FAILED_EVENT_NAME = "inapp_purchase_failed";
    public final static String IN_APP_PURCHASE_CANCELED_EVENT_NAME = "inapp_purchase_cancelled";
    public final static String IN_APP_PURCHASE_REFUNDED_EVENT_NAME = "inapp_purchase_refunded";
    public final static String IN_APP_PURCHASE_RESTORED_EVENT_NAME = "inapp_purchase_restored";

    public final static String LEVEL_WIN_EVENT_NAME = "level_win";
    public final static String LEVEL_LOSE_EVENT_NAME = "level_lose";

    public final static String LEVEL_START_EVENT_NAME = "level_start";
    public final static String GAME_OVER_EVENT_NAME = "game_over";
    public final static String CUSTOM_EVENT = "custom";

    public final static String LOOT_APPEND_EVENT_NAME = "loot_append";
    public final static String LOOT_CONSUME_EVENT_NAME = "loot_consume";

    public final static String APP_START_EVENT_NAME = "app_start";

    /*Recognized fields*/
    public final static String FIELD_INNER_ID  = "inner_id";

    /**
     * Package-private, so only code in this package can create it. The agent is initialised before
     * the listener is registered.
     */
    flurry(Activity activity){

        Log.d(TAG,"init");
        FlurryAgent.init(activity, mFlurryApiKey);

        EventGenerator.addAnalyticsListener(eventsListener);
    }

    /**
     * Field initialisers run before the constructor body, so this is already non-null when
     * addAnalyticsListener receives it.
     */
    private EventsListener eventsListener = new EventsListener() {
        @Override
        public void onGenerateDeviceInfoEvent(String eventJson) {
            Log.d(TAG,"onGenerateDeviceInfoEvent | "+eventJson);
        }

        @Override
        public void onGenerateGeoInfoEvent(String eventJson) {
            Log.d(TAG,"onGenerateGeoInfoEvent | "+eventJson);
        }

        @Override
        public void onGenerateAppInfoEvent(String eventJson) {
            Log.d(TAG,"onGenerateAppInfoEvent | "+eventJson);
        }

        @Override
        public void onGenerateButtonClickEvent(String eventJson) {//buttonName
            Log.d(TAG, "onGenerateButtonClickEvent");

            Log.d(TAG,  BUTTON_CLICK_EVENT_NAME + " | " + eventJson);

            // The string is appended as is, without parsing; a value of play gives
            // button_click.play.
            String eName = BUTTON_CLICK_EVENT_NAME + "." + eventJson;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateStartSceneEvent(int oldSceneId, String newSceneName) {
            Log.d(TAG, "onGenerateStartSceneEvent");

        	Log.d(TAG,  START_SCENE_EVENT_NAME + " | " + oldSceneId +" | "+ newSceneName);

            // The new name comes before the old id; newSceneName menu and oldSceneId 2 give
            // scene_start.menu.2.
            String eName = START_SCENE_EVENT_NAME + "." + newSceneName + "." + oldSceneId;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateStartLevelEvent(String levelGroup, String levelName) {
            Log.d(TAG, "onGenerateStartLevelEvent");

        	Log.d(TAG,  LEVEL_START_EVENT_NAME);

            String eName = LEVEL_START_EVENT_NAME + "." + levelGroup + "." + levelName;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateWinLevelEvent(String levelGroup, String levelName) {
            Log.d(TAG, "onGenerateWinLevelEvent");

        	Log.d(TAG,  LEVEL_WIN_EVENT_NAME + " | " + levelGroup+ " | " +levelName );

            String eName = LEVEL_WIN_EVENT_NAME + "." + levelGroup + "." + levelName;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateInAppShopButtonClickEvent() {
            Log.d(TAG, "onGenerateInAppShopButtonClickEvent");

        	Log.d(TAG,  IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME );

            // There are no arguments, so the bare prefix is the event name.
            FlurryAgent.logEvent(IN_APP_SHOP_BUTTON_CLICK_EVENT_NAME);
        }

        @Override
        public void onGenerateInAppItemButtonClickEvent(String itemGroup, String itemName) {
            Log.d(TAG, "onGenerateInAppItemButtonClickEvent");

        	Log.d(TAG,  IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME + " | "+ itemGroup +" | "+ itemName);

            String eName = IN_APP_ITEM_BUTTON_CLICK_EVENT_NAME + "." + itemGroup + "." + itemName;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateInAppPurchaseCompletedEvent(String inappNameItem) {
            Log.d(TAG, "onGenerateInAppPurchaseCompletedEvent");

        	Log.d(TAG,  IN_APP_PURCHASE_COMPLETED_EVENT_NAME + " | "+ inappNameItem);

            String eName = IN_APP_PURCHASE_COMPLETED_EVENT_NAME + "." + inappNameItem;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateInAppPurchaseFailedEvent(String inappNameItem) {
            Log.d(TAG, "onGenerateInAppPurchaseFailedEvent");

        	Log.d(TAG,  IN_APP_PURCHASE_FAILED_EVENT_NAME  + " | "+ inappNameItem);

            String eName = IN_APP_PURCHASE_FAILED_EVENT_NAME + "." + inappNameItem;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateInAppPurchaseCanceledEvent(String inappNameItem) {
            Log.d(TAG, "onGenerateInAppPurchaseCanceledEvent");

        	Log.d(TAG, IN_APP_PURCHASE_CANCELED_EVENT_NAME + " | "+ inappNameItem );

            String eName = IN_APP_PURCHASE_CANCELED_EVENT_NAME + "." + inappNameItem;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateLootAppendEvent(String resourceName, int resourceValue) {
            Log.d(TAG, "onGenerateLootAppendEvent");
        	Log.d(TAG,  LOOT_APPEND_EVENT_NAME  + " | "+ resourceName +" | "+resourceValue );

            // The amount is part of the name, so each distinct value is a separate event: gold and
            // 50 give loot_append.gold.50.
            String eName = LOOT_APPEND_EVENT_NAME + "." + resourceName+ "." + resourceValue;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateLootConsumeEvent(String resourceName, String building, int resourceValue) {
            Log.d(TAG, "onGenerateLootConsumeEvent");
        	Log.d(TAG , LOOT_CONSUME_EVENT_NAME + " | "+ resourceName +" | "+ building +" | " + resourceValue );

            // The order differs from the parameter order: wood, barracks, 20 gives
            // loot_consume.wood.20.barracks.
            String eName = LOOT_CONSUME_EVENT_NAME + "." + resourceName + "." + resourceValue + "." + building;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateLevelLoseEvent(String levelGroup, String levelName) {
            Log.d(TAG,"onGenerateLevelLoseEvent");

            Log.d(TAG,LEVEL_LOSE_EVENT_NAME+" | "+levelGroup+" | "+levelName);

            String eName = LEVEL_LOSE_EVENT_NAME + "." + levelGroup + "." + levelName;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateAppStartEvent(String eventJson) {
            Log.d(TAG, "onGenerateAppStartEvent");
        }

        @Override
        public void onGenerateAppInstallEvent() {
            Log.d(TAG,"onGenerateAppInstallEvent");
        }

        @Override
        public void onGenerateGameOverEvent(String eventJson) {
            Log.d(TAG, "onGenerateGameOverEvent");

        	Log.d(TAG, GAME_OVER_EVENT_NAME  + " | " + eventJson);

            // The string is appended unparsed, as in the button click callback.
            String eName = GAME_OVER_EVENT_NAME + "." + eventJson;

            FlurryAgent.logEvent(eName);
        }

        @Override
        public void onGenerateInAppPurchaseRefundedEvent(String inappNameItem) {
            Log.d(TAG, "onGenerateInAppPurchaseRefundedEvent");

            Log.d(TAG, IN_APP_PURCHASE_REFUNDED_EVENT_NAME+" | "+inappNameItem);

            String eName = IN_APP_PURCHASE_REFUNDED_EVENT_NAME + "." + inappNameItem;

            FlurryAgent.logEvent(eName);
        }

        public void onGenerateInAppPurchaseRestoredEvent(boolean restored) {
            Log.d(TAG, "onGenerateInAppPurchaseRestoredEvent");

            Log.d(TAG,IN_APP_PURCHASE_RESTORED_EVENT_NAME+" | "+restored);

            // A true flag gives inapp_purchase_restored.true; false gives
            // inapp_purchase_restored.false.
            String eName = IN_APP_PURCHASE_RESTORED_EVENT_NAME + "." + Boolean.toString(restored);

            FlurryAgent.logEvent(eName);
        }

        // This and the timed and end-timed log callbacks below only write to the debug log; their
        // parameter maps are dropped.
        @Override
        public void onGenerateLogEvent(String eventMessage) {
            Log.d(TAG, "onGenerateLogEvent1 | "+eventMessage);
        }

        @Override
        public void onGenerateLogEvent(String eventMessage, Map<String, String> eventParameters) {
            Log.d(TAG, "onGenerateLogEvent2 | "+eventMessage);
        }

        @Override
        public void onGenerateLogTimedEvent(String eventMessage) {
            Log.d(TAG, "onGenerateLogTimedEvent1 | "+eventMessage);
        }

        @Override
        public void onGenerateLogTimedEvent(String eventMessage, Map<String, String> params) {
            Log.d(TAG, "onGenerateLogTimedEvent2 | "+eventMessage);
        }

        @Override
        public void onGenerateEndTimedEvent(String eventMessage) {
            Log.d(TAG, "onGenerateEndTimedEvent | "+eventMessage);
        }

        // Parses eventJson as an object. If custom_event_name is present, its value plus '.'
        // becomes the event name and the key is removed. Every remaining key becomes a string
        // parameter. For example, {"custom_event_name":"bonus","type":"daily"} gives the name
        // bonus. with type=daily. The event is always sent, even when parsing fails.
        @Override
        public void onGenerateCustomEvent(String eventJson) {
            Log.d(TAG, "onGenerateCustomEvent1");
            Log.d(TAG, CUSTOM_EVENT + " | " + eventJson);

            String customEventName = CUSTOM_EVENT;

            Map<String, String> params = new HashMap<String, String>();

            try {
                JSONObject json = new JSONObject(eventJson);
                JSONArray jArray;
                try {
                    customEventName = json.getString("custom_event_name");
                    customEventName += ".";
                    json.remove("custom_event_name");
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e));
                }

                // names() is null when no keys remain, as when only custom_event_name was given.
                // The resulting exception lands in the outer catch, so the event goes out with an
                // empty map.
                jArray = json.names();

                for (int i = 0; i < jArray.length(); ++i) {
                    String key = jArray.getString(i);
                    // If a value cannot be read as a string, the loop stops there and only the
                    // entries already put are sent.
                    String val = json.getString(key);
                    params.put(key, val);
                }
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e));
            }

            FlurryAgent.logEvent(customEventName, params);
        }

        @Override
        public void onGenerateCustomEvent(Map<String, String> params) {
            Log.d(TAG, "onGenerateCustomEvent2");
            Log.d(TAG,CUSTOM_EVENT);

            // The caller's map is passed straight to Flurry under the name custom.
            FlurryAgent.logEvent(CUSTOM_EVENT, params);
        }
    };
}
