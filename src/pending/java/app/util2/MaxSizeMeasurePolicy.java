/*
 * Measures every child with the incoming constraints and sizes the layout to the widest and
 * tallest child, placing the children through a ListPlacement. With no children, the layout
 * instead takes the width and height that j1.a_2 derives from the constraints.
 */
package app.util2;

import J0.MeasureContext;
import J0.MeasureOutcome;
import J0.MeasureTarget;
import J0.P_2;
import J0.PlacedItem;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements P_2 {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasureContext $this$measure_3p2s80s, List measurables, long constraints) {
        List<PlacedItem> placeables = new ArrayList<>(measurables.size());

        int size = measurables.size();
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < size; i++) {
            MeasureTarget measurable = (MeasureTarget) measurables.get(i);
            PlacedItem placeable = measurable.measureWith(constraints);
            maxWidth = Math.max(maxWidth, placeable.width);
            maxHeight = Math.max(maxHeight, placeable.height);
            placeables.add(placeable);
        }

        // Unlike BoxMeasurePolicy, an empty child list takes its size from the constraints rather
        // than being 0x0.
        if (measurables.isEmpty()) {
            maxWidth = j1.a_2.widthOf(constraints);
            maxHeight = j1.a_2.heightOf(constraints);
        }

        return MeasureContext.layoutResult($this$measure_3p2s80s, maxWidth, maxHeight, new pager.ListPlacement(4, placeables));
    }

}
