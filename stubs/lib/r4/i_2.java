// Stand-in for the maps SDK's marker proxy.
package r4;

import android.os.IBinder;

public class i_2 extends a_2 implements g_2 {
    public static final String D = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public i_2(IBinder c) {
        super(c, D);
    }
}
