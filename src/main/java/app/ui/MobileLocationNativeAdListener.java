/*
 * Native ad listener for MobileLocationTrackerScreenActivity. It fills the activity's native ad
 * view when the activity's current ad loads, and otherwise only logs errors, clicks, impressions
 * and media downloads.
 */
package app.ui;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileLocationTrackerScreenActivity;

public class MobileLocationNativeAdListener implements NativeAdListener {
    public final MobileLocationTrackerScreenActivity activity;

    public MobileLocationNativeAdListener(MobileLocationTrackerScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("abc", "abc"+adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Loads for any ad other than the one now held in activity.nativeAd are ignored, for
        // example a stale request after the field was replaced, so only the latest ad is
        // populated.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // show the loaded native ad
        activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("FaceBook Advertising Ad", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("FaceBook Advertising Ad", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("FaceBook Advertising Ad", "Native ad finished downloading all assets.");
    }

}
