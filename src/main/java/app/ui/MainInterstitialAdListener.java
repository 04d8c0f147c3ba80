/*
 * Interstitial listener for MainActivity. Once its interstitial reports loaded, the ad progress
 * layout is hidden and the ad is shown at once. On error the code and message are logged and the
 * progress layout is hidden after two seconds. Other events do nothing.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.pelravia.girlsmobilenumbertracker.Activity.MainActivity;

public class MainInterstitialAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n "+adError.getErrorCode()+" "+ adError.getErrorMessage());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.adProgressLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This checks the activity's interstitialAd field, not the ad argument, so a null or
        // unloaded field means nothing is shown and the progress stays visible.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.adProgressLayout.setVisibility(View.GONE);
            activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
