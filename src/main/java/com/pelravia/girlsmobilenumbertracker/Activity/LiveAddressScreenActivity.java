/*
 * Shows the device's latitude, longitude and reverse-geocoded address, city, state and country,
 * plus a native banner ad. onCreate binds the views and starts the ad load. Each onResume checks
 * location permission and, when granted, calls updateLocation, which polls LocationTracker every
 * 700 ms until it has a non-zero latitude, then geocodes that fix on a background thread before
 * writing the text views on the UI thread. onPause cancels any pending poll, so polling runs only
 * while the screen is in the foreground.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pelravia.girlsmobilenumbertracker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.LiveAddressBackClickListener;
import listeners.LiveLocationClickListener;

import location.LocationTracker;

public class LiveAddressScreenActivity extends AppCompatActivity {
    public TextView latitudeText;
    public TextView longitudeText;
    public TextView addressText;
    public TextView cityText;
    public TextView stateText;
    public TextView countryText;


    /**
     * Holds this activity for use as the context inside the anonymous Runnables of updateLocation.
     */
    public Activity activity = null;
    /**
     * Last fix read from LocationTracker; the geocoding thread reads these fields and the UI
     * runnable prints them.
     */
    public double latitude = 0;
    public double longitude = 0;

    public NativeAdLayout adContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    /**
     * Created on the main thread, so the retry runnables posted to it run there; onPause clears
     * it.
     */
    public Handler retryHandler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_address_screen);

        activity = this;
        RelativeLayout mAdView = findViewById(R.id.relAdview);
        findViewById(R.id.ivBack).setOnClickListener(new LiveAddressBackClickListener(this));
        findViewById(R.id.ivCurrentLocation).setOnClickListener(new LiveLocationClickListener(this));
        latitudeText = findViewById(R.id.txtLatitude);
        longitudeText = findViewById(R.id.txtLongitude);
        addressText = findViewById(R.id.txtAddress);
        cityText = findViewById(R.id.txtCity);
        stateText = findViewById(R.id.txtState);
        countryText = findViewById(R.id.txtCountry);


        //Initialize FB Ad
        adContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both fine and coarse permissions must be granted; if either is missing, both are
        // requested.
        boolean withAccess = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        // After the permission dialog closes, the activity resumes again, so this check reruns and
        // calls updateLocation once access is granted.
        if (withAccess) {
            updateLocation();
        } else {
            // Ask for the location permissions
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    200);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message, which stops the 700 ms retry
        // chain started by updateLocation.
        retryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reads one fix from a new LocationTracker. If the tracker reports no network or no location
     * access, nothing happens and no retry is scheduled. A latitude of exactly 0 is treated as no
     * fix yet and retried after 700 ms, and each retry creates a new tracker.
     */
    public void updateLocation() {
        LocationTracker gpsLocator = new LocationTracker(activity);
        if (gpsLocator.hasNetwork && gpsLocator.canGetLocation) {
            latitude = gpsLocator.getLatitude();
            longitude = gpsLocator.getLongitude();

            Log.e("14/03 latitude ----> ", "" + latitude);
            Log.e("14/03 longitude ----> ", "" + longitude);
            if (latitude == 0) {

                // No fix yet, try again shortly
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLocation();
                    }
                }, 700);
            } else {
                // Geocoder.getFromLocation can block on a network lookup, so it runs on a new
                // thread and only the view updates are posted back with runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                            // Asks for at most one result; an IOException, for example with no
                            // network, is only printed and the views keep their previous text.
                            final List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Views are filled only when the first result has a non-empty
                                    // first address line; address, city, state and country are
                                    // each set only when non-null, so a missing part keeps its old
                                    // text.
                                    if (addresses != null && addresses.size() > 0) {
                                        if (addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0) {
                                            String address = addresses.get(0).getAddressLine(0); // If any additional address line present than only, check with max available address lines by getMaxAddressLineIndex()
                                            String city = addresses.get(0).getLocality();
                                            String state = addresses.get(0).getAdminArea();
                                            String country = addresses.get(0).getCountryName();
                                            String postalCode = addresses.get(0).getPostalCode();
                                            String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL

                                            latitudeText.setText("" + latitude);
                                            longitudeText.setText("" + longitude);

                                            if (address != null) {
                                                addressText.setText("" + address);
                                            }
                                            if (city != null) {
                                                cityText.setText("" + city);
                                            }
                                            if (state != null) {
                                                stateText.setText("" + state);
                                            }
                                            if (country != null) {
                                                countryText.setText("" + country);
                                            }
                                        }
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Inflates fb_banner into adContainer and fills it from the loaded ad. The ad options view
     * goes first in the choices container, and the call-to-action button is hidden, keeping its
     * space, when the ad has none. Only the title and button are registered as clickable, with the
     * icon view passed as the ad's icon.
     */
    public final void showNativeAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(LiveAddressScreenActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.fb_banner, adContainer, false);
        adContainer.addView(adView);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(LiveAddressScreenActivity.this, nativeBannerAd, adContainer);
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

    @Override
    public void onBackPressed() {
        // Delegates to the default back behaviour, which finishes the activity.
        super.onBackPressed();
    }


    /**
     * Creates the banner ad from the fb_banner unit id string and starts loading; the listener
     * only logs, except onAdLoaded, which passes the ad to showNativeAd.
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
                Log.e("HomeActivity", "Native ad failed to load1: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Skips callbacks for any ad other than the one now held in nativeBannerAd.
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
