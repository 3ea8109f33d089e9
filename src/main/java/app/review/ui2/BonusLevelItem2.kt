/*
 * Lazy-list item showing a clickable bonus level row with a divider below it; when the bonus level
 * is null nothing is emitted, not even the divider.
 */
package app.review.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.models.BranoNex
import app.promotion.ui.BonusLevelRow
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider

class BonusLevelItem2(
    private val bonusLevel: BranoNex?,
    private val onClick: () -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        bonusLevel?.let {
            // The whole row handles the tap and calls onClick directly.
            BonusLevelRow(
                branoNex = it,
                modifier = Modifier.clickable(
                    onClick = onClick,
                ),
            )
            TravelDivider()
        }
    }
}
