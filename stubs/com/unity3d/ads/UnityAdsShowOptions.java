// Stand-in for the Unity Ads SDK, which is not served here: no ad server answers, so nothing loads.
package com.unity3d.ads;

/**
 * Empty final class with no fields or methods, so its instances carry no options.
 */
public final class UnityAdsShowOptions
{
}
