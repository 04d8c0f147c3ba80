/*
 * Shows a destination on a Google map next to the device's current position. It reads the
 * destination latitude, longitude and address from the intent extras, and takes the current
 * coordinates from LocationTracker once location permission is granted. It then requests the map
 * asynchronously and hands this activity to TrackerMapReadyCallback.
 */
package com.pelravia.girlsmobilenumbertracker.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.pelravia.girlsmobilenumbertracker.R;
import com.google.android.gms.maps.SupportMapFragment;

import app.ui.TrackerMapBackClickListener;
import app.ui.TrackerMapReadyCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import location.LocationTracker;

import t4.a_2;

import util.Utils;

public class TrackerOnMapScreenActivity extends AppCompatActivity implements View.OnClickListener {

    public Activity activity = null;
    public String address = "";
    /**
     * Each coordinate stays 0.0 when its extra is missing or no location fix is taken.
     */
    public double currentLatitude = 0.0, currentLongitude = 0.0, destinationLatitude = 0d, destinationLongitude = 0d;
    public a_2 googleMap;

    public SupportMapFragment mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracker_on_map_screen);

        activity = this;

        Intent mI = getIntent();
        if (mI != null) {
            // Extras are strings; Double.parseDouble throws NumberFormatException for non-numeric
            // text, so they must hold plain decimal numbers.
            if (!Utils.isEmpty(mI.getStringExtra("lat")))
                destinationLatitude = Double.parseDouble(mI.getStringExtra("lat"));
            if (!Utils.isEmpty(mI.getStringExtra("lng")))
                destinationLongitude = Double.parseDouble(mI.getStringExtra("lng"));
            if (!Utils.isEmpty(mI.getStringExtra("address")))
                address = mI.getStringExtra("address");
        }

        // Both fine and coarse location must already be granted to read the position now;
        // otherwise both are requested with code 200.
        boolean locationGranted = (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        if (locationGranted) {
            fetchCurrentLocation();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    200);
        }


        // The back image has its own listener class; this activity's onClick is not used for it.
        findViewById(R.id.ivBack).setOnClickListener(new TrackerMapBackClickListener(this));

        if (googleMap == null) {

            // Obtain the SupportMapFragment and get notified when the map is ready to be used.
            mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // getMapAsync returns at once; TrackerMapReadyCallback receives this activity when the
            // map is ready.
            mapFragment.getMapAsync(new TrackerMapReadyCallback(this));
        }
    }

    /**
     * Builds a new LocationTracker on each call and overwrites the current coordinates only when
     * it can get a location and reports a network; otherwise the old values stay.
     */
    public void fetchCurrentLocation() {
        LocationTracker gps = new LocationTracker(getApplicationContext());

        // check if GPS enabled
        if (gps.canGetLocation && gps.hasNetwork) {

            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result, fine location, is checked before reading the position.
        if (requestCode == 200 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchCurrentLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

    }

}
