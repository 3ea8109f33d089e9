/*
 * Draws the plan section as a lazy-list item, a divider followed by PlanInformation, only when the
 * state has plan info.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import kotlinx.collections.immutable.persistentListOf
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class PlanInfoItem(private val state: AccommodationContentNavArgs) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null planInfo returns before the divider. Past this line, state.planInfo is non-null.
        state.planInfo ?: return
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        PlanInformation(
            planInfo = state.planInfo,
            mealInfo = persistentListOf(),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
