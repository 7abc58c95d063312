/*
 * Runs the screen that asks for a doctor's name. At creation it registers itself as IronSource's
 * interstitial listener and requests an interstitial. On submit, an empty name only shows a toast.
 * Online, a non-cancelable progress dialog waits two seconds, then the static doctorName is set,
 * ACtFirst4 starts and an IronSource interstitial is shown if one is ready; offline, the name is
 * stored and ACtFirst4 starts at once. onDestroy drops the pending delay, closes the dialog and
 * clears the IronSource listener.
 */
package com.talsanor.xrayscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.safedk.android.utils.Logger;

@SuppressLint("CustomSplashScreen")
public class ACtFirst3 extends Activity
        implements InterstitialListener
{
    /**
     * Static so that ACtFirst4 can read it without intent extras. It holds the last name submitted
     * in this process and keeps its initial value until a submit succeeds.
     */
    public static String doctorName = "Wilson";

    /**
     * Runs the two-second ad pause. onDestroy drops a pending pause and closes its dialog, so
     * neither outlives this activity.
     */
    private final Handler pauseHandler = new Handler();
    /**
     * Only the most recent dialog is kept. onDestroy uses it to close a dialog that is still open.
     */
    private ProgressDialog pauseDialog;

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

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xrayscand);
        // Registered before loadInterstitial, so any load callbacks reach this activity.
        IronSource.setInterstitialListener(this);

        RelativeLayout mLayout = findViewById(R.id.bodyScan6);
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.viewanimb);
        mLayout.startAnimation(shakeAnim);
        final EditText doctorNameText = findViewById(R.id.bodyScan9);
        try
        {
            IronSource.loadInterstitial();
            findViewById(R.id.bodyScan8).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            final String name = doctorNameText.getText().toString();
                            // matches("") is true only for an empty string. A name made only of
                            // spaces, such as "  ", passes and is stored as is.
                            if (name.matches(""))
                            {
                                Toast.makeText(
                                        ACtFirst3.this,
                                        "Please provide the name of the doctor as you did not!",
                                        Toast.LENGTH_SHORT).show();
                            } else if (UniLoaders.isNetworkAvailable(getApplicationContext()))
                            {
                                final ProgressDialog dialog = ProgressDialog
                                        .show(ACtFirst3.this, "", "Interstitial ad..",
                                                true);
                                // Kept in a field so that onDestroy can dismiss the dialog if the
                                // activity ends during the two-second wait.
                                pauseDialog = dialog;
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                // Posted on pauseHandler rather than a new Handler, so onDestroy
                                // can remove it.
                                pauseHandler.postDelayed(
                                        new Runnable()
                                        {
                                            public void run()
                                            {
                                                if (dialog.isShowing())
                                                {
                                                    dialog.dismiss();
                                                }
                                                Intent intentMain = new Intent(ACtFirst3.this, ACtFirst4.class);
                                                // name was read when the button was clicked, so
                                                // edits made during the two-second wait do not
                                                // change what is stored.
                                                doctorName = name;
                                                safedkStartActivity(ACtFirst3.this, intentMain);

                                                // The interstitial is shown only when IronSource
                                                // reports one loaded. Otherwise the user reaches
                                                // ACtFirst4 without an ad.
                                                if (IronSource.isInterstitialReady())
                                                {
                                                    IronSource.showInterstitial();
                                                }
                                            }
                                        }, 2000);
                            } else
                            {
                                // Offline path: same name storage and navigation, with no dialog,
                                // delay or ad.
                                Intent intentMain = new Intent(ACtFirst3.this, ACtFirst4.class);
                                doctorName = name;
                                safedkStartActivity(ACtFirst3.this, intentMain);
                            }
                        }
                    });
        } catch (Exception xx)
        {
            xx.printStackTrace();
        }
    }

    /**
     * This callback and the other IronSource callbacks are empty. Readiness is checked on demand
     * with isInterstitialReady() instead.
     */
    @Override
    public final void onInterstitialAdReady()
    {

    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError)
    {

    }

    @Override
    public final void onInterstitialAdOpened()
    {

    }

    @Override
    public final void onInterstitialAdShowSucceeded()
    {

    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError)
    {

    }

    @Override
    public final void onInterstitialAdClicked()
    {

    }

    @Override
    public final void onInterstitialAdClosed()
    {

    }

    /**
     * IronSource holds its interstitial listener statically, so this activity is taken back from
     * it here.
     */
    @Override
    public final void onDestroy()
    {
        // A null token removes every pending runnable on this handler, so a pending two-second
        // runnable cannot start ACtFirst4 after the activity is destroyed.
        pauseHandler.removeCallbacksAndMessages(null);
        if (pauseDialog != null)
        {
            // Dismissing here keeps an open progress dialog from outliving its activity's window.
            pauseDialog.dismiss();
        }
        IronSource.setInterstitialListener(null);
        super.onDestroy();
    }

    @Override
    public final void onPause()
    {
        // Exceptions from IronSource.onPause are rethrown as RuntimeException, as they are in
        // onResume.
        super.onPause();
        try
        {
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
            // Call the onResume method.
            IronSource.onResume(this);
        } catch (Exception xx)
        {
            throw new RuntimeException(xx);
        }
    }
}
