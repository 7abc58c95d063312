/*
 * Receives the result of an Ad Manager interstitial load for one ACtFirst1 instance. It overrides
 * only onAdLoaded, which writes the ad into that activity's public interstitialAd field, so a load
 * failure takes the inherited callback and leaves the field unchanged.
 */
package adcallbacks;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.talsanor.xrayscanner.ACtFirst1;

/**
 * Hands a loaded interstitial to ACtFirst1, whose next button shows it. After a failed load the
 * field stays null and the next button moves on without an ad.
 */
public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback
{
    /**
     * Fixed at construction; the callback keeps a reference to this activity for as long as the
     * callback itself is held.
     */
    private final ACtFirst1 activity;

    public InterstitialLoadCallback(ACtFirst1 activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd)
    {
        // A later successful load overwrites any ad stored earlier, so the field always holds the
        // most recent one.
        activity.interstitialAd = interstitialAd;
    }
}
