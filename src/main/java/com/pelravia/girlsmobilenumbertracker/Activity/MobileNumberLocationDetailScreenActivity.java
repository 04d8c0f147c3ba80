/*
 * Looks up the number from the "mobile_number" intent extra by sending it as a JSON body through
 * ApiService.getNumberDetails, then shows the returned number, state and service provider and
 * keeps the coordinates. onCreate binds the views before it starts the request, since the Retrofit
 * callback in searchNumber writes to them and to searchResult, latitude and longitude. onClick
 * later reads that state, turns the coordinates into an address with resolveAddress and passes all
 * three to TrackerOnMapScreenActivity. The wait dialog lives in the static
 * AppUtils.progressDialog, and a native banner and an interstitial ad load alongside the lookup.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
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
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pelravia.girlsmobilenumbertracker.R;

import api.ApiClient;
import api.ApiService;

import app.ui.DetailBackClickListener;
import app.ui.DetailInterstitialAdListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.SearchResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;
import utils.CommonUtils;

public class MobileNumberLocationDetailScreenActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and used as the Context for the wait dialog, the status message and
     * the map Intent.
     */
    public Activity activity;

    /**
     * Null until a successful reply with a body arrives, so until then a tap on the map button
     * does nothing.
     */
    public SearchResult searchResult=null;
    /**
     * Overwritten from the "mobile_number" extra, which is null if the extra is missing;
     * JSONObject.put with a null value leaves the key out, so the request body is then {}.
     */
    public String mobileNumber ="";

    public LinearLayout searchValueDetails;

    public TextView mobileNumberText,stateText,serviceProviderText;

    public ImageView trackOnMapButton;



    /**
     * Copied from the reply only when it carries a value, otherwise it stays 0.0, which
     * resolveAddress treats as having no location.
     */
    public double latitude;

    public double longitude;

    //native adview
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;
    public RelativeLayout adProgressLayout;
    public InterstitialAd interstitialAd;
    public NativeBannerAd nativeBannerAd;



    /**
     * Shows a non-cancelable wait dialog, then sends jsonObject as an application/json body; on
     * Android, Retrofit's enqueue runs the callback on the main thread, so the callback can touch
     * views directly. Each callback path dismisses the dialog first.
     */
    public void searchNumber(JSONObject jsonObject) {
        // Replace a progress dialog that is still showing with a new one
        ProgressDialog dialog = AppUtils.progressDialog;
        // A dialog still showing through the shared static field is closed first, so only one is
        // on screen; the activity check skips this step until onCreate has set activity.
        if (dialog != null && activity != null && dialog.isShowing()) {
            AppUtils.progressDialog.dismiss();
            AppUtils.progressDialog = null;
        }
        // If creating or showing the dialog throws, the catch only logs it and the request below
        // is still sent.
        try {
            AppUtils.progressDialog = new ProgressDialog(activity);
            AppUtils.progressDialog.setMessage(getString(R.string.lbl_please_wait));
            AppUtils.progressDialog.setCancelable(false);
            AppUtils.progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getClient()
                .create(ApiService.class)
                .getNumberDetails(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .enqueue(new Callback<SearchResult>() {
                    @Override
                    public void onFailure(Call<SearchResult> call, Throwable throwable) {
                        // A transport failure only closes the dialog: the details stay hidden and
                        // no message is shown.
                        ProgressDialog dialog = AppUtils.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            AppUtils.progressDialog.dismiss();
                            AppUtils.progressDialog = null;
                        }
                    }

                    @Override
                    public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
                        ProgressDialog dialog = AppUtils.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            AppUtils.progressDialog.dismiss();
                            AppUtils.progressDialog = null;
                        }
                        // A body with status 1 only gets the valid_mobile_number text shown
                        // through CommonUtils.showMessage, and the method returns, so the details
                        // stay hidden and searchResult keeps its old value.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().status != null && response.body().status.intValue() == 1) {
                                CommonUtils.showMessage(MobileNumberLocationDetailScreenActivity.this.activity, MobileNumberLocationDetailScreenActivity.this.getString(R.string.app_name), MobileNumberLocationDetailScreenActivity.this.getString(R.string.valid_mobile_number));
                                return;
                            }
                        }
                        // Other successful replies fill the screen; for example, a body with
                        // status 0, state and serviceProvider set and mobileNumber null shows the
                        // layout, sets two texts and leaves the number label with its layout text.
                        if (response.isSuccessful())
                        {
                            if (response.body() != null) {
                                MobileNumberLocationDetailScreenActivity.this.searchResult = response.body();
                                searchValueDetails.setVisibility(View.VISIBLE);

                                if (searchResult.mobileNumber != null) {
                                    MobileNumberLocationDetailScreenActivity.this.mobileNumberText.setText(searchResult.mobileNumber);
                                }
                                if(searchResult.state!= null){
                                    MobileNumberLocationDetailScreenActivity.this.stateText.setText(searchResult.state);
                                }
                                if(searchResult.serviceProvider!= null){
                                    MobileNumberLocationDetailScreenActivity.this.serviceProviderText.setText(searchResult.serviceProvider);
                                }

                                // The checks avoid unboxing a missing value, which would throw; a
                                // missing coordinate keeps its earlier value.
                                if (searchResult.latitude != null)
                                    MobileNumberLocationDetailScreenActivity.this.latitude = searchResult.latitude;


                                if (searchResult.longitude != null)
                                    MobileNumberLocationDetailScreenActivity.this.longitude = searchResult.longitude;


                            }
                        }
                        else if(response.body() == null)
                        {
                            // Reached only for unsuccessful responses; Retrofit's body() is null
                            // for those, so each HTTP error shows this toast.
                            Toast.makeText(MobileNumberLocationDetailScreenActivity.this, "Please Enter Valid Mobile Number...", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }





    /**
     * Acts only on the map button, and only once a result exists. Coordinates go as strings taken
     * from searchResult, so 28.6 is sent as "28.6", while the address comes from resolveAddress,
     * which reads the latitude and longitude fields instead.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == this.trackOnMapButton && searchResult !=null) {
                Intent intent = new Intent(activity, TrackerOnMapScreenActivity.class);
                intent.putExtra("lat", "" + searchResult.latitude);
                // A null longitude becomes "null".
                intent.putExtra("lng", "" + searchResult.longitude);
                intent.putExtra("address", resolveAddress());
                startActivity(intent);
            }
        } catch (ActivityNotFoundException activityNotFoundException) {
            activityNotFoundException.printStackTrace();
        }
    }

    /**
     * The request is skipped when CommonUtils.checkConnection returns false, which leaves the
     * details hidden and searchResult null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_location_detail_screen);

        this.activity=this;

        this.mobileNumber =getIntent().getStringExtra("mobile_number");

        View backButton=findViewById(R.id.ivBack);
        backButton.setOnClickListener(new DetailBackClickListener(this));

        this.trackOnMapButton = findViewById(R.id.imgTrackOnMapButton);
        this.searchValueDetails = findViewById(R.id.llSearchValueDetails);
        this.searchValueDetails.setVisibility(View.GONE);


        this.mobileNumberText = findViewById(R.id.txtMobileNumber);
        this.stateText = findViewById(R.id.txtState);
        this.serviceProviderText = findViewById(R.id.txtServiceProvider);

        this.trackOnMapButton.setOnClickListener(this);

        if (CommonUtils.checkConnection(activity, true, false))
        {
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("mobile", this.mobileNumber);
                searchNumber(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //fb adview layout
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeAd();

        //Loading
        adProgressLayout = findViewById(R.id.ll_Ad_Progress);
        // The loading overlay is shown for a fixed 5000 ms, then hidden by the posted Runnable
        // whether or not the ad has loaded.
        adProgressLayout.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adProgressLayout.setVisibility(View.GONE);
            }
        }, 5000);

        //Interstitial
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial));
        InterstitialAdListener listener = new DetailInterstitialAdListener(this);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();



    }


    /**
     * Fills a newly inflated fb_banner view with the loaded ad and appends it to
     * nativeAdContainer, with the AdChoices view placed first in its own container. unregisterView
     * first detaches the ad from any views it was registered with before.
     */
    public final void renderNativeAd(NativeBannerAd ad) {

        ad.unregisterView();

        //inflate XML layout
        LayoutInflater inflater = LayoutInflater.from(this);
        adView = (LinearLayout)inflater.inflate(R.layout.fb_banner, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the title and the button are registered as clickable, so other parts of the banner
        // do not open the ad.
        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    /**
     * Returns the first address line of the first Geocoder match, or "" when latitude is exactly
     * 0.0, when there is no match or the line is empty, or on IOException. For example, latitude
     * 0.0 with longitude 77.2 returns "" without calling the Geocoder.
     */
    public String resolveAddress() {
        if (this.latitude == 0.0D)
            return "";
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(this.latitude, this.longitude, 1);
            if (addresses != null && addresses.size() > 0 && (addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0)) {
                String title = addresses.get(0).getAddressLine(0);
                addresses.get(0).getLocality();
                addresses.get(0).getAdminArea();
                addresses.get(0).getCountryName();
                addresses.get(0).getPostalCode();
                addresses.get(0).getFeatureName();
                return title;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stores a new NativeBannerAd for the fb_banner placement in the field, attaches the listener
     * and starts loading; the ad is drawn only in onAdLoaded.
     */
    public void loadNativeAd() {
        // Instantiate a NativeAd object.
        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_banner));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("HomeActivity", "Native ad finished downloading all assets.");
            }

            // A failed load is only logged, so the banner container stays empty.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("HomeActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }
            // A later call to loadNativeAd replaces the field, so a callback for an older ad is
            // ignored and only the newest ad is rendered.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Race condition, load() called again before last ad was displayed
                    return;
                }
                // Inflate Native Ad into Container
                renderNativeAd(nativeBannerAd);
                Log.d("HomeActivity", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("HomeActivity", "Native ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("HomeActivity", "Native ad impression logged!");
            }
        };

        // load the ad
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }
}
