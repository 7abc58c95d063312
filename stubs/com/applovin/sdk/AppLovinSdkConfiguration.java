// Stand-in for the AppLovin SDK, which is not served here: no ad server answers, so nothing loads.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration
{
}
