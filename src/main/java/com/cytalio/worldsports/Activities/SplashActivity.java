/*
 * Shows the splash screen for 1.5 seconds, themed light or dark from the saved night-mode setting.
 * It then starts MainActivity and finishes itself, so back never returns here. It also loads the
 * bold Raleway font from assets into a static field that the other screens read, so those screens
 * get the font only after this one has run in the process.
 */
package com.cytalio.worldsports.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytalio.worldsports.R;
import com.cytalio.worldsports.Utilities.PrefKeyConstant;
import com.cytalio.worldsports.Utilities.SavePref;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read by the other activities. It is null until onCreate here runs, and it stays null if
     * loading the asset throws.
     */
    public static Typeface ralewayfont;
    private static final int SPLASH_TIME_OUT = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            ralewayfont = Typeface.createFromAsset(getAssets(), "ralewaybold.ttf");

            LinearLayout linearlayout = findViewById(R.id.linearlayout);
            TextView splashtitle = findViewById(R.id.splashtitle);
            splashtitle.setTypeface(ralewayfont);
            new SavePref(this);
            if (SavePref.getNightMode(PrefKeyConstant.shownightmode)) {
                linearlayout.setBackgroundColor(getResources().getColor(R.color.darkbg));
                splashtitle.setTextColor(getResources().getColor(R.color.darktext));
            } else {
                linearlayout.setBackgroundColor(getResources().getColor(R.color.lightbg));
                splashtitle.setTextColor(getResources().getColor(R.color.lighttext));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The delay is in milliseconds. The Handler uses the main thread's looper, so the Runnable
        // runs on the UI thread. It is posted outside the try, so the app moves on to MainActivity
        // even if theming failed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
