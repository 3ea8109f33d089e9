/*
 * Turns one SustainabilityItem into a padded lazy-list item showing its category, name and
 * sub-items.
 */
package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem
import kotlinx.collections.immutable.toImmutableList

class SustainabilityItemCard(val item: SustainabilityItem) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val category = item.category
        // The sub-items are converted to an immutable list before being passed on; an empty source
        // gives an empty list.
        val chipFilterState = item.items.toImmutableList()
        // Same top gap as LabelTextItem.
        val modifier = Modifier
            .padding(top = TravelTheme.spacing.medium2)
        SustainabilityCategoryDescriptionItem(
            category,
            item.name,
            chipFilterState,
            modifier
        )
    }
}
