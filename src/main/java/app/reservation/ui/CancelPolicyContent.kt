package app.reservation.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui2.CancelPolicyAction
import app.ui2.CancelPolicyCard
import app.ui2.Future
import app.ui2.NoStatusType
import app.ui2.NowStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Content for a BoxWithConstraints slot. It passes that scope's constraints to the card, so the
 * card sizes against the enclosing box.
 */
class CancelPolicyContent(
    val cancelPolicy: CancelCardInfo,
    val onCancelClick: CancelPolicyAction
) {
    @Composable
    operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The test tag ends with shortInfo, so cards can be told apart in tests only while their
        // shortInfo values differ. The built card takes no deadline title (stringResource(R.string.cancel_policy_deadline))
        // and no constraints: it fills the box's width (the code's fillMaxSize, with no constraints to bound it, filled
        // the whole sheet with the first card); chosen: the title in the primary text colour, as the plan detail's cards.
        CancelPolicyCard(
                    // The first three entries map to a status color; the last one has no status
                    type = when (cancelPolicy.cancelColor.ordinal) {
                        // A null color still gives NoStatusType. Only ClearedState.Active shows as
                        // the current status; every other state shows as a future one.
                        0, 1, 2 -> cancelPolicy.cancelColor.toStatusColor()?.let { color ->
                            if (cancelPolicy.cancelStatus == BookmarkCancelStatus.Active) NowStatus(color) else Future(color)
                        } ?: NoStatusType
                        // Branches depend on enum ordinals, so reordering cancelColor's entries
                        // changes the mapping, and a fifth entry reaches the throwing else.
                        3 -> NoStatusType
                        else -> throw NoWhenBranchMatchedException()
                    },
                    titleText = cancelPolicy.shortInfo,
                    iconColor = TravelTheme.colors.onCanvasPrimary,
                    modifier = Modifier.fillMaxWidth(1f).testTag("cancelPolicyCancelPolicyItem" + cancelPolicy.shortInfo),
                    dottedLines = onCancelClick,
                    descriptionText = cancelPolicy.cancelPeriod,
                    cancelFee = cancelPolicy.cancelChargeStr,
                )
    }
}
