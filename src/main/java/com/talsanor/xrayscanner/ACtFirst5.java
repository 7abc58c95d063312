/*
 * Full-screen page that fades in, shows a bottom banner ad when UniLoaders.shouldShowAds allows
 * it, and has a button that moves on to ACtFirst6. onCreate decides once whether to start Mobile
 * Ads and load an anchored adaptive banner sized by getAdSize, or to collapse the ad slot. When
 * ads are allowed, both the forward button and Back put up a non-cancelable dialog for 2000 ms
 * through pauseHandler before acting. Forward then starts ACtFirst6 and calls
 * InterstitialAds.show, while Back passes the wait to DelayedBackPress. The lifecycle overrides
 * pass pause, resume and destroy to the banner when one exists.
 */
package com.talsanor.xrayscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import ads.InterstitialAds;

import tasks.DelayedBackPress;

@SuppressLint("CustomSplashScreen")
public class ACtFirst5 extends Activity {
    /**
     * Assigned from ad_view_container in both branches of onCreate, so getAdSize and loadBanner
     * can read it from then on.
     */
    public FrameLayout adContainer;
    /**
     * Stays null unless loadBanner ran, which happens only in the ads branch; the lifecycle
     * overrides test for null for that reason.
     */
    public AdManagerAdView adView;
    /**
     * Runs the two-second ad pauses. onDestroy drops a pending pause and closes its dialog, so
     * neither outlives this activity.
     */
    private final Handler pauseHandler = new Handler();
    /**
     * Each new pause overwrites this, so it refers to the most recently shown pause dialog.
     */
    private ProgressDialog pauseDialog;

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(com.talsanor.xrayscanner.R.layout.xrayscangb);

        final RelativeLayout mLayout = findViewById(com.talsanor.xrayscanner.R.id.bodyScan6);
        final Animation animationFade = AnimationUtils.loadAnimation(ACtFirst5.this, com.talsanor.xrayscanner.R.anim.viewanimb);
        mLayout.startAnimation(animationFade);

        try {
            InterstitialAds.load(this);

            // Checked once here, so the choice between loading a banner and collapsing the slot
            // holds for the life of this activity.
            if (UniLoaders.shouldShowAds(
                    getApplicationContext()
            )) {
                // AdInitListener does nothing with the result, and the banner load below does not
                // wait for initialization to finish.
                MobileAds.initialize(this, new AdInitListener());
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().build();
                MobileAds.setRequestConfiguration(configuration);

                adContainer = findViewById(com.talsanor.xrayscanner.R.id.ad_view_container);
                // In onCreate the container has not been laid out yet, so its width is 0 and
                // getAdSize falls back to the screen width.
                loadBanner(getAdSize());
            }
            else {
                adContainer = findViewById(com.talsanor.xrayscanner.R.id.ad_view_container);
                // Zero height collapses the slot, so the layout reserves no space for a banner
                // that is never loaded.
                adContainer.getLayoutParams().height = 0;
            }

            findViewById(com.talsanor.xrayscanner.R.id.bodyScan5).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Asked again on every tap, unlike the banner decision made once in onCreate.
                    if (
                            UniLoaders.shouldShowAds(getApplicationContext())
                    ) {
                        ProgressDialog dialog0 = ProgressDialog.show(ACtFirst5.this, "", "Interstitial ad...", true);
                        pauseDialog = dialog0;
                        // With both flags off, neither Back nor a touch outside closes the dialog,
                        // so the full 2000 ms is waited out.
                        dialog0.setCancelable(false);
                        dialog0.setCanceledOnTouchOutside(false);

                        pauseHandler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (dialog0.isShowing()) {
                                    dialog0.dismiss();
                                }
                                // ACtFirst6 is started before InterstitialAds.show is called, and
                                // this activity is not finished here.
                                startActivity(new Intent(ACtFirst5.this, ACtFirst6.class));
                                InterstitialAds.show();
                            }
                        }, 2000);
                    } else {
                        startActivity(new Intent(ACtFirst5.this, ACtFirst6.class));
                    }
                }
            });
        } catch (Exception e) {
            // The exception is only printed; any steps after the failing one are skipped,
            // including wiring the button listener.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        if (
                UniLoaders.shouldShowAds(getApplicationContext())
        ) {
            ProgressDialog dialog0 = ProgressDialog.show(ACtFirst5.this, "", "Interstitial ad..", true);
            pauseDialog = dialog0;
            dialog0.setCancelable(false);
            dialog0.setCanceledOnTouchOutside(false);

            // Runs on the main thread after 2000 ms, receiving this activity and the dialog it has
            // to deal with.
            pauseHandler.postDelayed(new DelayedBackPress(this, dialog0), 2000);
        } else {
            // With ads off, Back acts at once with no pause.
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        try {
            if (adView != null) {
                // Paused before super.onPause and resumed after super.onResume; any exception the
                // ads SDK throws is ignored in both.
                adView.pause();
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        pauseHandler.removeCallbacksAndMessages(null);
        if (pauseDialog != null) {
            pauseDialog.dismiss();
        }
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Works out the banner width in dp. For example, with the container still unmeasured, a 1080
     * px screen at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public final void loadBanner(AdSize adSize) {
        adView = new AdManagerAdView(this);
        adView.setAdUnitId(getResources().getString(com.talsanor.xrayscanner.R.string.bannerAds));
        adView.setBackgroundColor(getResources().getColor(android.R.color.holo_blue_light));
        // Clears any earlier banner so repeated calls don't stack views in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, and the request uses default settings.
        adView.setAdSizes(adSize);

        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    // Lets the delayed back-press task run the default back behaviour.
    public static void callSuperOnBackPressed(ACtFirst5 activity) {
        activity.superOnBackPressed();
    }

    /**
     * Calls Activity.onBackPressed directly, skipping this class's override, which would start
     * another ad pause instead.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
