package app.ui;

import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

/**
 * The response is ignored and the activity argument is not kept.
 */
public class StartResponseListener implements l1.o_2.b_2<String>{
    public StartResponseListener(StartActivity activity) {
    }

    @Override
    public void a(String response) {
    }
}
