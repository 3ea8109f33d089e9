/*
 * Previews TravelHeader whose title slot holds a ResearchShortComponent. The component is built
 * from fixed check-in and check-out dates and a fixed destination string, with an empty search
 * callback.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.search.ResearchShortComponent

@Preview
@androidx.compose.runtime.Composable
private fun TravelHeaderSearchPreview() {
    TravelHeader(
        title = {
            ResearchShortComponent(
                checkInDate = java.time.LocalDate.of(2024, 12, 31),
                checkOutDate = java.time.LocalDate.of(2025, 1, 1),
                destination = "東京駅・銀座・秋葉原・東陽町・葛西",
                onSearchClick = {},
            )
        },
    )
}
