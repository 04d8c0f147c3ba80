// Stand-in for the maps SDK's map delegate proxy.
package u4;

import android.os.IBinder;

public class p_2 extends r4.a_2 {
    public static final String D = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public p_2(IBinder c) {
        super(c, D);
    }
}
