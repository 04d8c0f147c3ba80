/*
 * Ad callback for BackActivity: d() marks the interstitial as ready, a() starts loading the
 * interstitial again and then opens ThankYouActivity, and a(int) logs the error code.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;

import com.pelravia.girlsmobilenumbertracker.Activity.BackActivity;
import com.pelravia.girlsmobilenumbertracker.Activity.ThankYouActivity;

public class BackAdCallback extends n3.b_2 {
    public final BackActivity activity;

    public BackAdCallback(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {

    }

    @Override
    public void d() {
        activity.interstitialReady = true;
    }

    @Override
    public void a() {
        // The reload is started before the navigation, so another interstitial is requested each
        // time this path runs.
        BackActivity.loadInterstitialAd(activity);
        Intent mainIntent = new Intent(activity, ThankYouActivity.class);
        activity.startActivity(mainIntent);
    }

    @Override
    public void a(int errorCode) {
        // The log tag is empty; only the error code is recorded.
        Log.e("", "onAdFailedToLoad: "+errorCode);
    }
}
