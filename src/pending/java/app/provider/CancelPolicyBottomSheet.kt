package app.provider

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.lambdas.CardScope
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
    operator fun CardScope.invoke() {
        // The test tag lets UI tests locate the header.
        TravelModalHeader(
            title = stringResource(R.string.provider_cancel_policy_header),
            onClose = onDismiss,
            modifier = Modifier.testTag("CancelPolicyPlanCancelPolicyBottomSheetModalHeader"),
        )
        LazyColumn(
            modifier = d_2.c
                .padding(TravelTheme.spacing.medium2),
        ) {
            // One lazy item per policy, in list order. With an empty list only the header shows.
            // isDetailVisible applies to every cell alike.
            cancelPolicies.policies.forEach {
                item {
                    CancelPolicyCell(it, isDetailVisible)
                }
            }
        }
    }
}
