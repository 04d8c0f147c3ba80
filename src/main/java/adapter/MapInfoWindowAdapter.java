/*
 * Builds a custom info-window view for a map marker, filling four text views from the marker's b()
 * text and from the MarkerData returned by c().
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelravia.girlsmobilenumbertracker.R;

import model.MarkerData;

/**
 * Info window of a map marker: its title and the address and coordinates of its MarkerData tag.
 */
public class MapInfoWindowAdapter implements t4.a_2.a_3 {
    public final Activity activity;

    public MapInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View a(v4.b_2 marker) {
        // No parent is given, so the layout root's own layout parameters are dropped.
        View view = activity.getLayoutInflater().inflate(R.layout.map_info_window, null);
        // c() must return a MarkerData: anything else fails this cast, and null fails the field
        // reads below.
        MarkerData data = (MarkerData) marker.c();
        ((TextView) view.findViewById(R.id.txtInfoTitle)).setText(marker.b());
        ((TextView) view.findViewById(R.id.txtInfoAddress)).setText(data.address);
        ((TextView) view.findViewById(R.id.txtInfoLatitude)).setText(data.latitude);
        ((TextView) view.findViewById(R.id.txtInfoLongitude)).setText(data.longitude);
        return view;
    }
}
