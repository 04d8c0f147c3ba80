package app.ui;

import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for StartActivity whose params map holds two fixed entries.
 */
public class StartRequest extends m1.i_2{
    public StartRequest(StartActivity activity, int method, String url, l1.o_2.b_2 listener, l1.o_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> h() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_id", "YOUR_APP_ID"+"");
        params.put("device_token", "Girls Mobile Number Tracker");
        return params;
    }
}
