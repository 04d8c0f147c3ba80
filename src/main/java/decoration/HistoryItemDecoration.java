/*
 * Adds space below each row of a RecyclerView, sized once from the screen density.
 */
package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates the history rows by a small gap.
 */
public class HistoryItemDecoration extends RecyclerView.ItemDecoration {
    public final int gap;

    public HistoryItemDecoration(Context context) {
        // 8 dp in pixels, truncated: a density of 2.625 gives 21 pixels, and a density of 2 gives
        // 16.
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // Only the bottom is set, so the last row gets the gap too.
        outRect.bottom = gap;
    }
}
