/*
 * Measures the children of a box-style layout under the same incoming constraints and sizes the
 * layout to fit the largest child. INSTANCE is a stateless shared policy. measure_3p2s80s branches
 * on the child count, so zero, one and several children each take their own path into
 * MeasureContext.layoutResult. Each path passes a placement object that later positions the
 * measured items.
 */
package app.util2;

import J0.MeasureContext;
import J0.MeasureOutcome;
import J0.MeasureTarget;
import J0.P_2;
import J0.PlacedItem;

import java.util.ArrayList;
import java.util.List;

public final class BoxMeasurePolicy implements P_2 {
    public static final BoxMeasurePolicy INSTANCE = new BoxMeasurePolicy();

    @Override
    public final MeasureOutcome measure_3p2s80s(MeasureContext $this$measure_3p2s80s, List measurables, long constraints) {
        int size = measurables.size();
        if (size != 0) {
            // With a single child, the layout takes that child's exact width and height, with no
            // list or running maxima.
            if (size == 1) {
                MeasureTarget measurable = (MeasureTarget) measurables.get(0);
                PlacedItem placeable = measurable.measureWith(constraints);
                return MeasureContext.layoutResult($this$measure_3p2s80s, placeable.width, placeable.height, new app.lambdas.SinglePlacement(placeable, 16));
            } else {
                List<PlacedItem> placeables = new ArrayList<>(measurables.size());

                int sizeLocal = measurables.size();
                int maxWidth = 0;
                int maxHeight = 0;
                // Every child gets the unchanged constraints, and width and height maxima are
                // tracked separately; e.g. children of 40x10 and 20x30 give a 40x30 layout.
                for (int i = 0; i < sizeLocal; i++) {
                    MeasureTarget measurable = (MeasureTarget) measurables.get(i);
                    PlacedItem placeable = measurable.measureWith(constraints);
                    maxWidth = Math.max(maxWidth, placeable.width);
                    maxHeight = Math.max(maxHeight, placeable.height);
                    placeables.add(placeable);
                }

                return MeasureContext.layoutResult($this$measure_3p2s80s, maxWidth, maxHeight, new pager.ListPlacement(5, placeables));
            }
        } else {
            // With no children the layout is 0x0, whatever the constraints allow.
            return MeasureContext.layoutResult($this$measure_3p2s80s, 0, 0, AdultMealOptionResponse.empty);
        }
    }
}
