/*
 * Volley response listener that discards the response body; the StartActivity argument is not
 * stored.
 */
package app.ui;

import com.android.volley.Response;
import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

public class StartResponseListener implements Response.Listener<String>{
    public StartResponseListener(StartActivity activity) {
    }

    @Override
    public void onResponse(String response) {
    }
}
