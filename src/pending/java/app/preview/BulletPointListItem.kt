/*
 * Draws one lazy list entry as a bullet point in small body text, using the string at the given
 * index of the list captured at construction. An index outside that list throws.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemBulletPoint
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class BulletPointListItem(
    private val items: List<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        TravelListItemBulletPoint(
            text = item,
            textStyle = TravelTheme.typography.bodySmall,
        )
    }

}
