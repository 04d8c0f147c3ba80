/*
 * Shows a full-screen splash layout for 5000 ms, then starts StartActivity and finishes itself. In
 * between, onCreate sets up the i_2 object in interstitialAd with a string resource and a
 * SplashAdCallback and then calls loadInterstitialAd, which reads that field, so the field must be
 * set first.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.pelravia.girlsmobilenumbertracker.R;

import app.ui.SplashAdCallback;

import androidx.appcompat.app.AppCompatActivity;

import n3.d_2;
import n3.i_2;

public class SplashActivity extends AppCompatActivity {

    public i_2 interstitialAd;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);

        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);




        interstitialAd = new i_2(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        interstitialAd.a(new SplashAdCallback(this));

        SplashActivity.loadInterstitialAd(this);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // This method will be executed once the timer is over, unless the user has left
                if (isFinishing()) return;
                Intent i = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(i);
                i_2 fullScreenAd = SplashActivity.this.interstitialAd;
                // After StartActivity has been started, a.c() runs only when the field is non-null
                // and its a() returns true; finish() is called either way.
                if (fullScreenAd != null && fullScreenAd.a()) {
                    SplashActivity.this.interstitialAd.a.c();
                }
                finish();
            }
        }, 5000);
    }




    // Requests a new interstitial ad with a freshly built ad request
    public static void loadInterstitialAd(SplashActivity splashActivity )
    {
        // Reads the field set in onCreate; if this is called earlier, interstitialAd is still null
        // and the call below throws NullPointerException.
        i_2 interstitialAd = splashActivity.interstitialAd;
        d_2 adRequest = new d_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
    }
}
