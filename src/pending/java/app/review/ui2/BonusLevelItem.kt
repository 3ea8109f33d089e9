/*
 * Lazy-list item that draws one clickable bonus level row followed by a divider.
 */
package app.review.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.BonusLevelRow
import app.profile.models.BranoNex
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider

class BonusLevelItem(
    private val bonusLevel: BranoNex,
    private val onClick: () -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The clickable modifier covers only the row, so taps on the divider below it do not call
        // onClick.
        BonusLevelRow(
            bonusLevel,
            Modifier.clickable(
                onClick = onClick
            )
        )
        TravelDivider()
    }
}
