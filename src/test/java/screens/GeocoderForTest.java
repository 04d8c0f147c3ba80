/*
 * A Robolectric shadow of Geocoder: getFromLocation ignores its arguments, returns the static
 * results list and records the calling thread, so a test can check where geocoding ran.
 */
package screens;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's geocoder: every screen's own Geocoder answers with this address. */
@Implements(Geocoder.class)
public class GeocoderForTest {
    public static Address address(String line, String city, String state, String country) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        address.setLocality(city);
        address.setAdminArea(state);
        address.setCountryName(country);
        return address;
    }

    /**
     * It is static and shared across tests, so each test sets it in its setup.
     */
    public static List<Address> results = new ArrayList<>();
    public static Thread thread;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        thread = Thread.currentThread();
        return results;
    }
}
