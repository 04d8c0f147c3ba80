// Stand-in for the maps SDK's marker delegate.
package r4;

import android.os.IInterface;

public interface g_2 extends IInterface {
}
