// Stand-in for the interstitial ad SDK's interstitial ad: plain, shows no ad, contacts nothing.
package n3;

import android.content.Context;

public class i_2 {
    public j_2 a = new j_2();

    public i_2(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(b_2 listener) {
        a.b = listener;
    }

    public boolean a() {
        return a.a;
    }
}
