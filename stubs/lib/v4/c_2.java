// Stand-in for the maps SDK's marker options: position, title, snippet, icon.
package v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class c_2 implements Parcelable {
    public LatLng b;
    public String c, d;
    public a_2 e;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        b.writeToParcel(p, flags);
        p.writeString(c);
        p.writeString(d);
        p.writeStrongBinder(e == null ? null : e.a.asBinder());
    }
}
