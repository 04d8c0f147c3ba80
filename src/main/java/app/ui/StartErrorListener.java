package app.ui;

import android.util.Log;

import com.pelravia.girlsmobilenumbertracker.Activity.StartActivity;

/**
 * Only logs the error. The activity argument is not kept.
 */
public class StartErrorListener implements l1.o_2.a_2{

    public StartErrorListener(StartActivity activity) {
    }
    @Override
    public void a(l1.s_2 error) {
        Log.i("HomeActivity", "Error :" + error.toString());
    }
}
