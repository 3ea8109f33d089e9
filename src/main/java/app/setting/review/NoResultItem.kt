/*
 * Shows a centered no-result message as one lazy-list item filling the list's viewport, called as
 * NoResultItem() inside an item block.
 */
package app.setting.review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.NoResultView
import jp.co.valvilio.travel.andro.R

object NoResultItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Filling the parent lets Alignment.Center place the message mid-list instead of at the
        // top.
        Box(modifier = Modifier.fillParentMaxSize()) {
            NoResultView(stringResource(id = R.string.travel_home_disaster_alerts_detail_not_found),
                Modifier.align(Alignment.Center))
        }
    }
}
