/*
 * Full-screen page whose button and Back key both lead out of it, with an interstitial ad on the
 * way out when UniLoaders.shouldShowAds allows it. onCreate asks Unity Ads to preload the
 * placement; if that load fails, LoadListener loads InterstitialAds instead. On Back, a
 * non-cancelable dialog stays up for 2000 ms. Then showInterstitial runs the default Back
 * behaviour and shows the Unity placement, and ShowListener falls back to InterstitialAds.show if
 * that show fails.
 */
package com.talsanor.xrayscanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import ads.InterstitialAds;

public class ACtFirst7_1_1 extends Activity {
    /**
     * Used both by the load in onCreate and by the show in showInterstitial, so the two refer to
     * one placement.
     */
    public String placementId = "Interstitial_Android";
    public LoadListener loadListener = new LoadListener();
    public ShowListener showListener = new ShowListener();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.xrayscann);

        try {
            // Exceptions thrown by the call are swallowed; load failures reported later arrive at
            // LoadListener instead.
            UnityAds.load(placementId, loadListener);
        } catch (Exception e) {
        }

        findViewById(R.id.bodyScan11).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Going through onBackPressed gives the button the same ad pause as the hardware
                // Back key.
                onBackPressed();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        if (
                UniLoaders.shouldShowAds(getApplicationContext())
        ) {
            final ProgressDialog dialog0 = ProgressDialog.show(this, "", "Showing ad...", true);
            // Not cancelable, so Back during the wait is ignored and the full 2000 ms passes.
            dialog0.setCancelable(false);
            dialog0.setCanceledOnTouchOutside(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (dialog0.isShowing()) {
                        dialog0.dismiss();
                    }
                    showInterstitial(ACtFirst7_1_1.this);
                }
            }, 2000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The default Back runs first, and only then is the Unity ad shown with this activity passed
     * as its host.
     */
    public static void showInterstitial(ACtFirst7_1_1 activity) {
        activity.superOnBackPressed();
        UnityAds.show(activity, activity.placementId, new UnityAdsShowOptions(), activity.showListener);
    }

    /**
     * Inner, not static, so the failure callback can hand the enclosing activity to
     * InterstitialAds.load.
     */
    public class LoadListener implements IUnityAdsLoadListener {
        @Override
        public final void onUnityAdsAdLoaded(String _placementId) {
        }

        /**
         * A failed Unity load triggers InterstitialAds.load, so the show-failure path in
         * ShowListener has something to show.
         */
        @Override
        public final void onUnityAdsFailedToLoad(String _placementId, UnityAds.UnityAdsLoadError error, String message) {
            InterstitialAds.load(
                    ACtFirst7_1_1.this
            );
        }
    }

    /**
     * Static because it uses no activity state; only the failure callback acts, and the rest just
     * log.
     */
    public static final class ShowListener implements IUnityAdsShowListener {
        @Override
        public final void onUnityAdsShowFailure(String _placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("UnityAdsExample", "Unity Ads failed to show ad for " + _placementId + " with error: [" + error + "] " + message); InterstitialAds.show();
        }

        @Override
        public final void onUnityAdsShowStart(String _placementId) {
            Log.d("UnityAdsExample", "onUnityAdsShowStart: " + _placementId);
        }

        @Override
        public final void onUnityAdsShowClick(String _placementId) {
            Log.d("UnityAdsExample", "onUnityAdsShowClick: " + _placementId);
        }

        @Override
        public final void onUnityAdsShowComplete(String _placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.d("UnityAdsExample", "onUnityAdsShowComplete: " + _placementId);
        }
    }

    /**
     * Reaches Activity.onBackPressed directly, since calling this class's onBackPressed would
     * start another 2000 ms pause.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
