/*
 * Click handler that sends a click to MobileNumberLocationDetailScreenActivity's onBackPressed, so
 * the view behaves like the system back button.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.MobileNumberLocationDetailScreenActivity;

public class DetailBackClickListener implements View.OnClickListener{

    public final MobileNumberLocationDetailScreenActivity activity;

    public DetailBackClickListener(MobileNumberLocationDetailScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
