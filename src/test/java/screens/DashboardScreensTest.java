/*
 * Robolectric tests of the dashboard and the screens it opens. Each test starts with a shadowed
 * LocationManager that has GPS enabled and a geocoder that returns one fixed address. The location
 * tests then grant the permission and place a last known GPS location. The live-address tests
 * check that the location and its geocoded parts reach the text views, that a click re-reads a
 * moved location, that a missing permission leads to a request, and that a missing fix is asked
 * for and shown later.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static screens.Screens.*;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.LiveAddressScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MainActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.MobileLocationTrackerScreenActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.PlacesNoListActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.SearchHistoryScreenActivity;
import com.pelravia.girlsmobilenumbertracker.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderForTest.class)
public class DashboardScreensTest {
    ShadowLocationManager locations;

    @Before
    public void setUp() {
        server();
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        locations = shadowOf(manager);
        // With GPS on, LocationTracker sees an enabled provider, so only the permission decides
        // whether it reads a location.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GeocoderForTest.results = Arrays.asList(GeocoderForTest.address("1 MG Road, Bengaluru", "Bengaluru", "Karnataka", "India"));
    }

    void setLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // LocationTracker asks GPS for its last known location first, so this is what it returns.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    void grantLocation() {
        // LocationTracker checks only the fine permission; coarse is granted as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void dashboardTilesOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        // Five seconds of idle time are allowed before the ad loading layout must be gone.
        idleFor(5000);
        assertEquals(View.GONE, main.adProgressLayout.getVisibility());
        // Tiles and screens are paired by index, so clicking tiles[i] must start screens[i].
        int[] tiles = {R.id.imgLiveLocation, R.id.imgMobileNumberTracker, R.id.imgSearchHistory, R.id.imgPlacesAroundMe};
        Class<?>[] screens = {LiveAddressScreenActivity.class, MobileLocationTrackerScreenActivity.class, SearchHistoryScreenActivity.class, PlacesNoListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }
        // The back image finishes the dashboard itself.
        main.findViewById(R.id.ivBack).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void liveAddressShowsTheGeocodedLocationAndReadsItAgain() {
        grantLocation();
        setLocation(12.9716, 77.5946);
        LiveAddressScreenActivity live = open(LiveAddressScreenActivity.class);
        waitUntil(() -> live.latitudeText.getText().length() > 0);
        // The geocoder must have run on a thread other than the main one.
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderForTest.thread);
        // Coordinates appear as the double's own text, with no extra digits and no rounding.
        assertEquals("12.9716", live.latitudeText.getText().toString());
        assertEquals("77.5946", live.longitudeText.getText().toString());
        assertEquals("1 MG Road, Bengaluru", live.addressText.getText().toString());
        assertEquals("Bengaluru", live.cityText.getText().toString());
        assertEquals("Karnataka", live.stateText.getText().toString());
        assertEquals("India", live.countryText.getText().toString());

        // After the last known location moves, clicking the current-location button must show the
        // new latitude.
        setLocation(13.0827, 80.2707);
        live.findViewById(R.id.ivCurrentLocation).performClick();
        waitUntil(() -> "13.0827".equals(live.latitudeText.getText().toString()));
    }

    @Test
    public void liveAddressAsksForPermissionsWithoutThem() {
        LiveAddressScreenActivity live = open(LiveAddressScreenActivity.class);
        // Without a permission grant, the screen requests permissions with request code 200 and
        // shows no latitude.
        assertEquals(200, shadowOf(live).getLastRequestedPermission().requestCode);
        assertEquals("", live.latitudeText.getText().toString());
    }

    @Test
    public void liveAddressAsksForAFixAndShowsItOnTheNextTry() {
        grantLocation();
        ActivityController<LiveAddressScreenActivity> screen = Robolectric.buildActivity(LiveAddressScreenActivity.class).setup();
        LiveAddressScreenActivity live = screen.get();
        assertEquals("", live.latitudeText.getText().toString());
        // No last known location exists, so LocationTracker has asked GPS for a single update.
        int asked = locations.getLocationRequests(LocationManager.GPS_PROVIDER).size();
        assertTrue(asked > 0);
        screen.pause();
        idleFor(2100);
        // While the screen is paused, no further location requests may be made, even after 2100 ms
        // of idle time.
        assertEquals(asked, locations.getLocationRequests(LocationManager.GPS_PROVIDER).size());
        screen.resume();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        // Delivering the fix to the pending request must let the resumed screen show it, along
        // with its geocoded address.
        locations.simulateLocation(fix);
        idleFor(700);
        waitUntil(() -> "12.9716".equals(live.latitudeText.getText().toString()));
        assertEquals("1 MG Road, Bengaluru", live.addressText.getText().toString());
    }

    @Test
    public void placesBackReturns() {
        PlacesNoListActivity places = open(PlacesNoListActivity.class);
        places.findViewById(R.id.ivBack).performClick();
        assertTrue(places.isFinishing());
    }
}
