// Stand-in for the maps SDK's object wrapper: a local binder carrying an object in-process.
package l4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface b_2 extends IInterface {

    class a_2 extends Binder implements b_2 {
        public final Object b;

        public a_2(Object b) {
            this.b = b;
        }

        public IBinder asBinder() {
            return this;
        }

        public static b_2 a(IBinder binder) {
            return (b_2) binder;
        }
    }
}
