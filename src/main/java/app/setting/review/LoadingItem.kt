/*
 * Shows a centered loading indicator as one lazy-list item sized to the list's viewport, called as
 * LoadingItem() inside an item block.
 */
package app.setting.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading

object LoadingItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // fillParentMaxSize exists only on LazyItemScope, hence the extension receiver.
        Box(modifier = Modifier.fillParentMaxSize()) {
            TravelLoading(Modifier.align(Alignment.Center))
        }
    }
}
