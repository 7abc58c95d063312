// Stand-in for the AppLovin SDK, which is not served here: no ad server answers, so nothing loads.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk
{
    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider)
    {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener)
    {
        // Calls back at once; the AppLovin SDK calls back after initialization finishes.
        listener.onSdkInitialized(new AppLovinSdkConfiguration()
        {
        });
    }

    public interface SdkInitializationListener
    {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
