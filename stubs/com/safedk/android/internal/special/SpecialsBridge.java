// Stand-in for SafeDK's bridge, which is not published: it shows the ad on the activity.
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public final class SpecialsBridge
{
    public static void interstitialAdShow(AdManagerInterstitialAd interstitialAd, Activity activity)
    {
        interstitialAd.show(activity);
    }
}
