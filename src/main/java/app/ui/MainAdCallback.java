/*
 * Ad callback for MainActivity that only reacts in a(), by asking MainActivity to load a new
 * interstitial; the other callbacks do nothing.
 */
package app.ui;

import com.pelravia.girlsmobilenumbertracker.Activity.MainActivity;

public class MainAdCallback extends n3.b_2 {
    public final MainActivity activity;

    public MainAdCallback(MainActivity activity) {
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
        MainActivity.loadInterstitialAd(activity);
    }

    @Override
    public void a(int errorCode) {

    }
}
