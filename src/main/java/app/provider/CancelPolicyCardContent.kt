package app.provider

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.CancelPolicyAction
import app.ui2.CancelPolicyCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy

/**
 * Composable for the cancellation policy card displayed in the bottom sheet.
 */
class CancelPolicyCardContent(
    private val cancelPolicy: CancelPolicy,
    private val index: Int,
    private val isExpanded: Boolean,
    private val dottedLines: CancelPolicyAction,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(p1: BoxWithConstraintsScope) {
        // with(p1) brings constraints from BoxWithConstraintsScope into scope for the card.
        with(p1) {
            // Only index 0 can render expanded; every other card gets false whatever isExpanded
            // says. The same test tag goes on every card, whatever its index.
            CancelPolicyCard(
                type = cancelPolicy.type.toBookingStatus(
                    index == 0 && isExpanded,
                ),
                titleText = cancelPolicy.title,
                descriptionText = cancelPolicy.description,
                // The card's timeline position; it has no width parameter, so the box's constraints
                // bound it through the modifier alone. Chosen: the title in the primary text colour.
                dottedLines = dottedLines,
                iconColor = TravelTheme.colors.onCanvasPrimary,
                modifier = Modifier.fillMaxWidth(1f)
                    .testTag("CancelPolicyPlanCancelPolicyBottomSheetPolicyCard"),
            )
        }
    }
}
