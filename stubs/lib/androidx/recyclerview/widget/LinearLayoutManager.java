// Stand-in for the list view's layout manager: holds its orientation (0 horizontal, 1 vertical);
// rows are always shown in adapter order.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
    }
}
