/*
 * Click handler that routes a click to LiveAddressScreenActivity's onBackPressed, acting like the
 * system back button.
 */
package app.ui;

import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.LiveAddressScreenActivity;

public class LiveAddressBackClickListener implements  View.OnClickListener{

    public final LiveAddressScreenActivity activity;

    public LiveAddressBackClickListener(LiveAddressScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
