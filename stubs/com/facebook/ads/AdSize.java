// Stand-in for the Audience Network SDK, which is not served here: no ad server answers, so nothing loads.
package com.facebook.ads;

public final class AdSize
{
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height)
    {
        this.height = height;
    }
}
