/*
 * Implements AppLovin's initialization listener with an empty callback, so starting the SDK
 * triggers no follow-up work when it completes.
 */
package adcallbacks;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The initialization result is ignored.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener
{
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration)
    {
    }
}
