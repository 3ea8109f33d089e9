package app.accommodation.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.CancelPolicyAction
import components.CancelPolicyCard
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import mapper.toCancelPolicyCardType

class CancelPolicyContent(
    private val policy: CancelPolicy,
    private val index: Int,
    private val onDetailClick: CancelPolicyAction
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val title = policy.title
        // Only the first policy in the list, at index 0, is treated as the refund policy when the
        // card type is chosen.
        val isRefundPolicy = index == 0
        val cancelPolicyType = toCancelPolicyCardType(policy.type, isRefundPolicy)

        // Passes the enclosing box constraints so the card can size itself to the space available.
        CancelPolicyCard(
            type = cancelPolicyType,
            title = title,
            description = policy.description,
            onDetailClick = onDetailClick,
            constraints = scope.constraints,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
