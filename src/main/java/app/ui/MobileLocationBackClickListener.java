/*
 * Click handler that forwards a click to MobileLocationTrackerScreenActivity's onBackPressed, so
 * the view acts as a back button.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.MobileLocationTrackerScreenActivity;

public class MobileLocationBackClickListener implements  View.OnClickListener{

    public final MobileLocationTrackerScreenActivity activity;

    public MobileLocationBackClickListener(MobileLocationTrackerScreenActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
