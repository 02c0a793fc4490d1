/*
 * Adds item offsets so a grid of spanCount columns gets equal gaps of spacing pixels, with or
 * without gaps at the outer edges.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {

        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);

        // Column of this item within its row
        int column = position % spanCount;

        // Each column's left plus right is the same, so cells stay equal width. With spanCount 3
        // and spacing 30 the columns get (30,10), (20,20), (10,30), leaving gaps of 30 between
        // them.
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;

            outRect.right = (column + 1) * spacing / spanCount;

            // Only the first row gets top spacing
            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        } else {
            // Without edges the same values give (0,20), (10,10), (20,0).
            outRect.left = column * spacing / spanCount;

            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }

    }
}
