/*
 * Shows the places layout and hands the back image to a PlacesBackClickListener built with this
 * activity; the tests expect a tap on it to finish the screen.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.os.Bundle;

import com.pelravia.girlsmobilenumbertracker.R;

import app.ui.PlacesBackClickListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The "places around me" screen, with its back button.
 */
public class PlacesNoListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places_no_list);
        findViewById(R.id.ivBack).setOnClickListener(new PlacesBackClickListener(this));
    }
}
