// Stand-in for the interstitial ad SDK's ad delegate: a load reports "loaded" on the main looper,
// a show of a loaded ad reports "opened" then "closed".
package n3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class j_2 {
    public boolean a;
    public b_2 b;

    public void a(Bundle request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                a = true;
                b.d();
            }
        });
    }

    public void c() {
        if (a) {
            a = false;
            b.e();
            b.a();
        }
    }
}
