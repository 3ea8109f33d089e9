/*
 * Renders a CancelPolicyCard with fixed sample values. It is an extension of
 * BoxWithConstraintsScope, so it can be called only inside BoxWithConstraints, whose maxWidth it
 * passes on.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun BoxWithConstraintsScope.CancelPolicyCardContent() {
    CancelPolicyCard(
        status = NowStatus(PolicyStatus.RED),
        remainingText = "連絡なしのキャンセル、不泊",
        priceText = "キャンセル料",
        priceBreakdown = BathroomType.BOTH,
        parentScreenWidth = maxWidth,
        outerPaddingValues = Modifier.padding(16.dp),
        pastTextTest = "(2025年12月10日)",
        "宿泊料金の50%"
    )
}
