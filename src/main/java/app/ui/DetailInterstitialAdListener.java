/*
 * Interstitial listener for MobileNumberLocationDetailScreenActivity. On load it hides the
 * activity's ad progress layout and shows the activity's interstitial. On error it logs the code
 * and message and hides the progress layout two seconds later. Other events are ignored.
 */
package app.ui;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileNumberLocationDetailScreenActivity;

public class DetailInterstitialAdListener implements InterstitialAdListener {
    public final MobileNumberLocationDetailScreenActivity activity;

    public DetailInterstitialAdListener(MobileNumberLocationDetailScreenActivity activity) {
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

        // The no-argument Handler uses the calling thread's looper, and the 2000 ms delay leaves
        // the progress view up briefly after a failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.adProgressLayout.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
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
