/*
 * Empty callback passed to MobileAds.initialize in ACtFirst5; the initialization status it
 * receives is not used.
 */
package com.talsanor.xrayscanner;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
