// Stand-in for the maps SDK's parcel helper: writes Parcelables and binders, unwraps object wrappers.
package r4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static void a(Parcel p, Parcelable x) {
        x.writeToParcel(p, 0);
    }

    public static void a(Parcel p, IInterface x) {
        p.writeStrongBinder(x.asBinder());
    }

    public static Object a(Parcel p) {
        return ((l4.b_2.a_2) p.readStrongBinder()).b;
    }
}
