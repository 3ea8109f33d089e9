/*
 * Renders a sample plan card whose plan list comes from pinned through a hotel sample converter,
 * using shared default dates, guests and duration and no-op callbacks.
 */
package app.provider

import androidx.compose.runtime.Composable
import provider.data.PlanConverters

/**
 * Sample provider plan card built from [pinned].
 */
class ProviderPlanCardContent3(val pinned: String?) {
    @Composable
    operator fun invoke() {
        // pinned must be non-null, because the non-null assertion throws during composition
        // otherwise.
        ProviderPlanCard(
            222222L,
            "",
            PlanListToShow(PlanConverters.hotel3(pinned!!), emptyList(), emptyList(), false),
            NoFlags,
            defaultDates,
            defaultGuests,
            sampleDuration,
            true,
            true,
            { _, _ -> },
            {},
            { _, _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            onPointInfoClick = {},
        )
    }
}
