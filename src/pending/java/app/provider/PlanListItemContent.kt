/*
 * Renders a lazy-list item as a gallery grid for one category, passing plan clicks through along
 * with a layout-height callback bound to the scroll state.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.promotion.ui.LayoutHeightCallback
import provider.data.GalleryCategory

class PlanListItemContent(
    val planList: GalleryCategory,
    val onPlanClick: (Any?) -> Unit,
    val scrollState: androidx.compose.runtime.j0_2
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The callback is remembered without keys, so the first one built stays for the item's
        // lifetime even if scrollState changes.
        showGalleryGrid(
            planList,
            onPlanClick,
            androidx.compose.ui.layout.a_2.d(Modifier, remember { LayoutHeightCallback(scrollState, 5) })
        )
    }
}
