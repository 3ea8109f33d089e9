/*
 * Arranges children in rows (orientation 0) or, for any other orientation value, in columns, and
 * starts a new line when a child would pass the available main-axis size or when its params ask
 * for a break. onMeasure does all the placement: it measures each visible child, computes the
 * child's top-left corner and stores it in the child's LayoutParams, then sizes the container from
 * the longest line and the stacked line depths. onLayout only copies those stored positions, so it
 * relies on a measure pass having run first. Spacing comes from each child's LayoutParams, or from
 * the container when the child sets none.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.travel.andro.R;

public class FlowLayout extends ViewGroup {

    /**
     * Default gaps in pixels, used by getHorizontalSpacing and getVerticalSpacing when a child's
     * LayoutParams leave the value unset.
     */
    private int horizontalSpacing = 0;

    private int verticalSpacing = 0;

    /**
     * 0 lays children out in horizontal rows; every other value gives vertical columns, since each
     * check compares only against 0.
     */
    private int orientation = 0;

    /**
     * When true, drawChild overlays spacing arrows and new-line markers on every child.
     */
    private boolean debugDraw = false;

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * Draws an arrowed line across the child's gap to the right and one across the gap below it.
     * The line is yellow when the child's own spacing is positive and green when only the
     * container spacing is, and a short red tick marks a child that starts a new line. Nothing is
     * drawn unless debugDraw is set.
     */
    private void drawDecorations(Canvas canvas, View view) {
        if (!debugDraw)
            return;
        Paint orangePaint = createPaint(Color.YELLOW);
        Paint redPaint = createPaint(Color.GREEN);
        Paint greenPaint = createPaint(Color.RED);
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        // The test is > 0, so a child spacing of 0 or the unset -1 falls through to the container
        // value here.
        if (lp.getHorizontalSpacing() > 0) {
            float x = view.getRight();
            float y = view.getTop() + view.getHeight() / 2f;
            canvas.drawLine(x, y, x + lp.getHorizontalSpacing(), y, orangePaint);
            canvas.drawLine(x + lp.getHorizontalSpacing() - 4, y - 4, x + lp.getHorizontalSpacing(), y, orangePaint);
            canvas.drawLine(x + lp.getHorizontalSpacing() - 4, y + 4, x + lp.getHorizontalSpacing(), y, orangePaint);
        } else if (this.horizontalSpacing > 0) {
            float x = view.getRight();
            float y = view.getTop() + view.getHeight() / 2f;
            canvas.drawLine(x, y, x + this.horizontalSpacing, y, redPaint);
            canvas.drawLine(x + this.horizontalSpacing - 4, y - 4, x + this.horizontalSpacing, y, redPaint);
            canvas.drawLine(x + this.horizontalSpacing - 4, y + 4, x + this.horizontalSpacing, y, redPaint);
        }
        if (lp.getVerticalSpacing() > 0) {
            float x = view.getLeft() + view.getWidth() / 2f;
            float y = view.getBottom();
            canvas.drawLine(x, y, x, y + lp.getVerticalSpacing(), orangePaint);
            canvas.drawLine(x - 4, y + lp.getVerticalSpacing() - 4, x, y + lp.getVerticalSpacing(), orangePaint);
            canvas.drawLine(x + 4, y + lp.getVerticalSpacing() - 4, x, y + lp.getVerticalSpacing(), orangePaint);
        } else if (this.verticalSpacing > 0) {
            float x = view.getLeft() + view.getWidth() / 2f;
            float y = view.getBottom();
            canvas.drawLine(x, y, x, y + this.verticalSpacing, redPaint);
            canvas.drawLine(x - 4, y + this.verticalSpacing - 4, x, y + this.verticalSpacing, redPaint);
            canvas.drawLine(x + 4, y + this.verticalSpacing - 4, x, y + this.verticalSpacing, redPaint);
        }
        if (lp.isNewLine()) {
            // In row mode the tick is vertical at the child's left edge; in column mode it is
            // horizontal across its top.
            if (this.orientation == 0) {
                float x = view.getLeft();
                float y = view.getTop() + view.getHeight() / 2f;
                canvas.drawLine(x, y - 6, x, y + 6, greenPaint);
            } else {
                float x = view.getLeft() + view.getWidth() / 2f;
                float y = view.getTop();
                canvas.drawLine(x - 6, y, x + 6, y, greenPaint);
            }
        }
    }

    /**
     * Uses the child's own gap when it is set (any value other than -1), otherwise the container
     * default; e.g. an unset child in a layout with 8px spacing gets 8.
     */
    private int getHorizontalSpacing(LayoutParams param) {
        return param.hasHorizontalSpacing() ? param.getHorizontalSpacing() : this.horizontalSpacing;
    }

    private int getVerticalSpacing(LayoutParams param) {
        return param.hasVerticalSpacing() ? param.getVerticalSpacing() : this.verticalSpacing;
    }

    /**
     * Attributes are read by their position in R.styleable.FlowLayout, so these indexes must match
     * its declared order. With a null attrs every value keeps its default of 0 or false, and the
     * array is recycled even if a read throws.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {
            this.horizontalSpacing = arr.getDimensionPixelSize(2, 0);
            this.verticalSpacing = arr.getDimensionPixelSize(7, 0);
            this.orientation = arr.getInteger(5, 0);
            debugDraw = arr.getBoolean(0, false);
        } finally {
            arr.recycle();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returning false for other params types makes ViewGroup convert them through
     * generateLayoutParams(ViewGroup.LayoutParams), so the casts to LayoutParams during measure,
     * layout and drawing hold.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {
        return new LayoutParams(getContext(), attr);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Decorations are drawn after the child so they sit on top of it.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawDecorations(canvas, child);
        return more;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b bounds go unused: the stored positions already include padding and are
        // relative to this view.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(
                    lp.getX(),
                    lp.getY(),
                    lp.getX() + child.getMeasuredWidth(),
                    lp.getY() + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Main is the axis a line runs along and cross is the axis lines stack on: width and
        // height for rows, height and width for columns.
        int sizeMain, modeMain;
        if (this.orientation == 0) {
            sizeMain = widthSize;
            modeMain = widthMode;
        } else {
            sizeMain = heightSize;
            modeMain = heightMode;
        }
        // offsetMain is where the next child would start on the current line and offsetCross is
        // where that line starts. lineCross is the line's depth including cross spacing, and
        // lineCrossSize is the depth without it.
        int maxSizeMain = 0;
        int maxSizeCross = 0;
        int offsetMain = 0;
        int lineCross = 0;
        int lineCrossSize = 0;
        int offsetCross = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE)
                continue;
            // An EXACTLY parent size reaches children as AT_MOST, so a child can be smaller than
            // the container instead of being forced to fill it.
            int modeMainSpec = (widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode);
            int modeCrossSpec = (heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);
            child.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, modeMainSpec),
                    MeasureSpec.makeMeasureSpec(heightSize, modeCrossSpec));
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int spacingHorizontal = getHorizontalSpacing(lp);
            int spacingVertical = getVerticalSpacing(lp);
            int sizeChildMain;
            int sizeChildCross;
            int spacingMain;
            int spacingCross;
            if (this.orientation == 0) {
                sizeChildMain = child.getMeasuredWidth();
                sizeChildCross = child.getMeasuredHeight();
                spacingMain = spacingHorizontal;
                spacingCross = spacingVertical;
            } else {
                sizeChildMain = child.getMeasuredHeight();
                sizeChildCross = child.getMeasuredWidth();
                spacingMain = spacingVertical;
                spacingCross = spacingHorizontal;
            }
            // end of this child along the main axis, and start of the next one
            int lineMain = offsetMain + sizeChildMain;
            // The spacing follows the child but is not counted in lineMain, so a trailing gap
            // never forces a wrap: with a 100px limit, a line ending at 90 followed by 10px of
            // spacing still fits.
            offsetMain = lineMain + spacingMain;
            // A wrap happens when the child asks for one or, unless the main size is unbounded,
            // when its end passes the limit. Example for rows with a 100px limit, children 40x20
            // and spacing 10 and 5: the first two children end at 40 and 90, the third would end
            // at 140, so it wraps to x 0, y 25. On the first child lineCross is still 0, so a
            // first child wider than the limit stays at the origin.
            if (lp.isNewLine() || (modeMain != MeasureSpec.UNSPECIFIED && lineMain > sizeMain)) {
                offsetCross += lineCross;
                lineCross = sizeChildCross + spacingCross;
                offsetMain = sizeChildMain + spacingMain;
                lineMain = sizeChildMain;
                lineCrossSize = sizeChildCross;
            }
            // Each line is as deep as its deepest child. lineCross adds spacing for stacking the
            // next line, and lineCrossSize leaves it out for the final size.
            lineCross = Math.max(lineCross, sizeChildCross + spacingCross);
            lineCrossSize = Math.max(lineCrossSize, sizeChildCross);
            // The child starts at its end minus its own size, shifted by padding; in the example
            // the second child sits at padding-left plus 50.
            if (orientation == 0) {
                lp.setPosition(
                        getPaddingLeft() + lineMain - sizeChildMain,
                        getPaddingTop() + offsetCross);
            } else {
                lp.setPosition(
                        getPaddingLeft() + offsetCross,
                        getPaddingTop() + lineMain - sizeChildMain);
            }
            maxSizeMain = Math.max(maxSizeMain, lineMain);
            // The value is assigned rather than maxed because offsetCross only grows, so the last
            // line gives the total depth; in the example 25 plus 20 gives 45.
            maxSizeCross = offsetCross + lineCrossSize;
        }
        if (orientation == 0) {
            maxSizeMain += getPaddingLeft() + getPaddingRight();
            maxSizeCross += getPaddingTop() + getPaddingBottom();
        } else {
            maxSizeMain += getPaddingTop() + getPaddingBottom();
            maxSizeCross += getPaddingLeft() + getPaddingRight();
        }
        if (orientation == 0) {
            // resolveSize fits the wanted size to the parent spec. With no visible children only
            // the padding remains.
            setMeasuredDimension(
                    resolveSize(maxSizeMain, widthMeasureSpec),
                    resolveSize(maxSizeCross, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(maxSizeCross, widthMeasureSpec),
                    resolveSize(maxSizeMain, heightMeasureSpec));
        }
    }

    /**
     * Per-child settings: optional spacing that overrides the container's, a flag that forces a
     * line break before the child, and the x and y that onMeasure computes.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {

        /**
         * Marks a spacing as unset. Any explicit value other than -1, including 0, overrides the
         * container.
         */
        private static int NO_VALUE = -1;

        private int horizontalSpacing = NO_VALUE;

        private int verticalSpacing = NO_VALUE;

        private boolean newLine = false;

        /**
         * Top-left position within the parent with padding included; onMeasure writes it and
         * onLayout reads it.
         */
        private int x;

        private int y;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public boolean hasHorizontalSpacing() {
            return (this.horizontalSpacing != NO_VALUE);
        }

        public int getHorizontalSpacing() {
            return this.horizontalSpacing;
        }

        public boolean hasVerticalSpacing() {
            return (this.verticalSpacing != NO_VALUE);
        }

        public int getVerticalSpacing() {
            return this.verticalSpacing;
        }

        public boolean isNewLine() {
            return this.newLine;
        }

        public int getX() {
            return this.x;
        }

        public int getY() {
            return this.y;
        }

        public void setPosition(int x, int y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Indexes are positions in R.styleable.FlowLayout_LayoutParams. A missing spacing becomes
         * NO_VALUE so the container value applies.
         */
        private void readAttributes(Context context, AttributeSet attrs) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                this.horizontalSpacing = arr.getDimensionPixelSize(0, NO_VALUE);
                this.verticalSpacing = arr.getDimensionPixelSize(2, NO_VALUE);
                this.newLine = arr.getBoolean(1, false);
            } finally {
                arr.recycle();
            }
        }

    }

}
