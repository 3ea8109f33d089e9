package app.provider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.CancelPolicyAction
import app.ui2.CancellableStatus
import app.ui2.Future
import app.ui2.NowStatus
import app.ui2.StatusHolder
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import provider.data.PenaltyType

/**
 * Bottom sheet content listing cancel policies (the source form of the compiled-form class
 * CancelPolicyBottomSheet, which CancelPolicyScreens.kt calls by this name). Closing the header
 * calls onDismiss.
 */
@Composable
fun CancelPolicyBottomSheetBody(
    onDismiss: () -> Unit,
    cancelPolicies: CancelPolicies,
    expanded: Boolean,
) {
    // The test tag lets UI tests locate the header.
    TravelModalHeader(
        headlineText = stringResource(R.string.provider_cancel_policy_header),
        onDismiss = onDismiss,
        modifier = Modifier.testTag("CancelPolicyPlanCancelPolicyBottomSheetModalHeader"),
    )
    LazyColumn(
        modifier = Modifier
            .padding(TravelTheme.spacing.medium2),
    ) {
        // One lazy item per policy, in list order (the compiled CancelPolicyItemLambda): the timeline line runs
        // below the first of several, above the last, both ways between, none for a single policy; only the
        // first card can show expanded; the last row is followed by a medium1 spacer. With an empty list only
        // the header shows.
        val policies = cancelPolicies.fullPolicies
        items(policies.size) { index ->
            val lines = when {
                policies.size == 1 -> CancelPolicyAction.NONE
                index == 0 -> CancelPolicyAction.BOTTOM
                index == policies.size - 1 -> CancelPolicyAction.TOP
                else -> CancelPolicyAction.BOTH
            }
            BoxWithConstraints { CancelPolicyCardContent(policies[index], index, expanded, lines).invoke(this) }
            if (index == policies.size - 1) {
                VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
            }
        }
    }
}

/**
 * A penalty's status as the policy texts show it (written from its callers in CancelPolicyScreens.kt; the tree's
 * PlanConverters.toLightPolicy maps the same way): free, with a charge, not cancellable; now or later.
 */
fun PenaltyType.toBookingStatus(isNow: Boolean): StatusHolder = when (this) {
    PenaltyType.NO_PENALTY -> CancellableStatus.CancellableForFree
    PenaltyType.PARTIAL_PENALTY -> CancellableStatus.CancellableWithFee
    PenaltyType.FULL_PENALTY -> CancellableStatus.NotCancellable
}.let { if (isNow) NowStatus(it) else Future(it) }
