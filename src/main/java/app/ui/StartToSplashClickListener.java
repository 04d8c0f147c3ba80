/*
 * Click handler that launches MainsplshActivity from StartActivity with an explicit intent that
 * carries no extras or flags.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.pelravia.girlsmobilenumbertracker.Activity.MainsplshActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

public class StartToSplashClickListener implements View.OnClickListener {

    public final StartActivity activity;

    public StartToSplashClickListener(StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainsplshActivity.class));
    }
}
