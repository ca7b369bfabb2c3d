/*
 * Stand-in for the MobFox ad SDK's banner view, for this project's build and tests only: no ad
 * network is reached. Each load shows a placeholder, one solid colour block, tells the listener
 * and writes to the Android log under the tag "MobFoxBanner".
 */
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class Banner extends View {
    private static final String TAG = "MobFoxBanner";
    private BannerListener listener;

    public Banner(Context context, int width, int height) {
        super(context);
        Log.d(TAG, "new | " + width + "x" + height);
    }

    public void setListener(BannerListener bannerListener) {
        listener = bannerListener;
    }

    public void setInventoryHash(String inventoryHash) {
        Log.d(TAG, "inventory | " + inventoryHash);
    }

    public void setAdspace_strict(int strict) {
        Log.d(TAG, "adspace strict | " + strict);
    }

    public void load() {
        setBackgroundColor(Color.rgb(255, 160, 0));
        Log.d(TAG, "load");
        listener.onBannerLoaded(this);
    }
}
