/*
 * A Runnable built with one ACtFirst5 screen and its progress dialog; when it runs, it completes
 * the back action that screen put off.
 */
package tasks;

import android.app.ProgressDialog;

import com.talsanor.xrayscanner.ACtFirst5;

import ads.InterstitialAds;

/**
 * ACtFirst5's back action after its two-second pause: the dialog closes, the default back runs,
 * then the shared interstitial shows.
 */
public final class DelayedBackPress implements Runnable
{
    private final ACtFirst5 activity;
    private final ProgressDialog dialog;

    public DelayedBackPress(ACtFirst5 activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run()
    {
        // Checking isShowing first skips the dismiss when the dialog has already been closed some
        // other way.
        if (dialog.isShowing())
        {
            dialog.dismiss();
        }
        ACtFirst5.callSuperOnBackPressed(activity);
        // Shows whatever InterstitialAds loaded last, on the activity recorded for that ad, which
        // need not be this screen; if nothing has loaded, nothing shows.
        InterstitialAds.show();
    }
}
