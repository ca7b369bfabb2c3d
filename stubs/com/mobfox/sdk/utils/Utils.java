/*
 * Stand-in for the MobFox ad SDK's utilities, for this project's build and tests only.
 */
package com.mobfox.sdk.utils;

import android.content.Context;

public final class Utils {
    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
