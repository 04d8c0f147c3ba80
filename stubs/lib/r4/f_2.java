// Stand-in for the maps SDK's icon factory proxy.
package r4;

import android.os.IBinder;

public class f_2 extends a_2 implements d_2 {
    public static final String D = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";

    public f_2(IBinder c) {
        super(c, D);
    }
}
