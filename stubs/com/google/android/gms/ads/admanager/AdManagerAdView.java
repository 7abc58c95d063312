// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdSize;

/**
 * An empty banner view: a load is answered by no fill, and nothing shows in it.
 */
public final class AdManagerAdView extends View
{
    public AdManagerAdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdSizes(AdSize... adSizes)
    {
    }

    /**
     * Does nothing, where Google's view requests and shows an ad.
     */
    public void loadAd(AdManagerAdRequest request)
    {
    }

    public void pause()
    {
    }

    public void resume()
    {
    }

    public void destroy()
    {
    }
}
