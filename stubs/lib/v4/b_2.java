// Stand-in for the maps SDK's marker: calls its delegate (6 title, 29 set tag, 30 tag).
package v4;

import android.os.Parcel;
import android.os.RemoteException;

public class b_2 {
    public final r4.g_2 a;

    public b_2(r4.g_2 a) {
        this.a = a;
    }

    public void a(Object tag) {
        Parcel data = ((r4.a_2) a).a();
        r4.c_2.a(data, new l4.b_2.a_2(tag));
        c(29, data).recycle();
    }

    public String b() {
        Parcel reply = c(6, ((r4.a_2) a).a());
        String title = reply.readString();
        reply.recycle();
        return title;
    }

    public Object c() {
        Parcel reply = c(30, ((r4.a_2) a).a());
        Object tag = r4.c_2.a(reply);
        reply.recycle();
        return tag;
    }

    Parcel c(int code, Parcel data) {
        try {
            return ((r4.a_2) a).a(code, data);
        } catch (RemoteException e) {
            throw new d_2(e);
        }
    }
}
