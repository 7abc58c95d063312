/*
 * Builds a full-screen, title-less screen from layout xrayscanh, runs the viewanimb animation on
 * the bodyScan6 layout, and wires buttons bodyScan12 to bodyScan16 so that each one starts its own
 * result activity through openOnClick. No network check or ad runs here. Each click starts its
 * target and leaves this screen open underneath it.
 */
package com.talsanor.xrayscanner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * Result picker. Each of its five buttons opens one of the result screens ACtFirst7_1_1 to
 * ACtFirst7_1_5, whose back action returns here.
 */
@SuppressLint("CustomSplashScreen")
public class ACtFirst6 extends Activity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, so this call has to stay
        // above setContentView; if it comes later, Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.xrayscanh);

        // The ids looked up below only exist once setContentView has inflated xrayscanh.
        LinearLayout mLayout = findViewById(R.id.bodyScan6);
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.viewanimb);
        mLayout.startAnimation(shakeAnim);

        openOnClick(R.id.bodyScan12, ACtFirst7_1_1.class);
        openOnClick(R.id.bodyScan13, ACtFirst7_1_2.class);
        openOnClick(R.id.bodyScan14, ACtFirst7_1_3.class);
        openOnClick(R.id.bodyScan15, ACtFirst7_1_4.class);
        openOnClick(R.id.bodyScan16, ACtFirst7_1_5.class);
    }

    /**
     * Looks the button up in the current content view, so it only works after setContentView. An
     * id missing from the layout gives null, and setOnClickListener then throws a
     * NullPointerException.
     */
    private void openOnClick(int buttonId, final Class<? extends Activity> screen)
    {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The intent has no flags and this screen is not finished, so it stays in the task
                // beneath the screen that was started.
                startActivity(new Intent(ACtFirst6.this, screen));
            }
        });
    }
}
