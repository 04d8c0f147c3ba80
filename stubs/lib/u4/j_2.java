// Stand-in for the maps SDK's camera-update factory proxy.
package u4;

import android.os.IBinder;

public class j_2 extends r4.a_2 implements a_2 {
    public static final String D = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    public j_2(IBinder c) {
        super(c, D);
    }
}
