// Stand-in for the maps SDK's runtime wrapper of a RemoteException.
package v4;

import android.os.RemoteException;

public class d_2 extends RuntimeException {
    public d_2(RemoteException e) {
        super(e);
    }
}
