/*
 * Renders one clickable bonus-level row followed by a divider, packaged as a composable function
 * object that takes a LazyItemScope so it can be passed as a lazy list item's content.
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

internal class BonusLevelRowContent(private val bonusLevel: BranoNex, private val onClick: () -> Unit) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The click handler covers the whole row, and the test tag lets UI tests locate it.
        val modifier =
            Modifier
            .clickable(onClick = onClick)
            .testTag("roomDetailBonusLevelRow")
            
        BonusLevelRow(branoNex = bonusLevel, modifier = modifier)
        TravelDivider()
    }
}
