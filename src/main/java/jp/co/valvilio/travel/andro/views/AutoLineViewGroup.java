/*
 * Places children left to right and wraps to a new row when the next child would pass the
 * available width, with hSpace between items and vSpace between rows. onMeasure and onLayout run
 * the same wrapping walk and both skip GONE children, so the row count found while measuring
 * matches where children are placed.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.travel.andro.R;

public class AutoLineViewGroup extends ViewGroup {

    /**
     * Horizontal gap in pixels from styleable index 0; vSpace comes from index 1. Both stay 0 when
     * unset or when the view is built from code.
     */
    private int hSpace;
    private int vSpace;

    public AutoLineViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLineViewGroup);
        this.hSpace = a.getDimensionPixelSize(0, 0);
        this.vSpace = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    public AutoLineViewGroup(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalW = 0, totalH = 0;
        int maxW = r - l;

        for (int i = 0, count = this.getChildCount(); i < count; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            int curW = child.getMeasuredWidth();
            int curH = child.getMeasuredHeight();

            if (totalW == 0) {
                totalW += curW;
            } else {
                totalW += hSpace + curW;
            }

            // Wrap only if this child is not already first on its row (totalW == curW), so a child
            // wider than the group sits alone on its row.
            if (totalW > maxW && totalW != curW) {
                totalW = curW;
                totalH++;
            }

            if (totalH > 0) {
                // Row top is the row index times (vSpace + this child's height), which spaces rows
                // as if all children were equally tall; e.g. row 2 with vSpace 8 and height 40
                // spans 96 to 136.
                child.layout(totalW - curW, totalH * (vSpace + curH) + curH - curH,
                        totalW, totalH * (vSpace + curH) + curH);
            } else {
                child.layout(totalW - curW, curH - curH,
                        totalW, curH);
            }

            child.measure(curW, curH);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = MeasureSpec.getSize(widthMeasureSpec);
        int totalW = 0, totalH = 0, lineCount = 0;

        for (int i = 0, count = this.getChildCount(); i < count; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size
            // before wrapping is decided.
            child.measure(0, 0);

            int curW = child.getMeasuredWidth();
            int curH = child.getMeasuredHeight();

            if (totalW == 0) {
                totalW += curW;
            } else {
                totalW += hSpace + curW;
            }

            if (totalW > maxW && totalW != curW) {
                totalW = curW;
                lineCount++;
            }

            if (lineCount > 0) {
                // Height uses the row count and the last visible child's height; e.g. 3 rows
                // (lineCount 2), vSpace 8, height 40 give 2 * 48 + 40 = 136.
                totalH = lineCount * (vSpace + curH) + curH;
            } else {
                totalH = curH;
            }
        }

        super.setMeasuredDimension(maxW, totalH);
    }
}
