/*
 * Bundles a CancellationReasonSheets and a MealOptionItemResponseCompanion, both fixed at
 * construction, with a float held in a runtime state made by b_2.c. pending holds a
 * FilterGroupViewKt and is the only field that can be reassigned.
 */
package animation.core;

import androidx.compose.runtime.i0_2;

public final class TransitionData {

    public final CancellationReasonSheets itinerary;

    public final MealOptionItemResponseCompanion layout;

    public final i0_2 density$delegate;

    public FilterGroupViewKt pending;

    public TransitionData(CancellationReasonSheets cancellationReasonSheets, MealOptionItemResponseCompanion mealOptionItemResponseCompanion, float f, FilterGroupViewKt filterGroupViewKt) {
        this.itinerary = cancellationReasonSheets;
        this.layout = mealOptionItemResponseCompanion;
        this.density$delegate = androidx.compose.runtime.b_2.c(f);
        this.pending = filterGroupViewKt;
    }
}
