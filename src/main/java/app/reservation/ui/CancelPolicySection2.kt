/*
 * Renders the end of a booking detail list as one lazy-list item: an optional cancel policy card,
 * the booking's notices, the legal buttons and, when a floating action button is shown, bottom
 * padding. The class is itself the item content lambda, so it can be handed straight to a lazy
 * list. Its only output besides UI is the card's measured height, written into the shared
 * MutableIntState.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import app.reservation.data.Booking3
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExtendedFABDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.toImmutableList

internal class CancelPolicySection2(
    private val detail: Booking3,
    private val onPolicyClick: (String) -> Unit,
    private val onLinkClick: (String) -> Unit,
    private val onTermsClick: (String) -> Unit,
    private val hasFab: Boolean,
    private val state: MutableIntState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null or empty policy skips both the card and its leading divider, and state then keeps
        // whatever value it last held.
        if (!detail.cancelPolicyNew.isNullOrEmpty()) {
            HorizontalDivider(color = TravelTheme.colors.canvasHigh, thickness = TravelTheme.spacing.small3)
            // Each layout of the card writes its pixel height into state; remember keeps one
            // lambda instance so the modifier stays equal across recompositions.
            val onPositioned = remember { { coordinates: LayoutCoordinates -> state.intValue = coordinates.size.height } }
            CancelPolicyCard(detail, onPolicyClick, onLinkClick, Modifier.onGloballyPositioned(onPositioned), onTermsClick)
        }
        HorizontalDivider(color = TravelTheme.colors.canvasHigh, thickness = TravelTheme.spacing.small3)
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        val notices = detail.notices
        if (notices != null) {
            val noticeModifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)
            // Null entries are dropped before the list is made immutable, and a null notices list
            // skips the area but keeps the spacers around it.
            ConditionAndNoticeArea(notices.filterNotNull().toImmutableList(), noticeModifier)
        }
        VerticalSpacer(SizeValue(TravelTheme.spacing.medium3))
        HorizontalDivider(color = TravelTheme.colors.canvasHigh, thickness = TravelTheme.spacing.small3)
        LegalButtonsArea()
        if (hasFab) {
            // Extra space so the floating action button does not cover the last content.
            val fabMinHeight = TravelExtendedFABDefaults.minHeight
            val fabMargin = TravelTheme.spacing.medium2
            // The spacer is the FAB minimum height plus the margin on both sides, so a 56dp
            // minimum and a 16dp margin give 88dp.
            VerticalSpacer(SizeValue(fabMinHeight.plus(fabMargin.times(2))))
        }
    }
}
