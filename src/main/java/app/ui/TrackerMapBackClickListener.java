/*
 * Click handler that forwards a click to TrackerOnMapScreenActivity's onBackPressed, making the
 * view behave as a back button.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.TrackerOnMapScreenActivity;

public class TrackerMapBackClickListener implements  View.OnClickListener {

    public final TrackerOnMapScreenActivity activity;

    public TrackerMapBackClickListener(TrackerOnMapScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
