/*
 * Draws one cancel policy as a full-width CancelPolicyCard. The policy's type, together with
 * whether this entry is the first one, is mapped to a card type. Title, description and the
 * dotted-line action are passed through unchanged.
 */
package app.accommodation.content

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.CancelPolicyAction
import app.ui2.CancelPolicyCard
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import mapper.toCancelPolicyCardType

class CancelPolicyContent(
    private val policy: CancelPolicy,
    private val index: Int,
    private val dottedLines: CancelPolicyAction
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val title = policy.title
        // Only index 0 counts as the refund policy. For example, index 0 gives true and index 2
        // gives false, and toCancelPolicyCardType receives that flag along with policy.type.
        val isRefundPolicy = index == 0
        val cancelPolicyType = toCancelPolicyCardType(policy.type, isRefundPolicy)

        // The card fills the box's width (it takes no constraints). Chosen: the title in the primary text colour.
        CancelPolicyCard(
            type = cancelPolicyType,
            titleText = title,
            descriptionText = policy.description,
            dottedLines = dottedLines,
            iconColor = TravelTheme.colors.onCanvasPrimary,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
