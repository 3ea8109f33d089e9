/*
 * Renders one benefit from a list as a lazy-list row: a header showing the benefit's title and,
 * only when a description exists, a text row beneath it. The class is itself a composable taking
 * the item scope and a position, so a lazy list can call it once per index with the same shared
 * list.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Benefit

internal class MemberBenefitItem(val benefits: List<Benefit>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(lazyItem: LazyItemScope, index: Int) {
        // The index must lie within benefits, otherwise the lookup throws; callers pass indices
        // from 0 to size minus one.
        val benefit = benefits[index]
        TravelListHeader(
            benefit.title,
            modifier = Modifier.testTag("memberBenefitsListHeader_${benefit.title}"),
        )
        // A null description leaves the row as a header alone, and Int.MAX_VALUE for maxLines lets
        // long text wrap fully instead of being cut off.
        benefit.description?.let { description ->
            TravelListItemGeneric(
                description,
                modifier = Modifier.testTag("memberBenefitsDescription_${description}"),
                trailingIcon = null,
                textStyle = TravelTheme.typography.bodySmall,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
