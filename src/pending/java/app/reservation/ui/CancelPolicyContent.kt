package app.reservation.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.CancelPolicyAction
import app.ui2.CancelPolicyCard
import app.ui2.FutureStatus
import app.ui2.NoStatusType
import app.ui2.NowStatus
import jp.co.valvilio.travel.andro.R

/**
 * Content for a BoxWithConstraints slot. It passes that scope's constraints to the card, so the
 * card sizes against the enclosing box.
 */
class CancelPolicyContent(
    val cancelPolicy: CancelCardInfo,
    val onCancelClick: CancelPolicyAction
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope) {
        // The test tag ends with shortInfo, so cards can be told apart in tests only while their
        // shortInfo values differ.
        CancelPolicyCard(
                    // The first three entries map to a status color; the last one has no status
                    cancelStatus = when (cancelPolicy.cancelColor.ordinal) {
                        // A null color still gives NoStatusType. Only ClearedState.Active shows as
                        // the current status; every other state shows as a future one.
                        0, 1, 2 -> cancelPolicy.cancelColor.toStatusColor()?.let { color ->
                            if (cancelPolicy.cancelStatus == ClearedState.Active) NowStatus(color) else FutureStatus(color)
                        } ?: NoStatusType
                        // Branches depend on enum ordinals, so reordering cancelColor's entries
                        // changes the mapping, and a fifth entry reaches the throwing else.
                        3 -> NoStatusType
                        else -> throw NoWhenBranchMatchedException()
                    },
                    lastUpdated = cancelPolicy.shortInfo,
                    deadlineTitle = stringResource(id = R.string.cancel_policy_deadline),
                    modifier = Modifier.fillMaxSize(1f).testTag("cancelPolicyCancelPolicyItem" + cancelPolicy.shortInfo),
                    onCancelClick = onCancelClick,
                    deadline = cancelPolicy.cancelPeriod,
                    penalty = cancelPolicy.cancelChargeStr,
                    constraints = boxWithConstraintsScope.constraints
                )
    }
}
