// Stand-in for the maps SDK's camera-update factory delegate.
package u4;

import android.os.IInterface;

public interface a_2 extends IInterface {
}
