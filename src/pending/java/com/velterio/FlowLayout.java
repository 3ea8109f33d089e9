/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would cross
 * the right padding. onMeasure measures each visible child and sizes the view from the summed row
 * heights. onLayout then repeats the same wrap rule on those measured sizes, so both must keep the
 * same arithmetic or children land outside the measured height. Horizontal and vertical spacing
 * come from styled attributes and default to 0.
 */
package com.velterio;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velterio.flowlayout.R;

public class FlowLayout extends ViewGroup {



    private int horizontalSpacing;
    private int verticalSpacing;

    public FlowLayout(Context context) {
        super(context);
    }


    private void loadAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled in finally even if reading a dimension fails.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        try {

            horizontalSpacing = arr.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
            verticalSpacing = arr.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);

        } finally {
            arr.recycle();
        }
    }


    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }



    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width  =  r - l;

        int left = getPaddingLeft();
        int top  = getPaddingTop();


        int rowHeight = 0;


        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() != View.GONE) {

                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();

                // For example, with width 300, padding 10, spacing 10 and children 120 wide, the
                // children sit at left 10 and 140, and the third wraps because 270 + 120 + 10
                // exceeds 300.
                if ((left + childw + getPaddingRight()) > width) {
                    left = getPaddingLeft();
                    top += verticalSpacing + rowHeight;
                    rowHeight = childh;
                }
                rowHeight = Math.max(childh, rowHeight);


                child.layout(left, top, left + childw, top + childh);
                left += childw + horizontalSpacing;

            }


        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width ;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0 ;

        width = 100;
        // 100 is the desired width: EXACTLY uses the spec size, AT_MOST takes the smaller of the
        // two, and UNSPECIFIED keeps 100.
        width = resolveSize(width, widthMeasureSpec);

        for (int i = 0 ; i < getChildCount(); i++ ) {

            View child = getChildAt(i);

            if ( child.getVisibility() != GONE) {

                // Each child is measured against the parent specs minus padding and its own layout
                // params.
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));

                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();



                // Wrap to a new row when the child does not fit
                if (left + childw + getPaddingRight() > width) {

                    left = getPaddingLeft();
                    top  += verticalSpacing + rowHeight;
                    rowHeight =  childh;

                }
                rowHeight = Math.max(childh, rowHeight);

                left+= childw + horizontalSpacing;

            }

        }

        // Adds the last row's height, which is not added by any wrap.
        top += rowHeight;
        top += getPaddingBottom();

        setMeasuredDimension(width, resolveSize(top, heightMeasureSpec));

    }

}
