/*
 * Draws a red mark icon over a RecyclerView, anchored to the top-right corner of the item whose
 * adapter position is 1. The OFFSET constant chosen at construction gives the dp shift applied to
 * that corner, and onDrawOver converts the shift to pixels through ScreenUtil.dpToPx on every
 * pass.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.valvilio.travel.andro.R;

public class RedMarkItemDecoration extends RecyclerView.ItemDecoration {
    public enum OFFSET {
        OLD_UI(2f, 5f),
        NEW_UI(4f, 2f);

        final float offsetTop;
        final float offsetRight;

        /**
         * Arguments come as right then top, so OLD_UI shifts 2 dp right and 5 dp down, and NEW_UI
         * shifts 4 dp right and 2 dp down.
         */
        OFFSET(float offsetRight, float offsetTop) {
            this.offsetRight = offsetRight;
            this.offsetTop = offsetTop;
        }
    }

    Context context;
    public RedMarkItemDecoration.OFFSET offset;

    public static final OFFSET newUiOffset = OFFSET.NEW_UI;

    public static final OFFSET oldUiOffset = OFFSET.OLD_UI;

    public RedMarkItemDecoration(Context context, OFFSET offset) {
        super();
        this.context = context;
        this.offset = offset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Saved here and restored at the end, so the canvas state after this method matches its
        // state on entry.
        c.save();
        Drawable markRed = ContextCompat.getDrawable(context, R.drawable.icon_red_mark);

        if (markRed != null && parent.getLayoutManager() != null) {
            // Draw the mark at the top-right corner of the item at position 1 among the first two children
            for (int i = 0; i < 2; i++) {
                View child = parent.getLayoutManager().getChildAt(i);
                if (child != null) {
                    if (parent.getLayoutManager().getPosition(child) == 1) {
                        // Top moves down and right moves outward past the child's edge, so the
                        // mark's bounds, which end at right and span the drawable's intrinsic
                        // size, overlap the item's corner.
                        int top = child.getTop() + ScreenUtil.dpToPx(context, offset.offsetTop);
                        int right = child.getRight() + ScreenUtil.dpToPx(context, offset.offsetRight);
                        markRed.setBounds(right - markRed.getIntrinsicWidth(), top, right, top + markRed.getIntrinsicHeight());
                        markRed.draw(c);
                        break;
                    }
                }
            }
        }
        c.restore();
    }
}
