package app.provider

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui2.CancelPolicyAction
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies

/**
 * Bottom sheet content listing cancel policies. Closing the header calls onDismiss.
 */
class CancelPolicyBottomSheet(
    private val onDismiss: () -> Unit,
    private val cancelPolicies: CancelPolicies,
    private val isDetailVisible: Boolean,
) {
    @Composable
    operator fun ColumnScope.invoke() {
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
            // Each cell is the code's CancelPolicyCardContent as the compiled CancelPolicyItemLambda draws it:
            // only the first card can show isDetailVisible, the timeline line runs below the first of several,
            // above the last, both ways between, none for a single policy; a medium1 spacer follows the last.
            val policies = cancelPolicies.fullPolicies
            policies.forEachIndexed { index, it ->
                item {
                    val lines = when {
                        policies.size == 1 -> CancelPolicyAction.NONE
                        index == 0 -> CancelPolicyAction.BOTTOM
                        index == policies.size - 1 -> CancelPolicyAction.TOP
                        else -> CancelPolicyAction.BOTH
                    }
                    BoxWithConstraints { CancelPolicyCardContent(it, index, isDetailVisible, lines).invoke(this) }
                    if (index == policies.size - 1) VerticalSpacer(SizeValue(TravelTheme.spacing.medium1))
                }
            }
        }
    }
}
