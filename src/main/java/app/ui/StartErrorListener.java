/*
 * Volley error listener that only logs the error text under the HomeActivity tag; the
 * StartActivity passed in is not kept.
 */
package app.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

public class StartErrorListener implements Response.ErrorListener{

    public StartErrorListener(StartActivity activity) {
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("HomeActivity", "Error :" + error.toString());
    }
}
