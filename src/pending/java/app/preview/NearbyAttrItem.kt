/*
 * Forwards the attractions and modifier to the nearby attractions section as a lazy-list item,
 * adding nothing else.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

class NearbyAttrItem(
    val attractions: ImmutableList<*>,
    val modifier: Modifier,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        BottomSheetNearbyAttrSection(attractions, modifier)
    }

}
