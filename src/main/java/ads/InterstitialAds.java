/*
 * Holds a single interstitial for the whole process in two static fields. load requests an ad
 * under the unit id from the interstialAds string resource; on success its callback records the ad
 * together with the activity that asked for it. show later hands that pair to
 * SpecialsBridge.interstitialAdShow. Nothing here clears the fields, so after one success every
 * later show reuses the same ad and activity until another load succeeds.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.safedk.android.internal.special.SpecialsBridge;
import com.talsanor.xrayscanner.R;

/**
 * The shared interstitial: load keeps the loaded ad and the activity it was loaded for, show
 * shows it on that activity, and does nothing while none is loaded.
 */
public final class InterstitialAds
{
    private static AdManagerInterstitialAd interstitialAd;
    private static Activity adActivity;

    public static void load(final Activity activity)
    {
        // Only onAdLoaded is overridden, so a failed load leaves any earlier ad and activity in
        // place.
        AdManagerInterstitialAd.load(activity, activity.getResources().getString(R.string.interstialAds),
                new AdManagerAdRequest.Builder().build(), new AdManagerInterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd ad)
                    {
                        interstitialAd = ad;
                        // Stored with the ad so show needs no arguments, which lets
                        // DelayedBackPress call it without knowing which screen loaded the ad.
                        adActivity = activity;
                    }
                });
    }

    public static void show()
    {
        if (interstitialAd != null)
        {
            SpecialsBridge.interstitialAdShow(interstitialAd, adActivity);
        }
    }
}
