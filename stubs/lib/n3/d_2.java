// Stand-in for the interstitial ad SDK's ad request and its builder: an empty request.
package n3;

import android.os.Bundle;

public class d_2 {
    public Bundle a = new Bundle();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
