// Stand-in for the maps SDK's icon (bitmap descriptor) factory delegate.
package r4;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
