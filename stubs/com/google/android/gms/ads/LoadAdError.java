// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.google.android.gms.ads;

public final class LoadAdError
{
    public static final int ERROR_CODE_NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
