/*
 * Runs the second screen: it plays a shake animation on bodyScan6, starts AppLovin with the "max"
 * mediation provider and, when UniLoaders reports a network, starts Google Mobile Ads and loads an
 * anchored adaptive banner. The banner's width in dp comes from the container's width, or from the
 * screen width when the container reports zero. Offline, the ad container is collapsed to zero
 * height and bannerAdView stays null. The bodyScan5 button opens ACtFirst3 on top of this screen.
 * The pause, resume and destroy callbacks forward to the banner when it exists and to IronSource,
 * and back presses ask for confirmation.
 */
package com.talsanor.xrayscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.safedk.android.utils.Logger;

import adcallbacks.AppLovinInitListener;

@SuppressLint("CustomSplashScreen")
public class ACtFirst2 extends Activity
{
    /**
     * Assigned in onCreate on both the online and offline paths. loadBannerAd relies on it being
     * set first.
     */
    public FrameLayout adContainer;
    /**
     * Stays null when onCreate found no network, which is why every lifecycle method checks for
     * null.
     */
    public AdManagerAdView bannerAdView;

    // Starts an activity through SafeDK's logged wrapper; a null intent is ignored.
    public static void safedkStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Each call builds a new banner view and replaces anything already in adContainer, so only one
     * banner is attached at a time. The ad size is set before loadAd, which needs a size in order
     * to load.
     */
    public final void loadBannerAd(AdSize adSize)
    {
        bannerAdView = new AdManagerAdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.bannerAds));
        int color = getResources().getColor(android.R.color.holo_blue_light);
        bannerAdView.setBackgroundColor(color);
        // Clearing the container first means a repeat call replaces the old banner rather than
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        bannerAdView.setAdSizes(adSize);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xrayscane);

        RelativeLayout mLayout = findViewById(R.id.bodyScan6);
        Animation shakeAnim;
        shakeAnim = AnimationUtils.loadAnimation(this,R.anim.viewanimb);
        mLayout.startAnimation(shakeAnim);

        try
        {
            //***Initialize AppLovin MAX Ads SDK:
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            // AppLovin starts outside the network check, so it is initialized offline as well.
            AppLovinSdk.initializeSdk(this, new AppLovinInitListener());

            if (UniLoaders.isNetworkAvailable(getApplicationContext()))
            {
                MobileAds.initialize(this, new BannerInitListener());
                RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
                MobileAds.setRequestConfiguration(requestConfiguration);
                adContainer = findViewById(R.id.ad_view_container);
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                // In onCreate the container has not been laid out yet, so getWidth() normally
                // returns 0 and the screen width is used instead.
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0)
                {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // Converts pixels to dp for the adaptive size. For example, 1080 px at density
                // 2.625 gives 411.43, and the cast truncates it to 411 dp.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                loadBannerAd(adSize);
            } else
            {
                adContainer = findViewById(R.id.ad_view_container);
                // Setting the height to zero before the first layout pass means the empty ad area
                // takes up no space offline.
                adContainer.getLayoutParams().height = 0;
            }

            findViewById(R.id.bodyScan5).setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    // No flags are added and this activity is not finished, so back from ACtFirst3
                    // returns here.
                    safedkStartActivity(ACtFirst2.this, new Intent(ACtFirst2.this,
                            ACtFirst3.class));
                }
            });
        } catch (Exception xx)
        {
            xx.printStackTrace();
        }

    }

    /**
     * Does nothing, so the banner is requested in the same onCreate call without waiting for
     * initialization to finish.
     */
    public static final class BannerInitListener implements OnInitializationCompleteListener
    {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus)
        {
        }
    }

    /**
     * Asks before finishing. Unlike ACtFirst1, a failure while building the dialog is rethrown as
     * a RuntimeException instead of being swallowed.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            AlertDialog.Builder alarmDialogBuilder = new AlertDialog.Builder(this);
            alarmDialogBuilder.setMessage("Are you sure want to Exit ?");
            alarmDialogBuilder.setCancelable(true);
            alarmDialogBuilder.setPositiveButton(
                    "Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(
                                DialogInterface dialog,
                                int id)
                        {
                            try
                            {
                                finish();
                            } catch (Exception xx)
                            {
                            }
                        }

                    });
            // Cancels the dialog and keeps the activity open.
            alarmDialogBuilder.setNegativeButton("No", new ExitCancelListener());
            AlertDialog alertDialog = alarmDialogBuilder.create();
            alertDialog.show();
        } catch (Exception xx)
        {
            throw new RuntimeException(xx);
        }
    }

    public static final class ExitCancelListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int id)
        {
            dialog.cancel();
        }
    }

    @Override
    public final void onDestroy()
    {
        try
        {
            // bannerAdView is null after an offline start, so there may be nothing to destroy. The
            // Mobile Ads docs ask for destroy() before the activity goes away.
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
        } catch (Exception ignored)
        {
        }
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        try
        {
            // The banner is paused before super.onPause(). Exceptions here are ignored so the
            // lifecycle call still completes.
            if (bannerAdView != null) {
                bannerAdView.pause();
            }
            IronSource.onPause(this);
        } catch (Exception ignored)
        {
        }
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        try {
            // Mirrors onPause: the banner resumes only if it exists, and IronSource is told about
            // the resume.
            if (bannerAdView != null) {
                bannerAdView.resume();
            }
            IronSource.onResume(this);
        } catch (Exception ignored)
        {
        }
    }
}
