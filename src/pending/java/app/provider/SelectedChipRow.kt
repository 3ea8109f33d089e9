/*
 * Draws the contents of a flow row of tag chips for the news filter. Each item gets its own Row,
 * holding one chip and, after every chip except the last, a small spacer. Selection comes from the
 * shared set of codes in selectedCodes. Clicks go to a ClickAction built from the view model and
 * the item.
 */
package app.provider

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChip
import jp.co.valvilio.travel.andro.design.foundation.component.TravelChipDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.YadoNewsTagUsage

/** One chip per item, marked selected when its tag is in [selectedCodes], with a small spacer between chips. */
class SelectedChipRow(
    private val items: List<YadoNewsTagUsage>, 
    private val selectedCodes: androidx.compose.runtime.x1_2<Set<String>>, 
    private val actions: YadoNewsFilterViewModel
)
{
    @Composable
    operator fun invoke(p1: FlowRowScope) {
        items.forEachIndexed { index, item ->
            Row {
                // A chip is selected only if its exact tag string is in the set, so an empty set
                // leaves every chip unselected.
                val isSelected = selectedCodes.value.contains(item.tag)
                TravelChip(ClickAction(18, actions, item), true, TravelChipDefaults.shape, isSelected,
                    rememberComposableLambda(685086852, true, SelectedChipLabel(item)),
                    TravelChipDefaults.colors(),
                    TravelChipDefaults.chipBorder(),
                    null, null, androidx.compose.foundation.layout.a_2.s(Modifier))
                // lastIndex is size - 1, so with three items spacers follow only chips 0 and 1.
                if (index != items.lastIndex) HorizontalSpacer(SizeValue(TravelTheme.spacing.small3))
            }
        }
    }
}
