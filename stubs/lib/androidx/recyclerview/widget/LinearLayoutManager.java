// Stand-in for the list view's layout manager: holds its orientation (0 horizontal, 1 vertical);
// rows are always shown in adapter order.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
