/*
 * Shows the room facilities block inside a lazy list item, using the roomFacilities list of a
 * RoomFeatureModel. When that list is non-null, it draws a section divider and then a
 * FacilitiesGrid. The grid gets a string resource title, an immutable copy of the list, a flag for
 * more than six entries, and a padded, test-tagged modifier. When the list is null, nothing is
 * emitted.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.FacilitiesGrid
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

class FacilitiesSection(val uiState: RoomFeatureModel) : @Composable (LazyItemScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val facilities = uiState.roomFacilities
        // An empty list still shows the divider and an empty grid; only null hides the section.
        if (facilities != null) {
            SectionDivider()
            val title = stringResource(2131886945)
            val items = facilities.toImmutableList()
            // Seven facilities give true, while exactly six give false.
            val many = facilities.size > 6
            val modifier = Modifier
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.medium3)
                .testTag("roomDetailFacilitiesGrid")
            FacilitiesGrid(title, items, many, modifier)
        }
    }
}
