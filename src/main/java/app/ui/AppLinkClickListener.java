/*
 * Click handler that opens the link of the StartActivity.apps entry at a fixed position with an
 * ACTION_VIEW intent, and shows a long toast when no activity can handle it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelravia.girlsmobilenumbertracker.Activity.MainsplshActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

public class AppLinkClickListener implements  View.OnClickListener{
    public final MainsplshActivity activity;
    public final int position;

    public AppLinkClickListener(MainsplshActivity activity, final int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        // The entry is looked up at click time, not at construction, so later changes to
        // StartActivity.apps are seen here.
        Uri uri =  Uri.parse( StartActivity.apps.get(position).link);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

}
