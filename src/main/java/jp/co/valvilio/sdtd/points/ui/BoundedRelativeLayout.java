package jp.co.valvilio.sdtd.points.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import jp.co.valvilio.sdtd.points.R;

/**
 * A RelativeLayout that keeps a fixed aspect ratio while filling up the available space.
 *
 * The measure spec modes and sizes passed to onMeasure determine the constraining direction. From here,
 * the orientation together with a bounding size multiplier (the bound factor) fixes the size in the other direction.
 *
 * For instance HORIZONTAL orientation with a factor of 0.6 will indicate that width should be 60% of the height.
 */
public class BoundedRelativeLayout extends RelativeLayout {

    enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    public BoundedRelativeLayout(Context context) {
        super(context);
    }

    private float boundFactor = 1.0f;
    private Orientation orientation = Orientation.VERTICAL;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // the size of the constraining direction, used as the base for both dimensions
        int size;

        // determine our desired size first.
        // planned behavior:
        // Exactly width specced sizes take priority
        // Exactly height specced sizes take priority second
        // Otherwise the smaller of the two sizes is used

        Orientation desiredOrientation;

        // A zero exact size does not count as a constraint and falls through to the next check.
        if(widthSpecMode == MeasureSpec.EXACTLY && widthSpecSize > 0) {
            // width is controlled, pass
            desiredOrientation = Orientation.HORIZONTAL;
            size = widthSpecSize;
        } else if(heightSpecMode == MeasureSpec.EXACTLY && heightSpecSize > 0) {
            desiredOrientation = Orientation.VERTICAL;

            // height is controlled, pass
            size = heightSpecSize;
        } else {
            // we don't have any controlled sizes so see which max size we can do
            if(widthSpecSize < heightSpecSize) {
                // width is more restrictive
                desiredOrientation = Orientation.HORIZONTAL;
                // With neither side exact, the smaller spec size wins; equal sizes pick height.
                size = widthSpecSize;
            } else {
                // height is more restrictive
                desiredOrientation = Orientation.VERTICAL;
                size = heightSpecSize;
            }
        }

        float widthMultiplier = 1.0f;
        float heightMultiplier = 1.0f;

        // Example with HORIZONTAL and factor 0.6: a width of 300 gives height 300 / 0.6 = 500, and
        // a height of 500 gives width 500 * 0.6 = 300. Either way width stays at 60% of height.
        if(orientation == desiredOrientation) {
            switch(orientation) {
                case HORIZONTAL:
                    // boundFactor must be positive, since a factor of 0 makes this multiplier
                    // infinite.
                    heightMultiplier = 1.0f / boundFactor;
                    break;
                case VERTICAL:
                    widthMultiplier = 1.0f / boundFactor;
                    break;
            }

        } else {
            switch(orientation) {
                case HORIZONTAL:
                    widthMultiplier = boundFactor;
                    break;
                case VERTICAL:
                    heightMultiplier = boundFactor;
                    break;
            }
        }

        // Both sides are forced EXACTLY so the children measure against the computed box; the int
        // cast drops fractions.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (size * widthMultiplier), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec((int) (size * heightMultiplier), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    public void setBoundFactor(float factor) {
        boundFactor = factor;
        // invalidate only redraws, so the new factor takes effect on the next measure pass.
        this.invalidate();
    }

    public BoundedRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray=context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.c, 0, 0);
        try{
            // Without the attribute the factor keeps the field's 1.0 default.
            boundFactor=typedArray.getFloat(R.styleable.c_boundFactor, 1.0F);
            int orientationOrdinal = typedArray.getInteger(R.styleable.c_boundOrientation, 0);

            // The attribute is an ordinal where 0 is HORIZONTAL and 1 is VERTICAL. A missing
            // attribute gives HORIZONTAL, and any other value throws
            // ArrayIndexOutOfBoundsException.
            orientation = Orientation.values()[orientationOrdinal];

        } finally{
            // Done in finally so the TypedArray is recycled even if a lookup throws.
            typedArray.recycle();
        }
    }

}
