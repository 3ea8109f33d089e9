/*
 * Draws the room's features and facilities as a lazy-list item: a divider, then a FacilitiesGrid
 * under a fixed heading. It draws nothing at all when the room has no facility list.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import kotlinx.collections.immutable.toImmutableList
import app.ui2.FacilitiesGrid
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class FacilitiesItem(private val state: AccommodationContentNavArgs) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The early return happens before the divider, so a null list leaves no empty section or
        // stray divider.
        val facilities = state.roomInfo.featuresAndFacilities ?: return
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        // The arguments are positional. The third is true only above six entries: seven facilities
        // give true, and exactly six give false.
        FacilitiesGrid(
            "部屋の設備・備品",
            facilities.toImmutableList(),
            facilities.size > 6,
            Modifier.fillMaxWidth(),
            TravelTheme.colors.onCanvasSecondary,
            TravelTheme.typography.labelMedium
        )
    }
}
