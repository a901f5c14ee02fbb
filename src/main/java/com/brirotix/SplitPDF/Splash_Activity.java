package com.brirotix.SplitPDF;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import app.splitpdf.ui.SplashCallback;

import b.d.b.a.a.e;
import b.d.b.a.a.l;

/**
 * Shows an interstitial about four seconds after launch if one has loaded; otherwise goes straight
 * to MainActivity.
 */
public class Splash_Activity extends AppCompatActivity {
    public Handler handler;
    public l interstitialAd;
    public boolean resumed = true;
    public Runnable proceed;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Create the InterstitialAd and set the adUnitId.
        interstitialAd = new l(this);
        String INTERSTITIAL_AD_UNIT_ID = getResources().getString(
                R.string.admob_app_interstitial);
        interstitialAd.d(INTERSTITIAL_AD_UNIT_ID);

        // Request a new ad.
        e adRequest = new e.a_2().a();
        interstitialAd.b(adRequest);

        interstitialAd.c(new SplashCallback(this));
        handler = new Handler();
        // After 4000 ms in the foreground: if the ad is ready, it is shown. Pausing cancels the
        // wait, and resuming starts it again.
        proceed = new Runnable() {
            public void run() {
                if (interstitialAd.a()) {
                    if (resumed) {
                        interstitialAd.f();
                    }
                } else {
                    // The splash is finished before MainActivity starts so that Back does not
                    // return to it.
                    finish();
                    Intent intent = new Intent(Splash_Activity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        };
        handler.postDelayed(proceed, 4000);



    }


    @Override
    public void onPause() {
        super.onPause();
        // Don't show the interstitial or go on while the activity is in the background.
        resumed = false;
        handler.removeCallbacks(proceed);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumed) {
            handler.postDelayed(proceed, 4000);
        }
        resumed = true;
    }
}
