/*
 * Native ad listener for MainsplshActivity. When the activity's current native ad loads, it hides
 * the progress and banner layouts and populates the native ad view. Errors and other events are
 * only logged, mostly under the activity's logTag.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.pelravia.girlsmobilenumbertracker.Activity.MainsplshActivity;

public class SplashNativeAdListener implements NativeAdListener {
    public final MainsplshActivity activity;

    public SplashNativeAdListener(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("abc", "abc"+adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A load for any ad other than activity.nativeAd is dropped, and the progress and banner
        // layouts are left as they are.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }

        activity.adProgressLayout.setVisibility(View.GONE);
        activity.bannerLayout.setVisibility(View.GONE);
        activity.populateNativeAd(activity.nativeAd);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Log tags come from activity.logTag.
        Log.d(activity.logTag, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(activity.logTag, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(activity.logTag, "Native ad finished downloading all assets.");
    }
}
