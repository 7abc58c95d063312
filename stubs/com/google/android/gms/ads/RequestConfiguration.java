// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.google.android.gms.ads;

public final class RequestConfiguration
{
    public static final class Builder
    {
        public RequestConfiguration build()
        {
            return new RequestConfiguration();
        }
    }
}
