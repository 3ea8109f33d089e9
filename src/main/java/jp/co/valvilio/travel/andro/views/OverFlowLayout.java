/*
 * Measures the children in one pass that places them in wrapped rows and records each child's
 * offset, then lays them out from those recorded offsets. onMeasure owns the positions list and
 * the overflowed flag. onLayout only reads the positions, so it relies on a measure having run for
 * the current children. The overflow listener fires from inside onMeasure, during the layout pass,
 * and only when the flag flips.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tag area of the topic rows (written from its callers): lays children out left to right in
 * rows, at most maxLines rows; children past the last row are hidden and the layout counts as
 * overflowed. The listener hears each change of the overflowed state.
 */
public class OverFlowLayout extends ViewGroup {

    public interface OverFlowListener {
        void onOverFlowChanged(boolean overflow);
    }

    /**
     * The default is no limit, so nothing is hidden until setMaxLines is called. A new limit takes
     * effect at the next measure, because the setter does not request a layout.
     */
    private int maxLines = Integer.MAX_VALUE;

    private boolean overflowed = false;

    private OverFlowListener overFlowListener;

    /** Left and top of each child from the last measure; null for a hidden child. */
    private final java.util.List<int[]> positions = new java.util.ArrayList<>();

    public OverFlowLayout(Context context) {
        super(context);
    }

    public OverFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public boolean isOverflowed() {
        return overflowed;
    }

    public void setOverFlowListener(OverFlowListener listener) {
        this.overFlowListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // x is the next child's left offset within the current row, y is the current row's top,
        // and usedWidth is the widest row so far.
        int x = 0, y = 0, lineHeight = 0, lines = 1, usedWidth = 0;
        boolean over = false;
        positions.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                positions.add(null);
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row wraps only once it already holds a child, so a child wider than the row still
            // gets a row of its own. With a width of 100, children of 60, 50 and 30 land at x 0 on
            // row 1, then at x 0 and 50 on row 2. An unspecified width never wraps.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                lines++;
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // Once the line count passes the limit it never drops, and x stays 0, so this child
            // and every later visible child are hidden. With maxLines 1, the 50 and 30 above are
            // both hidden and the layout is overflowed.
            if (lines > maxLines) {
                over = true;
                positions.add(null);
                continue;
            }
            positions.add(new int[]{x, y});
            x += w;
            usedWidth = Math.max(usedWidth, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // When a wrap passes the limit, y already includes the last shown row and lineHeight was
        // reset to 0, so hidden rows add no height.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(unbounded ? usedWidth + getPaddingLeft() + getPaddingRight() : widthSize,
                resolveSize(height, heightMeasureSpec));
        // The new state is compared with the last one, so the listener hears only changes, not
        // every measure.
        if (over != overflowed) {
            overflowed = over;
            if (overFlowListener != null) overFlowListener.onOverFlowChanged(over);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are indexed by child, and the size check skips children added since the last
        // measure. Hidden and gone children are laid out at zero size.
        for (int i = 0; i < getChildCount() && i < positions.size(); i++) {
            View child = getChildAt(i);
            int[] pos = positions.get(i);
            if (pos == null) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + pos[0];
            int top = getPaddingTop() + pos[1];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
