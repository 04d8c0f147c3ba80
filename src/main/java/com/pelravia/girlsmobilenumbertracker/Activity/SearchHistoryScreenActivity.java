/*
 * Shows the numbers stored in HistoryStore as a vertical list with the last stored entry on top,
 * and opens MobileNumberLocationDetailScreenActivity for the number the user taps. onCreate reads
 * the store once, reverses that list in place and hands the same list to HistoryAdapter, so the
 * position reported to onItemClick indexes the order on screen. An empty result hides the list and
 * shows the no-history text instead. A native banner ad is loaded into its container the same way
 * as on the detail screen.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pelravia.girlsmobilenumbertracker.R;

import adapter.HistoryAdapter;

import app.ui.SearchHistoryBackClickListener;

import database.HistoryStore;

import decoration.HistoryItemDecoration;

import androidx.appcompat.app.AppCompatActivity;

import model.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Receives row taps from HistoryAdapter through the onItemClickListener field, which onCreate
 * sets.
 */
public class SearchHistoryScreenActivity extends AppCompatActivity implements HistoryAdapter.OnItemClickListener {

    public Activity activity = null;

    public HistoryStore historyStore;

    public RecyclerView historyList;
    public TextView noHistoryText;

    /**
     * Stays null when there is no history, because the adapter is only built for a non-empty list.
     */
    public HistoryAdapter adapter = null;
    //data
    public ArrayList<HistoryItem> history = new ArrayList<>();

    //native adview
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history_screen);
        this.activity = this;

        this.historyStore = new HistoryStore(this);

        RelativeLayout adLayoutView = findViewById(R.id.relAdview);



        this.historyList = findViewById(R.id.revSearchHistory);
        // false keeps items top to bottom.
        this.historyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.historyList.addItemDecoration(new HistoryItemDecoration(this));
        this.noHistoryText = findViewById(R.id.txtNoSearchHistory);
        // Hidden until the history is read, so it only appears once the list turns out to be
        // empty.
        this.noHistoryText.setVisibility(View.GONE);

        // Back button
        View backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new SearchHistoryBackClickListener(this));

        // The clear acts on the initial empty list; the field is then replaced by the store's
        // list.
        this.history.clear();
        this.history = this.historyStore.getSearchHistory();


        Log.e("14/03 Country size--->", "" + this.history.size());
        // For example, if the store returns [A, B, C], the list is reversed to [C, B, A] before
        // the adapter is built, so C is shown first and a tap on row 0 opens C.
        if (this.history != null && this.history.size() > 0) {
            this.historyList.setVisibility(View.VISIBLE);
            this.noHistoryText.setVisibility(View.GONE);
            Collections.reverse(this.history);
            this.adapter = new HistoryAdapter(activity, this.history);
            // Routes row taps to onItemClick below.
            this.adapter.onItemClickListener = this;
            this.historyList.setAdapter(this.adapter);
        } else {

            // No adapter is set on this path, so the list stays empty and hidden.
            this.historyList.setVisibility(View.GONE);
            this.noHistoryText.setVisibility(View.VISIBLE);
        }


        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        loadNativeAd();
    }


    /**
     * Same rendering as on the detail screen: inflates fb_banner into nativeAdContainer, puts the
     * AdChoices view first, binds the advertiser name, social context and call to action, and
     * registers only the title and button as clickable.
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

        ad.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(this, MobileNumberLocationDetailScreenActivity.class);
        startActivity(intent.putExtra("mobile_number", this.history.get(position).mobileNumber));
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
     * Stores a fresh NativeBannerAd in the field before loading it; onAdLoaded renders only an ad
     * that is still the one in the field, and a failed load is only logged, leaving the container
     * empty.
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

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("HomeActivity", "Native ad failed to load: " + adError.getErrorMessage());
            }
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
