/*
 * Runs the welcome screen: it loads a 50 dp Facebook Audience Network banner into
 * banner_container, plays the shake animation and shows a greeting built from
 * ACtFirst3.doctorName. The bodyScan5 button opens ACtFirst5, and onDestroy destroys the banner.
 */
package com.talsanor.xrayscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.safedk.android.utils.Logger;

@SuppressLint("CustomSplashScreen")
public class ACtFirst4 extends Activity
{

    /**
     * Created in onCreate and released in onDestroy. It stays null only if onCreate throws before
     * assigning it.
     */
    public AdView fbAdView;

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

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.xrayscanc);
        try
        {
            // Any exception while creating, attaching or loading the banner is rethrown as a
            // RuntimeException. That stops onCreate before the greeting and click listener are
            // set.
            fbAdView = new AdView(ACtFirst4.this, getResources().getString(R.string.fb_ids),
                    AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(fbAdView);
            fbAdView.loadAd();

        } catch (Exception xx) {
            throw new RuntimeException(xx);
        }
        RelativeLayout mLayout = findViewById(R.id.bodyScan6);
        Animation shakeAnim;
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.viewanimb);
        mLayout.startAnimation(shakeAnim);
        AppCompatTextView docText = findViewById(R.id.bodyScan7);
        // For example, with doctorName "Lee" the text is "Welcome! Dr Lee", a newline, then the
        // fixed message. If ACtFirst3 never stored a name, its initial value appears.
        docText.setText(new StringBuilder("Welcome! Dr ")
                .append(ACtFirst3.doctorName)
                .append("\n You are special. I am amazed at the courage and perseverance that has brought you so far.")
                .toString());

        try
        {
            findViewById(R.id.bodyScan5).setOnClickListener(
                    new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            // No flags are added and this activity is not finished, so back from
                            // ACtFirst5 returns to this screen.
                            ACtFirst4.safedkStartActivity(ACtFirst4.this,
                                    new Intent(ACtFirst4.this, ACtFirst5.class));
                        }
                    });
        } catch (Exception xx)
        {
            xx.printStackTrace();
        }
    }

    @Override
    public final void onDestroy()
    {
        try
        {
            // The null check covers an onCreate that failed before the banner was created. A
            // failure in destroy() is rethrown.
            if (fbAdView != null)
            {
                fbAdView.destroy();
            }
        } catch (Exception xx)
        {
            throw new RuntimeException(xx);
        }
        super.onDestroy();
    }
}
