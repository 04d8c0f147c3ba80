/*
 * Forwards a click to the given LiveAddressScreenActivity's updateLocation, keeping a reference to
 * that activity for as long as the view keeps the listener.
 */
package listeners;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.LiveAddressScreenActivity;

/**
 * The current-location button: reads the location again.
 */
public class LiveLocationClickListener implements View.OnClickListener {
    public final LiveAddressScreenActivity activity;

    public LiveLocationClickListener(LiveAddressScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateLocation();
    }
}
