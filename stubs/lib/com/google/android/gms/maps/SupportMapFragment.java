// Stand-in for the maps SDK's map fragment: a grey placeholder, no rendering. Its map state is the
// local binder `map` (u4.o_2); `last` is the latest fragment made.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class SupportMapFragment extends Fragment {
    public static SupportMapFragment last;
    public final u4.o_2 map = new u4.o_2();

    public SupportMapFragment() {
        last = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        TextView view = new TextView(getActivity());
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setText("Map");
        return view;
    }

    public void getMapAsync(t4.c_2 callback) {
        // Camera updates: 8 from a LatLng, 7 from a CameraPosition, answered as wrapped objects.
        j4.d_2.e = new u4.j_2(new r4.b_2(u4.j_2.D) {
            public void a(int code, Parcel data, Parcel reply) {
                reply.writeStrongBinder(new l4.b_2.a_2(code == 8 ? (Object) LatLng.CREATOR.createFromParcel(data)
                        : CameraPosition.CREATOR.createFromParcel(data)));
            }
        });
        // Icons: 5 from a hue, answered as the wrapped hue.
        j4.d_2.f_3 = new r4.f_2(new r4.b_2(r4.f_2.D) {
            public void a(int code, Parcel data, Parcel reply) {
                reply.writeStrongBinder(new l4.b_2.a_2(data.readFloat()));
            }
        });
        callback.a(new t4.a_2(new u4.p_2(map)));
    }
}
