/*
 * Inflates a layout that holds a WebView and loads into it the URL that LinkConfig.privacyLink
 * holds when the screen is created.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.pelravia.girlsmobilenumbertracker.R;

import data.LinkConfig;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy page that the promo server links to.
 */
public class WebActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webView);
        // The link is read only here, so it must be set before this screen starts.
        webView.loadUrl(LinkConfig.privacyLink);
    }
}
