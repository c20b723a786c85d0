/*
 * Computes per-item offsets so a grid shows equal gaps between columns, splitting each horizontal
 * gap between neighbouring cells and adding vertical gaps to rows. With includeEdge the outer left
 * and right edges and the first row's top also get spacing; without it only the space between
 * items is padded.
 */
package app.ui.gallery.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * RecyclerView 网格间距装饰
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列表列数
     */
    public final int spanCount;
    /**
     * 垂直方向间距
     */
    public final int verticalSpacing;
    /**
     * 水平方向间距
     */
    public final int spacing;
    /**
     * 是否包含边缘间距
     */
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes straight from the adapter position, which assumes every item takes
        // exactly one span.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // Each column gives up a growing share of spacing on its left and gains it on its
            // right, so two neighbours always sum to spacing: with spanCount 3 and spacing 30,
            // columns 0, 1, 2 get left/right 30/10, 20/20, 10/30. Integer division truncates when
            // spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing; // item bottom
        } else {
            // Same split shifted so the outer edges get nothing: with 3 columns and spacing 30,
            // left/right are 0/20, 10/10, 20/0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            // Only rows after the first get a top gap, so the grid starts flush with the list's
            // top.
            if (position >= spanCount) {
                outRect.top = verticalSpacing; // item top
            }
        }
    }
}
