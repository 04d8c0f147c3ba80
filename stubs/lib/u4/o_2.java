// Stand-in for the maps SDK's map renderer: a local binder keeping what the calls set, nothing drawn.
// tap() taps the shown info window.
package u4;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class o_2 extends r4.b_2 {
    public float minZoom, zoom;
    public LatLng target;
    public t4.a_2.a_3 adapter;
    public t4.a_2.b_2 listener;
    public final List<r4.h_2> markers = new ArrayList<>();
    public v4.b_2 shown;
    public View window;

    public o_2() {
        super(p_2.D);
    }

    @Override
    public void a(int code, Parcel data, Parcel reply) {
        // Transaction codes other than 92, 33, 32, 11, 4 and 5 are ignored and leave the reply
        // empty, whereas the real map delegate acts on many more calls.
        if (code == 92) {
            minZoom = data.readFloat();
        } else if (code == 33) {
            adapter = (t4.a_2.a_3) r4.c_2.a(data);
        } else if (code == 32) {
            listener = (t4.a_2.b_2) r4.c_2.a(data);
        } else if (code == 11) {
            r4.h_2 marker = new r4.h_2(this, data);
            markers.add(marker);
            reply.writeStrongBinder(marker);
        } else if (code == 4 || code == 5) { // move / animate the camera
            Object update = r4.c_2.a(data);
            if (update instanceof LatLng) {
                target = (LatLng) update;
            } else {
                target = ((CameraPosition) update).target;
                zoom = ((CameraPosition) update).zoom;
            }
        }
    }

    public void tap() {
        listener.a(shown);
    }
}
