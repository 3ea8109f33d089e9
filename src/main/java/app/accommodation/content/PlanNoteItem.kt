/*
 * Draws the cancel-policy section as a lazy-list item, a divider followed by
 * CancelPolicyInformation, only when the state carries cancel policies.
 */
package app.accommodation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import booking.steptwo.data.AccommodationContentNavArgs
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class PlanNoteItem(private val state: AccommodationContentNavArgs) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null list skips the whole section, divider included. An empty list still draws both.
        val cancelPolicies = state.cancelPolicies ?: return
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium2),
        )
        CancelPolicyInformation(
            cancelPolicies,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
