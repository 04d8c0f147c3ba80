/*
 * Volley string request whose getParams supplies two fixed form fields, app_id and device_token;
 * the StartActivity argument is not stored.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

import java.util.HashMap;
import java.util.Map;

public class StartRequest extends StringRequest{
    public StartRequest(StartActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // The map is built fresh on each call with constant values, so every send carries the same
        // two fields.
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("device_token", "Girls Mobile Number Tracker");
        return params;
    }
}
