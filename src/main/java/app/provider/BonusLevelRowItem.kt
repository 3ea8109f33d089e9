/*
 * Wraps one bonus level as a lazy-list item that draws a clickable BonusLevelRow and then a
 * TravelDivider. The level data and the click callback are fixed at construction, and Content must
 * be called inside a LazyItemScope.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.profile.models.BranoNex
import app.promotion.ui.BonusLevelRow
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider

class BonusLevelRowItem(
    private val bonusLevel: BranoNex,
    private val onClick: () -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        BonusLevelRow(
            branoNex = bonusLevel,
            modifier = Modifier
                .clickable(onClick = onClick)
                .testTag("providerDetailRoomPlanBonusLevelRow")
        )
        // The divider comes after the row, so each item ends with its own separator.
        TravelDivider()
    }
}
