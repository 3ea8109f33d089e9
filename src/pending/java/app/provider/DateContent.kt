/*
 * Renders a sample plan card for a fixed hotel, with a plan list built from a JPY hotel sample, no
 * flags, default guests and no-op callbacks.
 */
package app.provider

import androidx.compose.runtime.Composable
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.PlanConverters

/** Sample provider plan card with rooms for a one-night stay starting on [date]. */
class DateContent(val date: LocalDate) {
    @Composable
    operator fun invoke() {
        // The stay pair runs from date to the next day, which matches the one-day Duration. For a
        // date d, the pair is d and d plus one day.
        ProviderPlanCardRooms(
            123L,
            "サンプル旅館",
            PlanListToShow(PlanConverters.hotel2("JPY"), emptyList(), emptyList(), false),
            NoFlags,
            true,
            true,
            Pair(date, date.plusDays(1)),
            Guests(),
            Duration.ofDays(1),
            true,
            { _, _ -> },
            {},
            {},
            { _, _ -> },
            { _, _ -> },
            {},
            {},
            {},
            {},
        )
    }
}
