/*
 * Measures every row at full height instead of scrolling inside itself, so the whole list can sit
 * within a scrolling parent.
 */
package jp.co.valvilio.travel.andro.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CustomExpandableList extends ExpandableListView {
    public CustomExpandableList(final Context context) {
        super(context);
    }

    public CustomExpandableList(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Shifting by 2 keeps the size within the bits a MeasureSpec reserves for size, so the
        // AT_MOST mode bits are not overwritten.
        final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
