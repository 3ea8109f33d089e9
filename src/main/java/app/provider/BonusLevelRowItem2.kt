/*
 * Draws the bonus level row and a divider in a lazy list item; tapping the row sets the shared
 * click flag.
 */
package app.provider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import app.promotion.ui.BonusLevelRow
import app.profile.models.BranoNex

internal class BonusLevelRowItem2(private val bonusLevel: BranoNex?, private val bonusLevelClicked: MutableState<Boolean>) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // A null bonusLevel returns here, so neither row nor divider is drawn; the flag is only set to
    // true, never cleared.
    BonusLevelRow(modifier = Modifier.clickable(onClick = { bonusLevelClicked.value = true }).testTag("providerListBonusLevelRow"), branoNex = bonusLevel ?: return)
    TravelDivider()
  }
}
