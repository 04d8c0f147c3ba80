// Stand-in for the maps SDK's CameraPosition: target, zoom, tilt and bearing.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraPosition implements Parcelable {
    public final LatLng target;
    public final float zoom, tilt, bearing;

    /**
     * Takes any values; the real class rejects a null target or a tilt outside 0 to 90 and wraps
     * the bearing into 0 to 360.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        target.writeToParcel(p, flags);
        p.writeFloat(zoom);
        p.writeFloat(tilt);
        p.writeFloat(bearing);
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel p) {
            return new CameraPosition(LatLng.CREATOR.createFromParcel(p), p.readFloat(), p.readFloat(), p.readFloat());
        }

        public CameraPosition[] newArray(int n) {
            return new CameraPosition[n];
        }
    };
}
