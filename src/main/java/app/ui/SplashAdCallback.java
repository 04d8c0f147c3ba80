/*
 * Ad callback for SplashActivity whose only action is in a(), which asks SplashActivity to load a
 * fresh interstitial; the other callbacks are empty.
 */
package app.ui;

import com.pelravia.girlsmobilenumbertracker.Activity.SplashActivity;

public class SplashAdCallback extends n3.b_2 {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void e() {

    }

    @Override
    public void d() {

    }

    @Override
    public void a() {
        SplashActivity.loadInterstitialAd(activity);
    }

    @Override
    public void a(int errorCode) {

    }
}
