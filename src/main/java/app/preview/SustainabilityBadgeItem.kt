/*
 * Adapts one SustainabilityBadge into a lazy-list item card.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.provider.SustainableTravelCard
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge

class SustainabilityBadgeItem(val badge: SustainabilityBadge) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // ordinal + 1 gives a 1-based position: the first badge constant yields 1.
        SustainableTravelCard(badge.ordinal + 1, badge)
    }
}
