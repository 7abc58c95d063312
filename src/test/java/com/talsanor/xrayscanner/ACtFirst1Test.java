/*
 * Robolectric tests for the entry screen ACtFirst1, plus static helpers that ScreensTest imports.
 * Each test launches the activity through the manifest's launcher intent, then drives the main
 * looper's clock by hand. The helpers cut off connectivity, advance time, press dialog buttons,
 * and read back the latest dialog, toast or started intent from Robolectric's shadows. Timed
 * behaviour, such as the 5000 ms button reveal and the 2000 ms ad pause, only happens in these
 * tests when idle moves the clock far enough.
 */
package com.talsanor.xrayscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adcallbacks.InterstitialLoadCallback;

/**
 * The entry screen, started from the manifest's launcher intent as the device starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ACtFirst1Test
{
    /**
     * Tests call this before building the activity. With a null active network,
     * UniLoaders.isNetworkAvailable returns false.
     */
    static void goOffline()
    {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void idle(long millis)
    {
        // With the main looper paused, posted tasks run only once the clock reaches them. For
        // example, idle(2000) runs a postDelayed of 2000 ms and idle(1999) does not, while idle(0)
        // only drains tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * AlertDialog hands a button click to its listener through the main looper.
     */
    static void click(AlertDialog dialog, int which)
    {
        dialog.getButton(which).performClick();
        idle(0);
    }

    /**
     * Covers both answers to the exit prompt: No must leave the activity running, and a second
     * back answered with Yes must leave it finishing. Each back press builds a new dialog, which
     * is why the latest dialog is fetched again before the Yes click.
     */
    static void assertBackAsksThenNoStaysAndYesExits(Activity activity, String question)
    {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The question must match exactly, so any wording change in the screen fails this check.
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    static String progressMessage()
    {
        // Takes the most recent dialog of any type and casts it. If a dialog of another type
        // showed after the progress dialog, the cast throws a ClassCastException.
        return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    static void assertStarted(Activity from, Class<?> screen)
    {
        // getNextStartedActivity consumes the intent it returns, so repeated calls never see the
        // same start twice. When nothing was started it returns null, and getComponent then
        // throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private static ACtFirst1 launch() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The screen comes from the manifest instead of being named here, so the cast below also
        // checks that ACtFirst1 is the launcher activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in turn, so the screen is fully
        // shown before any assertion.
        return (ACtFirst1) Robolectric.buildActivity(screen, launcher).setup().get();
    }

    @Test
    public void launcherPlaysTheLoaderThenShowsTheButtonsAfterFiveSeconds() throws Exception
    {
        ACtFirst1 activity = launch();
        // Masking out the single flag bit means other window flags cannot affect the check.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        LottieAnimationView loader = activity.findViewById(R.id.bodyScan17);
        // The loader's composition is parsed off the main thread, then handed to it.
        for (int i = 0; i < 250 && loader.getComposition() == null; i++)
        {
            // This is a real sleep, not idle, because the composition is parsed on another thread.
            // At most 250 passes of 20 ms cap the wait at 5 s, and the test carries on even if no
            // composition has arrived.
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bodyScan18).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bodyScan19).getVisibility());

        // Moving the clock 5000 ms fires the screen's delayed switch from the loader to the
        // buttons. Progress above 0 shows that the animation ran in the meantime.
        idle(5000);
        assertTrue(loader.getProgress() > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bodyScan18).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bodyScan19).getVisibility());
        assertEquals(View.GONE, loader.getVisibility());
        System.out.println("Started " + activity.getClass().getName() + " from the launcher; after 5000 ms the store and next buttons show.");
    }

    @Test
    public void storeButtonAsksThenOpensThePlayStoreOrToastsWhenNothingOpensIt() throws Exception
    {
        ACtFirst1 activity = launch();
        activity.findViewById(R.id.bodyScan18).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Would you like to go to the Google Play Store?", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Without activity checking, Robolectric records this market intent even though nothing on
        // the test device could open it.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://search?q=pub:Sample+Dev+Team", market.getDataString());

        // With activity checking on, startActivity throws when no activity can handle the intent,
        // which drives the screen into its toast branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.bodyScan18).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());

        activity.findViewById(R.id.bodyScan18).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Null holds here because the first market intent was already consumed above and the
        // negative button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nextButtonOnlineWaitsTwoSecondsThenOpensACtFirst2AndShowsTheLoadedAd() throws Exception
    {
        ACtFirst1 activity = launch();
        // A one-element array lets the anonymous ad record, from inside show, which activity it
        // was given.
        final Activity[] shownOn = new Activity[1];
        // The load callback is called directly with a fake ad, because
        // AdManagerInterstitialAd.load here always reports no fill. This puts the ad into
        // ACtFirst1's field just as a successful load would.
        new InterstitialLoadCallback(activity).onAdLoaded(new AdManagerInterstitialAd()
        {
            @Override
            public void show(Activity on)
            {
                shownOn[0] = on;
            }
        });
        activity.findViewById(R.id.bodyScan19).performClick();
        assertEquals("Interstitial ad..", progressMessage());
        // The progress dialog appears at once, but no start happens until the 2000 ms pause has
        // passed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        idle(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ACtFirst2.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so adding or dropping any flag in ACtFirst1 fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
        // assertSame shows that the ad stored by the callback was shown on this very activity.
        assertSame(activity, shownOn[0]);
    }

    @Test
    public void nextButtonOfflineOpensACtFirst2AtOnceWithoutAnAd() throws Exception
    {
        goOffline();
        ACtFirst1 activity = launch();
        activity.findViewById(R.id.bodyScan19).performClick();
        // Offline, no progress dialog is ever created, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(activity, ACtFirst2.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeExitingAndNoStays() throws Exception
    {
        assertBackAsksThenNoStaysAndYesExits(launch(), "Are you sure want to exit this application?");
    }
}
