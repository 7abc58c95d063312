// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize
{
    public final int width;
    public final int height;

    public AdSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /**
     * A full-width banner at the smallest anchored banner height, 50 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
    {
        // Always 50 here; Google's SDK sizes it from the screen.
        return new AdSize(width, 50);
    }
}
