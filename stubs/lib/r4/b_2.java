// Stand-in for the maps SDK's binder stub base: checks the interface token, then hands the call on.
package r4;

import android.os.Binder;
import android.os.Parcel;

public abstract class b_2 extends Binder {
    public final String d;

    public b_2(String d) {
        this.d = d;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(d);
        reply.writeNoException();
        a(code, data, reply);
        return true;
    }

    public abstract void a(int code, Parcel data, Parcel reply);
}
