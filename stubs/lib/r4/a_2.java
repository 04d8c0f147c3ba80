// Stand-in for the maps SDK's binder proxy base: one Parcel per call, sent by transact.
package r4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder c;
    public final String d;

    public a_2(IBinder c, String d) {
        this.c = c;
        this.d = d;
    }

    public IBinder asBinder() {
        return c;
    }

    public Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(d);
        return data;
    }

    public Parcel a(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        c.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        return reply;
    }

    public void b(int code, Parcel data) throws RemoteException {
        a(code, data).recycle();
    }
}
