/*
 * Home screen with four icons that each open a feature screen and then call showInterstitialAd,
 * plus a native banner ad and a progress overlay hidden after five seconds. onCreate sets up the
 * i_2 interstitial wrapper with MainAdCallback, a separate Facebook InterstitialAd with
 * MainInterstitialAdListener, and the banner, so three ad objects are prepared as the screen
 * opens. The wrapper must be created and given its unit id and callback before loadInterstitialAd,
 * which reads it from the activity.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pelravia.girlsmobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.MainAdCallback;
import app.ui.MainInterstitialAdListener;

import n3.d_2;
import n3.i_2;

public class MainActivity extends AppCompatActivity {
    public NativeAdLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    public ImageView liveLocationIcon, mobileTrackerIcon, searchHistoryIcon, placesIcon;


    /**
     * Created in onCreate; the static helpers below take the activity and read this field.
     */
    public i_2 interstitialWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set ad unit id and listener, then load the interstitial
        interstitialWrapper = new i_2(this);
        interstitialWrapper.a(getString(R.string.interstitial_full_screen));
        interstitialWrapper.a(new MainAdCallback(this));
        // Must follow the wrapper set-up above, since loadInterstitialAd reads interstitialWrapper
        // from the activity.
        loadInterstitialAd(this);


        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity does not override onBackPressed, so this runs the default back
                // handling.
                onBackPressed();
            }
        });

        adContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeAd();
        liveLocationIcon = findViewById(R.id.imgLiveLocation);
        mobileTrackerIcon = findViewById(R.id.imgMobileNumberTracker);
        searchHistoryIcon = findViewById(R.id.imgSearchHistory);
        placesIcon = findViewById(R.id.imgPlacesAroundMe);

        liveLocationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feature screen is started first and showInterstitialAd is called after, so
                // the ad check runs while the new screen is launching.
                startActivity(new Intent(MainActivity.this, LiveAddressScreenActivity.class));
                showInterstitialAd(MainActivity.this);
            }
        });
        mobileTrackerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MobileLocationTrackerScreenActivity.class));
                showInterstitialAd(MainActivity.this);
            }
        });
        searchHistoryIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SearchHistoryScreenActivity.class));
                showInterstitialAd(MainActivity.this);
            }
        });
        placesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, PlacesNoListActivity.class));
                showInterstitialAd(MainActivity.this);
            }
        });

        // Shown at once and hidden after 5000 ms by a Handler on the main thread, whatever the
        // state of the ads.
        adProgressLayout = findViewById(R.id.ll_Ad_Progress);
        adProgressLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        },5000);

        // A second, separate interstitial from the Facebook SDK; its listener receives this
        // activity.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    // Show Interstitial Ad
    public static void showInterstitialAd(MainActivity activity) {
        // Does nothing when the wrapper is null or its a() returns false.
        if (activity.interstitialWrapper != null && activity.interstitialWrapper.a()) {
            activity.interstitialWrapper.a.c();

        }

    }

    // Load Interstitial Ad
    public static void loadInterstitialAd(MainActivity activity) {
        // Same steps as BackActivity.loadInterstitialAd, applied to this activity's wrapper.
        i_2 ad = activity.interstitialWrapper;
        d_2 request = new d_2.a_2().a();
        ad.a.a(request.a);
    }


    /**
     * Declared here but assigned in onCreate; where a field appears in the class does not affect
     * its use in onCreate.
     */
    public RelativeLayout adProgressLayout;
    public InterstitialAd interstitialAd;

    /**
     * Same inflation and binding as in LiveAddressScreenActivity: adds a fb_banner view to
     * adContainer, places the ad options view first, hides the call-to-action button when the ad
     * has none, and registers only the title and button as clickable.
     */
    public final void showNativeAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeBannerAd, adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Setting the Text
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        //if button click is not Active
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }


    /**
     * Creates the banner from the fb_banner unit id and starts the load; onAdLoaded ignores any ad
     * other than the one in nativeBannerAd and otherwise calls showNativeAd.
     */
    public void loadNativeAd() {
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("HomeActivity", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("HomeActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeAd(nativeBannerAd);

                Log.d("HomeActivity", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("HomeActivity", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("HomeActivity", "Native ad impression logged!");
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();
    }


}
