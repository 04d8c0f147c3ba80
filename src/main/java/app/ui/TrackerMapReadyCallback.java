/*
 * Map-ready callback for TrackerOnMapScreenActivity that sets up the map in one pass. It stores
 * the map on the activity, then sends a chain of parcel transactions to the map delegate and to
 * two factory statics. These build a marker icon, install a MapInfoWindowAdapter, add one marker
 * at the destination with the activity's address, send two updates built from the destination
 * point, and register an info-window click handler that opens directions. The steps run in order,
 * and the first RemoteException stops the rest.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.pelravia.girlsmobilenumbertracker.R;
import com.pelravia.girlsmobilenumbertracker.Activity.TrackerOnMapScreenActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import adapter.MapInfoWindowAdapter;
import model.MarkerData;
import w0.y_2;

public class TrackerMapReadyCallback implements t4.c_2 {
    public final TrackerOnMapScreenActivity activity;

    public TrackerMapReadyCallback(TrackerOnMapScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(t4.a_2 map) {
        // The map is stored before any remote call, so the activity keeps the map reference even
        // when a later step throws.
        activity.googleMap = map;
        map.a().a(true);
        // transaction 92 with 5.0F on the map delegate
        try {
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            parcel.writeFloat(5.0F);
            mapDelegate.b(92, parcel);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }

        // One LatLng feeds the marker, the first update and the CameraPosition. LatLng clamps
        // latitude to -90..90 and wraps longitude, so a destination longitude of 190 becomes -170.
        LatLng latLng = new LatLng(activity.destinationLatitude, activity.destinationLongitude);
        v4.c_2 markerOptions = new v4.c_2();
        markerOptions.b = latLng ;
        // The address goes into both option fields c and d, b holds the point, and e receives the
        // icon built below.
        markerOptions.d = markerOptions.c =activity.address ;
        // marker icon from the descriptor factory, hue 30
        v4.a_2 markerIcon;
        try {
            r4.d_2 descriptorFactory = j4.d_2.f_3;
            y_2.a(descriptorFactory, "IBitmapDescriptorFactory is not initialized");
            r4.a_2 factoryProxy = (r4.f_2) descriptorFactory;
            Parcel parcel = factoryProxy.a();
            parcel.writeFloat(30.0F);
            Parcel reply = factoryProxy.a(5, parcel);
            // The binder is read from the reply before recycle(), because a recycled Parcel must
            // not be read again.
            l4.b_2 iconWrapper = l4.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            markerIcon = new v4.a_2(iconWrapper);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }
        markerOptions.e = markerIcon;


        MarkerData markerData = new MarkerData();
        markerData.address = activity.address;
        // Concatenation stores the coordinates as text, so a latitude of 12.5 becomes "12.5" in
        // MarkerData.
        markerData.latitude = "" + activity.destinationLatitude;
        markerData.longitude = "" + activity.destinationLongitude;
        // The adapter and the toasts below use activity.activity as their context rather than the
        // outer activity.
        MapInfoWindowAdapter infoWindowAdapter = new MapInfoWindowAdapter(activity.activity);
        // info window adapter, transaction 33
        try {
            t4.j_2 adapterWrapper = new t4.j_2(infoWindowAdapter);
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            r4.c_2.a(parcel, adapterWrapper);
            mapDelegate.b(33, parcel);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }

        // add the marker, transaction 11
        v4.b_2 marker;
        try {
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            r4.c_2.a(parcel, markerOptions);
            Parcel reply = mapDelegate.a(11, parcel);
            r4.g_2 markerDelegate = r4.h_2.a(reply.readStrongBinder());
            reply.recycle();
            if (markerDelegate != null) {
                marker = new v4.b_2(markerDelegate);
            } else {
                marker = null;
            }
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }
        // The MarkerData is attached only after the add transaction has returned the marker, and
        // then a call with an empty argument parcel is sent to the marker proxy.
        marker.a(markerData);
        try {
            r4.a_2 markerProxy = (r4.i_2) marker.a;
            markerProxy.b(11, markerProxy.a());
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }

        l4.b_2 centerUpdate;
        try {
            u4.a_2 cameraFactory = j4.d_2.e;
            y_2.a(cameraFactory, "CameraUpdateFactory is not initialized");
            r4.a_2 cameraProxy = (u4.j_2) cameraFactory;
            Parcel parcel = cameraProxy.a();
            r4.c_2.a(parcel, latLng);
            Parcel reply = cameraProxy.a(8, parcel);
            centerUpdate = l4.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            y_2.a(centerUpdate);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }
        try {
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            r4.c_2.a(parcel, centerUpdate);
            mapDelegate.b(4, parcel);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }

        // The target is the destination at zoom 16 with tilt 0 and bearing 0. Because this update
        // is sent after the LatLng one, its values are the last the map receives.
        CameraPosition cameraPosition = new CameraPosition(latLng, 16.0F, 0.0F, 0.0F);
        l4.b_2 zoomUpdate;
        try {
            u4.a_2 cameraFactory = j4.d_2.e;
            y_2.a(cameraFactory, "CameraUpdateFactory is not initialized");
            r4.a_2 cameraProxy = (u4.j_2) cameraFactory;
            Parcel parcel = cameraProxy.a();
            r4.c_2.a(parcel, cameraPosition);
            Parcel reply = cameraProxy.a(7, parcel);
            zoomUpdate = l4.b_2.a_2.a(reply.readStrongBinder());
            reply.recycle();
            y_2.a(zoomUpdate);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }
        try {
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            r4.c_2.a(parcel, zoomUpdate);
            mapDelegate.b(5, parcel);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }

        // Coordinates are read when the info window is clicked, not when the listener is built, so
        // later changes to the activity's current position are used.
        t4.a_2.b_2 infoWindowClickListener = new t4.a_2.b_2() {
            @Override
            public void a(v4.b_2 marker) {
                try {
                    // With current 1.5,2.5 and destination 3.5,4.5, the query becomes
                    // saddr=1.5,2.5&daddr=3.5,4.5, with the start first and then the end.
                    String url = "http://maps.google.com/maps?saddr=" + activity.currentLatitude + "," + activity.currentLongitude + "&daddr=" + activity.destinationLatitude + "," + activity.destinationLongitude;
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(activity.activity, activity.getString(R.string.please_install_google_map), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity.activity, activity.getString(R.string.please_install_google_map), Toast.LENGTH_SHORT).show();

                }
            }
        };


        // info window click listener, transaction 32
        try {
            // This handler is registered last, after the marker and camera steps, so an earlier
            // RemoteException leaves the info window with no click handler.
            t4.i_2 clickWrapper = new t4.i_2(infoWindowClickListener);
            r4.a_2 mapDelegate = (u4.p_2) map.a;
            Parcel parcel = mapDelegate.a();
            r4.c_2.a(parcel, clickWrapper);
            mapDelegate.b(32, parcel);
        } catch (RemoteException e) {
            throw new v4.d_2(e);
        }
    }
}
