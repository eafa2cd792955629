/*
 * Adds horizontal gaps around attachment list items. Every item gets edgeSpacing on its left, and
 * the items at adapter positions 0 and count − 1 get the list padding on their outer sides.
 * flipDirection swaps which physical side those two items use.
 */
package app.attachments;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AttachmentDimens;

import bj.Intrinsics;

public final class AttachmentSpacingDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private int edgeSpacing;
    private int startSpacing;
    private int endSpacing;
    private boolean leftToRight;

    public AttachmentSpacingDecoration(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Sizes are read once here, in pixels; start and end both come from attachmentListPadding.
        this.edgeSpacing = context.getResources().getDimensionPixelSize(AttachmentDimens.attachmentSpacing);
        this.startSpacing = context.getResources().getDimensionPixelSize(AttachmentDimens.attachmentListPadding);
        this.endSpacing = context.getResources().getDimensionPixelSize(AttachmentDimens.attachmentListPadding);
        this.leftToRight = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter there is no item count to compare against, so outRect is left as
        // given.
        if (adapter == null) {
            return;
        }

        outRect.left = edgeSpacing;

        if (parent.i0(view) == 0) {
            if (leftToRight) {
                outRect.left = startSpacing;
            } else {
                outRect.right = endSpacing;
            }
        }

        // With a single item both checks match. Left to right it gets left = startSpacing and
        // right = endSpacing; after flipDirection it gets right = endSpacing and then left =
        // startSpacing.
        if (parent.i0(view) == adapter.getItemCount() - 1) {
            if (leftToRight) {
                outRect.right = endSpacing;
            } else {
                outRect.left = startSpacing;
            }
        }
    }

    /**
     * One-way: nothing here sets leftToRight back to true.
     */
    public final void flipDirection() {
        leftToRight = false;
    }
}
