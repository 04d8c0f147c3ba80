/*
 * Robolectric tests of the path from a looked-up number to the map, with the Geocoder replaced by
 * GeocoderForTest. setUp resets the server and gives GPS a last-known device position of 19.076,
 * 72.8777. The first test looks a number up, follows the intents carrying lat, lng and address to
 * the map screen, and reads the markers, camera, info window and tap intent recorded by the map
 * stub. The second test covers the permission request and the later reading of the location.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static screens.Screens.*;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileLocationTrackerScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileNumberLocationDetailScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.TrackerOnMapScreenActivity;
import com.pelravia.girlsmobilenumbertracker.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import r4.h_2;
import u4.o_2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderForTest.class)
public class TrackerMapTest {

    @Before
    public void setUp() {
        server();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled as well as given a last-known location; the map screen's
        // device position and the directions start point come from this location.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.076);
        here.setLongitude(72.8777);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void trackOnMapShowsTheNumbersLocationAndOpensDirections() {
        // Reverse geocoding answers with this one address, which becomes the marker title, the
        // info-window text and the address extra.
        GeocoderForTest.results = Arrays.asList(GeocoderForTest.address("Connaught Place, New Delhi", "New Delhi", "Delhi", "India"));
        // Granted before the lookup, so the map screen can read the device position without
        // asking.
        grantLocation();

        MobileLocationTrackerScreenActivity tracker = NumberLookupScreensTest.lookUp("9810012345");
        tracker.trackOnMapButton.performClick();
        Intent toMap = nextStarted(tracker);
        // The coordinates come from the lookup answer, which the server builds from the longest
        // prefix of 9810012345 in numbering_plan.csv. They travel as strings, so 77.209 appears
        // without trailing zeros.
        assertEquals("28.6139", toMap.getStringExtra("lat"));
        assertEquals("77.209", toMap.getStringExtra("lng"));

        open(TrackerOnMapScreenActivity.class, toMap);
        o_2 map = SupportMapFragment.last.map;
        h_2 marker = map.markers.get(0);
        assertEquals(28.6139, marker.position.latitude, 0);
        assertEquals(77.209, marker.position.longitude, 0);
        assertEquals("Connaught Place, New Delhi", marker.title);
        assertEquals(28.6139, map.target.latitude, 0);
        // The camera is expected at the number's position with zoom 16.
        assertEquals(16f, map.zoom, 0);
        assertEquals("Connaught Place, New Delhi", ((TextView) map.window.findViewById(R.id.txtInfoAddress)).getText().toString());
        assertEquals("28.6139", ((TextView) map.window.findViewById(R.id.txtInfoLatitude)).getText().toString());
        assertEquals("77.209", ((TextView) map.window.findViewById(R.id.txtInfoLongitude)).getText().toString());

        TrackerOnMapScreenActivity mapScreen = (TrackerOnMapScreenActivity) SupportMapFragment.last.getActivity();
        // A tap must start directions from the setUp position (saddr) to the number's position
        // (daddr).
        map.tap();
        assertEquals("http://maps.google.com/maps?saddr=19.076,72.8777&daddr=28.6139,77.209", nextStarted(mapScreen).getDataString());

        Intent toDetail = new Intent(tracker, MobileNumberLocationDetailScreenActivity.class).putExtra("mobile_number", "9810012345");
        MobileNumberLocationDetailScreenActivity detail = open(MobileNumberLocationDetailScreenActivity.class, toDetail);
        // The detail screen fetches its data on a network thread, so its result field is polled
        // before the button is used.
        waitUntil(() -> detail.searchResult != null);
        detail.trackOnMapButton.performClick();
        Intent fromDetail = nextStarted(detail);
        assertEquals("28.6139", fromDetail.getStringExtra("lat"));
        // The detail screen's map intent carries the geocoded address as well as the coordinates.
        assertEquals("Connaught Place, New Delhi", fromDetail.getStringExtra("address"));
    }

    @Test
    public void mapAsksForTheLocationPermissionAndReadsTheLocationOnceGranted() {
        TrackerOnMapScreenActivity map = open(TrackerOnMapScreenActivity.class);
        // No permission is granted in this test, so the screen requests it with code 200 and
        // leaves currentLatitude at 0.
        assertEquals(200, shadowOf(map).getLastRequestedPermission().requestCode);
        assertEquals(0, map.currentLatitude, 0);
        grantLocation();
        // Robolectric records the permission request but does not answer it, so the grant is
        // delivered by calling the callback directly with both permissions granted.
        map.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // After the grant, the screen reads the last-known GPS location set in setUp.
        assertEquals(19.076, map.currentLatitude, 0);
    }
}
