// Stand-in for the Audience Network SDK, which is not served here: no ad server answers, so nothing loads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view: nothing loads into it.
 */
public final class AdView extends View
{
    public AdView(Context context, String placementId, AdSize adSize)
    {
        super(context);
    }

    /**
     * Loads nothing, where Audience Network's AdView requests a banner.
     */
    public void loadAd()
    {
    }

    public void destroy()
    {
    }
}
