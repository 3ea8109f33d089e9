package app.provider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.CancelPolicyAction
import components.CancelPolicyCard
import components.CancelPolicyCardType
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import mapper.toCancelPolicyCardType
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
        // One lazy item per policy, in list order. With an empty list only the header shows.
        // expanded applies to every cell alike.
        cancelPolicies.fullPolicies.forEach {
            item {
                CancelPolicyCell(it, expanded)
            }
        }
    }
}

/**
 * One policy of the sheet (written from its caller above and the compiled CancelPolicyCardContent):
 * the built cancel-policy card within the row's constraints, its title in bold when
 * [isDetailVisible].
 */
@Composable
fun CancelPolicyCell(cancelPolicy: CancelPolicy, isDetailVisible: Boolean) {
    BoxWithConstraints {
        CancelPolicyCard(
            type = cancelPolicy.type.toBookingStatus(isDetailVisible),
            title = cancelPolicy.title,
            description = cancelPolicy.description,
            onDetailClick = CancelPolicyAction.NONE,
            constraints = constraints,
            modifier = Modifier.fillMaxWidth().testTag("CancelPolicyPlanCancelPolicyBottomSheetPolicyCard"),
        )
    }
}

/** A penalty's status as the policy texts show it (written from its callers in CancelPolicyScreens.kt). */
fun PenaltyType.toBookingStatus(isNow: Boolean): CancelPolicyCardType = toCancelPolicyCardType(this, isNow)

/** The status colour of a policy's description (the tree's cancellable-status colours). */
@Composable
fun CancelPolicyCardType.getStatusColor(): Color = when (penalty) {
    PenaltyType.NO_PENALTY -> TravelTheme.colors.primaryVariant
    PenaltyType.PARTIAL_PENALTY -> TravelTheme.colors.accentSecondaryHigh
    PenaltyType.FULL_PENALTY -> TravelTheme.colors.accentPrimary
}
