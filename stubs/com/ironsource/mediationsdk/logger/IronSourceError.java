// Stand-in for the IronSource mediation SDK, which is not served here: no ad server answers, so nothing loads.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError
{
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    public final int code;
    public final String message;

    public IronSourceError(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
