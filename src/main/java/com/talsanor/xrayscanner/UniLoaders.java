/*
 * Reports whether the device has a connected active network, using ConnectivityManager, and gives
 * that same answer as the switch for ads.
 */
package com.talsanor.xrayscanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks that decide whether the screens wait for and show ads.
 */
public final class UniLoaders
{
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that exists but is not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Ads show whenever the device is online.
     */
    public static boolean shouldShowAds(Context context)
    {
        return isNetworkAvailable(context);
    }
}
