// Stand-in for the IronSource mediation SDK, which is not served here: no ad server answers, so nothing loads.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public final class IntegrationHelper
{
    public static void validateIntegration(Activity activity)
    {
    }
}
