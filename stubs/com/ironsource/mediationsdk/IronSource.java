// Stand-in for the IronSource mediation SDK, which is not served here: no ad server answers, so nothing loads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource
{
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey)
    {
    }

    public static void setUserId(String userId)
    {
    }

    /**
     * No advertising id can be had here.
     */
    public static String getAdvertiserId(Context context)
    {
        return "";
    }

    public static void shouldTrackNetworkState(Context context, boolean track)
    {
    }

    public static void onPause(Activity activity)
    {
    }

    public static void onResume(Activity activity)
    {
    }

    public static void setInterstitialListener(InterstitialListener listener)
    {
        interstitialListener = listener;
    }

    public static void loadInterstitial()
    {
        // Fails at once, and only to a listener already set; IronSource loads asynchronously.
        if (interstitialListener != null)
        {
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No fill"));
        }
    }

    public static boolean isInterstitialReady()
    {
        // Always false here; IronSource's answers true once an ad has loaded.
        return false;
    }

    public static void showInterstitial()
    {
        if (interstitialListener != null)
        {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
        }
    }
}
