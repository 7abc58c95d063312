// Stand-in for the Unity Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds
{
    public enum UnityAdsLoadError
    {
        NO_FILL
    }

    public enum UnityAdsShowError
    {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState
    {
        SKIPPED, COMPLETED
    }

    public static void load(String placementId, IUnityAdsLoadListener listener)
    {
        // Fails at once; Unity Ads reports load results asynchronously.
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill for " + placementId);
    }

    /**
     * Nothing is ever loaded, so every show fails.
     */
    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener)
    {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready");
    }
}
