// Stand-in for the maps SDK's marker: a local binder keeping the marker's state, nothing drawn;
// a(binder) gives the proxy.
package r4;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public class h_2 extends b_2 {
    public final u4.o_2 map;
    public LatLng position;
    public String title, snippet;
    public Object tag;
    public float hue;

    // Reads the marker options (v4.c_2) in the order they wrote themselves.
    public h_2(u4.o_2 map, Parcel in) {
        super(i_2.D);
        this.map = map;
        position = LatLng.CREATOR.createFromParcel(in);
        title = in.readString();
        snippet = in.readString();
        IBinder icon = in.readStrongBinder();
        if (icon != null) hue = (Float) ((l4.b_2.a_2) icon).b;
    }

    public static g_2 a(IBinder binder) {
        return binder == null ? null : new i_2(binder);
    }

    @Override
    public void a(int code, Parcel data, Parcel reply) {
        if (code == 11) { // show the info window, through the map's adapter
            map.shown = new v4.b_2(a(this));
            map.window = map.adapter.a(map.shown);
        } else if (code == 6) {
            reply.writeString(title);
        } else if (code == 29) {
            tag = c_2.a(data);
        } else if (code == 30) {
            reply.writeStrongBinder(new l4.b_2.a_2(tag));
        }
    }
}
