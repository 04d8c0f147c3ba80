/*
 * Click handler that passes a click to PlacesNoListActivity's onBackPressed, giving the view the
 * back button's behavior.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.PlacesNoListActivity;

public class PlacesBackClickListener implements  View.OnClickListener {

    public final PlacesNoListActivity activity;

    public PlacesBackClickListener(PlacesNoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
