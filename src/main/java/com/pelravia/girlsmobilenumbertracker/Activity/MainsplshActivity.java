/*
 * Shows the app's entry screen with start, more-apps, share, rate and privacy actions, plus ad
 * areas chosen by connectivity. onCreate checks the network twice. When online, it requests a
 * native ad from the ad SDK and fills an in-house promo card from a random entry of
 * StartActivity.apps. When offline, or when that list is empty, it shows the fallback banner
 * instead. populateNativeAd builds the native ad view from a loaded NativeAd, and onBackPressed
 * either asks for a second tap to exit or hands off to BackActivity.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.pelravia.girlsmobilenumbertracker.R;

import app.ui.AppLinkClickListener;
import app.ui.SplashNativeAdListener;

import data.LinkConfig;
import data.Prefs;

import androidx.appcompat.app.AppCompatActivity;

import j2.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainsplshActivity extends AppCompatActivity {

    public ImageView startButton, moreButton, shareButton, privacyButton;
    public LottieAnimationView rateAnimation;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true lets the activity close.
     */
    public boolean backPressedOnce = false;
    public String logTag;

    /**
     * Preferences wrapper; onBackPressed reads its exit_json value to choose between the exit
     * prompt and BackActivity.
     */
    public Prefs settingsManager;

    public LinearLayout adLayout, bannerLayout, nativeAdUnitView;
    public ImageView adAppIcon, adBanner;
    public RatingBar adStars;
    public TextView adCallToInstallText, adAppNameText;
    /**
     * Created only when a network is available in onCreate, so it stays null offline.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdContainer;
    public RelativeLayout adProgressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainsplash);
        // Hides the status bar so the splash layout fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        settingsManager = Prefs.getInstance(this);

        //Ad
        adLayout = findViewById(R.id.llAd);
        bannerLayout = findViewById(R.id.banner_layout);
        adProgressLayout = findViewById(R.id.ll_Ad_Progress);

        // Initialize the button
        startButton = findViewById(R.id.start);
        moreButton = findViewById(R.id.more);
        shareButton = findViewById(R.id.share);
        rateAnimation = findViewById(R.id.rate);
        privacyButton = findViewById(R.id.privacy);

        // Set click listener
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });

        //native_fb
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Both network checks below change bannerLayout. When online, the second block runs last,
        // so the banner ends GONE unless the in-house app list is empty.
        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.INVISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
            // Instantiate a NativeAd object.
            nativeAd = new NativeAd(this, getString(R.string.native_fb));

            // Set the Listener.
            nativeAd.setAdListener(new SplashNativeAdListener(MainsplshActivity.this));
            // Loading is asynchronous; SplashNativeAdListener receives the outcome, so nothing
            // here waits for the ad.
            nativeAd.loadAd();
        } else {
            // Offline: show the fallback banner and take the native container out of the layout
            // entirely.
            bannerLayout.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
        }



        if (isNetworkAvailable()) {
            bannerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);

            //AdLayout
            adAppIcon = findViewById(R.id.ad_app_icon);
            adStars = findViewById(R.id.ad_stars);
            adBanner = findViewById(R.id.ad_banner);
            adCallToInstallText = findViewById(R.id.ad_call_to_install);
            adAppNameText = findViewById(R.id.ad_appname);

            // The index bound is clamped to 1..3. With 5 apps, nextInt(3) gives 0-2; with 2 apps,
            // nextInt(2) gives 0-1. With an empty list, max(1, 0) keeps nextInt from receiving 0,
            // which would throw IllegalArgumentException. The index is computed before the empty
            // check below.
            Random rand = new Random();

            // Pick a random index from 0 to 2, within the app list
            int randomIndex = rand.nextInt(Math.max(1, Math.min(3, StartActivity.apps.size())));

            // Empty list: hide the promo card and fall back to the banner, so randomIndex is never
            // used to read the list.
            if (StartActivity.apps.isEmpty()){
                adLayout.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.VISIBLE);
            } else {
                //AdLayout_Data_set
                RequestBuilder<Bitmap> iconRequest = Glide.with(this).asBitmap();
                iconRequest.load(StartActivity.apps.get(randomIndex).iconUrl);
                iconRequest.apply(new f_2().a().a(R.mipmap.ic_launcher)).into(adAppIcon);

                RequestBuilder<Bitmap> bannerRequest = Glide.with(this).asBitmap();
                bannerRequest.load(StartActivity.apps.get(randomIndex).bannerUrl);
                bannerRequest.into(adBanner);

                adAppNameText.setText(StartActivity.apps.get(randomIndex).appName);
                // The rating is fixed at 4 stars for every promoted app, not read from the app
                // entry.
                adStars.setRating(4);
                // The listener gets the same randomIndex, so a tap acts on the app whose icon,
                // banner and name are shown.
                adCallToInstallText.setOnClickListener(new AppLinkClickListener(this, randomIndex));
            }

        } else{
            bannerLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMoreApps();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 shareApp();
            }
        });

        rateAnimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating needs a connection; offline taps only show a toast.
                if (isNetworkAvailable()) {
                    openPlayStore();
                } else {
                    Toast.makeText(MainsplshActivity.this, "Check Your Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),WebActivity.class);
                startActivity(i);
            }
        });

    }

    //native_fb
    // nativeAdContainer, which should be defined in the XML file and inflated in our activity.
    public final void populateNativeAd(NativeAd nativeAd) {

        // Detaches views registered for any earlier ad before the new ad unit is inflated and
        // registered below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainsplshActivity.this);
        // Inflate the Ad view.
        nativeAdUnitView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
        // Each call appends a freshly inflated ad_unit view to nativeAdContainer.
        nativeAdContainer.addView(nativeAdUnitView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainsplshActivity.this, nativeAd, nativeAdContainer);
        // Clearing first keeps a single AdOptionsView in the AdChoices slot, even if this method
        // runs again.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = nativeAdUnitView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdUnitView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdUnitView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdUnitView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdUnitView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdUnitView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdUnitView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button become click targets; the media and icon views
        // are passed separately for the SDK to render into.
        nativeAd.registerViewForInteraction(
                nativeAdUnitView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onBackPressed() {
        // Double-tap exit applies only when exit_json is empty and there is no network; otherwise
        // every back press opens BackActivity. Example: a first press at t=0 sets the flag and
        // shows a toast. A second press before t=2000 ms calls super.onBackPressed. A press after
        // that starts the cycle again.
        if (TextUtils.isEmpty(settingsManager.getValue("exit_json")) && !isNetworkAvailable()) {
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // A Handler created this way uses the current thread's Looper, so the reset runs on
            // the UI thread after 2000 ms.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            startActivity(new Intent(MainsplshActivity.this, BackActivity.class));
            // finish removes this screen from the back stack, so leaving BackActivity does not
            // return here.
            finish();
        }
    }

    public void openPlayStore() {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainsplshActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    // A method to check network availability
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; isConnectedOrConnecting
        // also counts a link that is still being set up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    public final void openMoreApps() {

        // Any app that handles LinkConfig.acLink may open it; the toast appears only when none
        // does.
        Uri uri = Uri.parse(LinkConfig.acLink);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(MainsplshActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public final void shareApp() {
        // Get the image from the drawable resource
        Bitmap imageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner);

        // Create a URI to the image
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), imageBitmap, null, null);
        // insertImage writes the banner into the shared image store on every call and returns its
        // content URI string, or null on failure. In the null case a null URI is passed as the
        // stream extra.
        Uri imageUri = path == null ? null : Uri.parse(path);

        // Create the share intent
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets share targets that accept images, together with the text
        // link, appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.numbertracker&hl=en"); // Optional: Add a message
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        // Start the share activity
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}
