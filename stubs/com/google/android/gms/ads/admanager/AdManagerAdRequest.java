// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest
{
    public static final class Builder
    {
        public AdManagerAdRequest build()
        {
            return new AdManagerAdRequest();
        }
    }
}
