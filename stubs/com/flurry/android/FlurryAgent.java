/*
 * Stand-in for the Flurry analytics SDK, written for this project's build and tests and not
 * shipped in its jar: the served Flurry artifacts lack init(Context, String). It records each
 * event by writing its name, and its parameters, to the Android log under the tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void init(Context context, String apiKey) {
        Log.d(TAG, "init | " + apiKey);
    }

    public static void logEvent(String eventName) {
        Log.d(TAG, eventName);
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        Log.d(TAG, eventName + " " + parameters);
    }
}
