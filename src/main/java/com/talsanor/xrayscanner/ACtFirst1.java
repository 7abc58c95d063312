/*
 * Runs the app's entry screen: a fullscreen layout plays a looping Lottie loader for five seconds,
 * then shows a store button and a next button in its place. Before that, onCreate starts
 * IronSource with a key read from resources. When UniLoaders reports a network, it also starts
 * Google Mobile Ads and requests an interstitial, handing this activity to
 * InterstitialLoadCallback. Online, the next button shows a two-second progress dialog, starts
 * ACtFirst2, finishes this activity and shows the interstitial if interstitialAd is set; offline
 * it moves on at once. Back presses ask before exiting, and a local broadcast receiver is
 * registered only between onResume and onPause.
 */
package com.talsanor.xrayscanner;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

import adcallbacks.InterstitialLoadCallback;

@SuppressLint("CustomSplashScreen")
public class ACtFirst1 extends Activity
{
    /**
     * Bound to bodyScan17 in onCreate. It loops until the five-second runnable pauses and hides
     * it.
     */
    public LottieAnimationView loaderView;
    /**
     * Bound to bodyScan18, the same view that gets the store-dialog click listener. It stays GONE
     * until the five-second runnable makes it visible.
     */
    public ImageView storeButton;
    /**
     * Set by InterstitialLoadCallback when an ad loads. While it is null, the next button moves on
     * without showing an ad.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * Bound to bodyScan19, the view whose click leads on to ACtFirst2. It is hidden until the
     * loader finishes, the same as storeButton.
     */
    public ImageView nextButton;
    public static final int ZERO_VALUE = 0;
    /**
     * onCreate overwrites this with the ironsource_ids string resource before IronSource.init
     * runs, so init never receives the initial value.
     */
    public String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";

    // Starts an activity through SafeDK's logged wrapper; a null intent is ignored.
    public static void safedkStartActivity(Context context, Intent intent)
    {
        // The log line is written before the null check, so a call is logged even when no activity
        // is started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Replaces the default back action with a confirmation dialog, and only "Yes" finishes the
     * activity. The dialog is cancelable, so pressing back again or touching outside closes it and
     * the activity stays open. If building the dialog throws, the exception is swallowed and the
     * back press has no effect.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            AlertDialog.Builder alarmDialogBuilder = new AlertDialog.Builder(this,
                    android.R.style.Theme_DeviceDefault_Light_Dialog);
            alarmDialogBuilder.setMessage("Are you sure want to exit this application?");
            alarmDialogBuilder.setCancelable(true);
            alarmDialogBuilder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener()
                    {
                        @SuppressLint("InlinedApi")
                        public final void onClick(
                                DialogInterface dialog,
                                int id)
                        {
                            ACtFirst1.this.finish();
                        }

                    });

            // The "No" listener does nothing itself; AlertDialog buttons dismiss the dialog on
            // their own after the click.
            alarmDialogBuilder.setNegativeButton("No", new ExitDismissListener());
            AlertDialog alertDialog = alarmDialogBuilder.create();
            alertDialog.show();
        }
        catch (Exception xx)
        {
        }
    }

    /**
     * An empty listener is enough here, because the AlertDialog closes itself after any button
     * click.
     */
    public static final class ExitDismissListener implements DialogInterface.OnClickListener
    {
        public final void onClick(DialogInterface dialog, int id)
        {
        }
    }

    /**
     * Sets up the window, starts the ad SDKs, starts the loader animation and schedules the button
     * reveal. It then registers both click listeners, which read interstitialAd later, when they
     * are clicked.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xrayscank);

        ironSourceAppKey = getResources().getString(R.string.ironsource_ids);

        // Integration test
        IntegrationHelper.validateIntegration(this);

        // The user id is set to the advertiser id before IronSource.init, so init already has it.
        IronSource.setUserId(IronSource.getAdvertiserId(this));
        IronSource.init(this, ironSourceAppKey);
        IronSource.getAdvertiserId(this);
        IronSource.shouldTrackNetworkState(this, true);
        // Ad setup runs only when UniLoaders reports a network. Exceptions are swallowed, so a
        // failed ad setup does not stop the view setup below.
        try
        {
            if (UniLoaders.isNetworkAvailable(getApplicationContext()))
            {

                MobileAds.initialize(this, new AdsInitListener());
                AdManagerAdRequest interReq = new AdManagerAdRequest.Builder().build();
                // The load is asynchronous: interstitialAd is still empty when onCreate returns
                // and is filled in later, if at all.
                AdManagerInterstitialAd.load(this, getResources().getString(R.string.interstialAds), interReq, new InterstitialLoadCallback(this));
            }
        }
        catch (Exception t)
        {
        }
        loaderView = findViewById(R.id.bodyScan17);
        nextButton = findViewById(R.id.bodyScan19);
        // Both buttons stay hidden while the loader plays, so the user cannot leave or open the
        // store during the first five seconds.
        nextButton.setVisibility(View.GONE);
        storeButton = findViewById(R.id.bodyScan18);
        storeButton.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        loaderView.setAnimation(R.raw.loaderviews);
        loaderView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loaderView.setVisibility(ImageView.VISIBLE);
        loaderView.playAnimation();
        // INFINITE keeps the animation looping until the delayed runnable pauses it.
        loaderView.setRepeatCount(ValueAnimator.INFINITE);
        // A Handler made on the main thread posts to the main looper, so the runnable may change
        // views. The delay of 5000 ms is five seconds.
        new Handler().postDelayed(
                new Runnable()
                {
                    public final void run()
                    {
                        ACtFirst1.this.storeButton.setVisibility(View.VISIBLE);
                        ACtFirst1.this.nextButton.setVisibility(View.VISIBLE);
                        ACtFirst1.this.loaderView.pauseAnimation();
                        ACtFirst1.this.loaderView.setVisibility(View.GONE);
                    }
                },
                5000);
        try
        {
            // The listeners are set through fresh findViewById calls on bodyScan18 and bodyScan19,
            // the same views held in storeButton and nextButton. An exception while wiring them is
            // printed, not rethrown.
            findViewById(R.id.bodyScan18).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View arg0)
                        {
                            try
                            {
                                AlertDialog.Builder alarmDialogBuilder = new AlertDialog.Builder(ACtFirst1.this,
                                        android.R.style.Theme_DeviceDefault_Light_Dialog);
                                alarmDialogBuilder.setMessage("Would you like to go to the Google Play Store?");
                                alarmDialogBuilder.setCancelable(true);
                                alarmDialogBuilder.setPositiveButton(
                                        "Yes", new DialogInterface.OnClickListener()
                                        {
                                            @SuppressLint("InlinedApi")
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int id)
                                            {
                                                // A market: URI opens only in an app that handles
                                                // it. When none is installed, startActivity throws
                                                // ActivityNotFoundException and the catch below
                                                // shows a toast instead.
                                                Uri webpage = Uri.parse("market://search?q=pub:Sample+Dev+Team");
                                                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                                        webpage);

                                                try
                                                {
                                                    safedkStartActivity(ACtFirst1.this, webIntent);
                                                } catch (ActivityNotFoundException tt)
                                                {
                                                    Toast.makeText(
                                                            ACtFirst1.this,
                                                            "You don't have Google Play installed OR Internet connection",
                                                            Toast.LENGTH_LONG).show();
                                                }
                                            }

                                        });
                                // StoreCancelListener cancels the dialog, which closes it without
                                // going to the store.
                                alarmDialogBuilder.setNegativeButton("No", new StoreCancelListener());
                                AlertDialog alertDialog = alarmDialogBuilder
                                        .create();
                                alertDialog.show();
                            } catch (Exception xx)
                            {
                            }
                        }
                    });
            findViewById(R.id.bodyScan19).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v1)
                        {
                            // Online, the user waits two seconds behind a progress dialog and may
                            // see an ad. Offline, the code goes to ACtFirst2 at once.
                            if (UniLoaders.isNetworkAvailable(getApplicationContext()))
                            {
                                final ProgressDialog dialog = ProgressDialog
                                        .show(ACtFirst1.this, "", "Interstitial ad..", true);
                                // Making the dialog non-cancelable stops back presses and outside
                                // touches from skipping the two-second wait.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                new Handler().postDelayed(new Runnable()
                                {
                                    public void run()
                                    {
                                        // The isShowing check avoids dismissing a dialog that has
                                        // already gone.
                                        if (dialog.isShowing())
                                        {
                                            dialog.dismiss();
                                        }
                                        Intent intentMain = new Intent(ACtFirst1.this,
                                                ACtFirst2.class);
                                        // These are the same flags the offline branch adds below.
                                        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        safedkStartActivity(ACtFirst1.this, intentMain);
                                        // finish() takes this screen out of the back stack, so
                                        // back from ACtFirst2 does not return to the splash
                                        // screen.
                                        finish();
                                        // interstitialAd is set asynchronously, so when these two
                                        // seconds end it may still be empty. In that case
                                        // navigation goes ahead with no ad.
                                        if (interstitialAd != null)
                                        {
                                            SpecialsBridge.interstitialAdShow(interstitialAd, ACtFirst1.this);

                                        }
                                    }
                                }, 2000);
                            } else
                            {
                                // Offline path: same intent and finish as the online path, with no
                                // delay and no ad.
                                Intent intentMain = new Intent(ACtFirst1.this,
                                        ACtFirst2.class);
                                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                safedkStartActivity(ACtFirst1.this, intentMain);
                                finish();
                            }
                        }
                    });
        } catch (Exception xx)
        {
            xx.printStackTrace();
        }
    }

    /**
     * Cancels the store dialog; for an AlertDialog, cancel also dismisses it.
     */
    public static final class StoreCancelListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int id)
        {
            dialog.cancel();
        }
    }

    /**
     * Does nothing, so the interstitial load in onCreate is requested without waiting for Mobile
     * Ads to finish initializing.
     */
    public static final class AdsInitListener implements OnInitializationCompleteListener
    {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus)
        {
        }
    }

    /**
     * The receiver is unregistered before super.onPause(). Any exception is rethrown as a
     * RuntimeException, so a failure here stops the app instead of being ignored.
     */
    @Override
    public final void onPause()
    {
        try
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);    //unregister the receiver
            super.onPause();
            // Call the onPause method.
            IronSource.onPause(this);
        } catch (Exception xx)
        {
            throw new RuntimeException(xx);
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        try
        {
            // Register in onResume and unregister in onPause, so the receiver gets
            // "ACTION_UPDATE_DATA" only while the screen is in the foreground.
            // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
            LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("ACTION_UPDATE_DATA"));   //register the receiver

            // Call the onResume method.
            IronSource.onResume(this);
        } catch (Exception xx)
        {
            throw new RuntimeException(xx);
        }
    }

    /**
     * One instance is kept for the whole lifetime, because unregisterReceiver needs the same
     * object that registerReceiver got.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver();

    /**
     * onReceive is empty, so a matching broadcast has no effect.
     */
    public static final class UpdateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {

        }
    }
}
