/*
 * Robolectric tests for ACtFirst2 through ACtFirst6 and the five result screens, reusing
 * ACtFirst1Test's helpers. Each screen is built directly with a plain intent. Most behaviour is
 * checked twice: online, where actions wait 2000 ms behind a progress dialog and banner views are
 * added, and after goOffline, where actions run at once and banner slots collapse to height 0. The
 * only state passed between screens is the static ACtFirst3.doctorName, which the name screen
 * writes and the greeting reads.
 */
package com.talsanor.xrayscanner;

import static com.talsanor.xrayscanner.ACtFirst1Test.assertBackAsksThenNoStaysAndYesExits;
import static com.talsanor.xrayscanner.ACtFirst1Test.assertStarted;
import static com.talsanor.xrayscanner.ACtFirst1Test.goOffline;
import static com.talsanor.xrayscanner.ACtFirst1Test.idle;
import static com.talsanor.xrayscanner.ACtFirst1Test.progressMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens after the entry screen, each started as ACtFirst1 and the screens before it start it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
    /**
     * Listed in the same order as the picker's buttons bodyScan12 to bodyScan16. The picker test
     * pairs the two lists by index, so reordering either one breaks it.
     */
    private static final Class<?>[] RESULT_SCREENS = {ACtFirst7_1_1.class, ACtFirst7_1_2.class,
            ACtFirst7_1_3.class, ACtFirst7_1_4.class, ACtFirst7_1_5.class};

    private static <T extends Activity> T start(Class<T> screen)
    {
        // Uses an intent with no extras and runs the full lifecycle up to visible.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static ViewGroup adContainer(Activity activity)
    {
        // Several screens use the id ad_view_container for their banner slot.
        return activity.findViewById(R.id.ad_view_container);
    }

    @Test
    public void secondScreenAnimatesShowsABannerOpensTheNameScreenAndAsksBeforeExit()
    {
        // Only create runs at first, so the check below proves the bodyScan6 animation is started
        // during onCreate, before the later lifecycle steps.
        ActivityController<ACtFirst2> controller = Robolectric.buildActivity(ACtFirst2.class).create();
        assertNotNull(controller.get().findViewById(R.id.bodyScan6).getAnimation());
        ACtFirst2 activity = controller.start().resume().visible().get();
        // Once the screen is visible, a banner view has to be the slot's first child.
        assertTrue(adContainer(activity).getChildAt(0) instanceof AdManagerAdView);
        activity.findViewById(R.id.bodyScan5).performClick();
        assertStarted(activity, ACtFirst3.class);
        assertBackAsksThenNoStaysAndYesExits(activity, "Are you sure want to Exit ?");
    }

    @Test
    public void secondScreenOfflineCollapsesTheBannerSlot()
    {
        goOffline();
        ACtFirst2 activity = start(ACtFirst2.class);
        // Offline, the slot's height is set to 0 and no banner view is added, so the slot takes up
        // no space.
        assertEquals(0, adContainer(activity).getLayoutParams().height);
        assertEquals(0, adContainer(activity).getChildCount());
    }

    @Test
    public void nameScreenRefusesAnEmptyNameThenPassesTheNameOnAfterTheAdPause()
    {
        ACtFirst3 activity = start(ACtFirst3.class);
        // With the name field empty, the click only shows a toast and starts nothing.
        activity.findViewById(R.id.bodyScan8).performClick();
        assertEquals("Please provide the name of the doctor as you did not!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.bodyScan9)).setText("Grey");
        activity.findViewById(R.id.bodyScan8).performClick();
        // A valid name shows the two-dot message first, and ACtFirst4 starts only after the 2000
        // ms pause.
        assertEquals("Interstitial ad..", progressMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(2000);
        assertStarted(activity, ACtFirst4.class);
        // doctorName is static, so it outlives this activity and carries the name to ACtFirst4;
        // the greeting test sets it directly instead of going through this screen.
        assertEquals("Grey", ACtFirst3.doctorName);
    }

    @Test
    public void nameScreenOfflinePassesTheNameOnAtOnce()
    {
        goOffline();
        ACtFirst3 activity = start(ACtFirst3.class);
        ((EditText) activity.findViewById(R.id.bodyScan9)).setText("Ross");
        activity.findViewById(R.id.bodyScan8).performClick();
        // Offline, storing the name and starting ACtFirst4 both happen within the click, with no
        // idle needed.
        assertEquals("Ross", ACtFirst3.doctorName);
        assertStarted(activity, ACtFirst4.class);
    }

    @Test
    public void greetingWelcomesTheDoctorByNameUnderABannerAndOpensTheNextScreen()
    {
        ACtFirst3.doctorName = "Grey";
        ACtFirst4 activity = start(ACtFirst4.class);
        // ACtFirst4 has its own banner_container id, and exactly one banner view is expected
        // inside it.
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        String greeting = ((TextView) activity.findViewById(R.id.bodyScan7)).getText().toString();
        // Only the beginning of the text is checked, so anything after the fixed sentence can
        // change; the name is inserted straight from doctorName after "Dr ".
        assertTrue(greeting, greeting.startsWith("Welcome! Dr Grey\n You are special."));
        activity.findViewById(R.id.bodyScan5).performClick();
        assertStarted(activity, ACtFirst5.class);
    }

    @Test
    public void landingScreenPausesForTheAdBeforeMovingOnOrGoingBack()
    {
        ACtFirst5 activity = start(ACtFirst5.class);
        assertTrue(adContainer(activity).getChildAt(0) instanceof AdManagerAdView);
        activity.findViewById(R.id.bodyScan5).performClick();
        // Moving on uses three dots and going back uses two, so the message shows which of the two
        // paths ran.
        assertEquals("Interstitial ad...", progressMessage());
        idle(2000);
        assertStarted(activity, ACtFirst6.class);

        // Back waits as well: the screen stays alive behind the dialog until 2000 ms pass, and
        // then the dialog is closed and the screen finishes, which matches what DelayedBackPress
        // does.
        activity.onBackPressed();
        assertEquals("Interstitial ad..", progressMessage());
        assertFalse(activity.isFinishing());
        idle(2000);
        // The latest dialog is the one opened by back, and it must already be closed once the
        // delayed back has run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void landingScreenWithoutAdsCollapsesTheBannerAndActsAtOnce()
    {
        goOffline();
        ACtFirst5 activity = start(ACtFirst5.class);
        assertEquals(0, adContainer(activity).getLayoutParams().height);
        activity.findViewById(R.id.bodyScan5).performClick();
        assertStarted(activity, ACtFirst6.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Offline, neither moving on nor going back created any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resultPickerOpensEachResultScreen()
    {
        ACtFirst6 activity = start(ACtFirst6.class);
        int[] buttons = {R.id.bodyScan12, R.id.bodyScan13, R.id.bodyScan14, R.id.bodyScan15, R.id.bodyScan16};
        // Index i pairs each button with its expected screen. assertStarted consumes each intent,
        // so every pass sees only its own start.
        for (int i = 0; i < buttons.length; i++)
        {
            activity.findViewById(buttons[i]).performClick();
            assertStarted(activity, RESULT_SCREENS[i]);
        }
    }

    @Test
    public void resultScreensShowTheAdPauseThenGoBack()
    {
        for (Class<?> screen : RESULT_SCREENS)
        {
            Activity activity = start(screen.asSubclass(Activity.class));
            // All five result screens share the back button id bodyScan11 and the "Showing ad..."
            // message.
            activity.findViewById(R.id.bodyScan11).performClick();
            assertEquals("Showing ad...", progressMessage());
            assertFalse(activity.isFinishing());
            idle(2000);
            // The screen's class name is the failure message, so a failure names the screen that
            // did not finish.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void resultScreensOfflineGoBackAtOnce()
    {
        goOffline();
        for (Class<?> screen : RESULT_SCREENS)
        {
            Activity activity = start(screen.asSubclass(Activity.class));
            activity.findViewById(R.id.bodyScan11).performClick();
            assertTrue(screen.getName(), activity.isFinishing());
        }
        // Checked once after all five screens: none of them created a dialog while offline.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
