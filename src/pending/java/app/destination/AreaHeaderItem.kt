/*
 * Draws the fixed header above the discover-area list, using the shared list header on the
 * canvasHigh background colour.
 */
package app.destination

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDefaults
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

object AreaHeaderItem {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item block.
     */
    @Composable
    fun LazyItemScope.invoke() {
        TravelListHeader(
            title = stringResource(R.string.action_search_discover_area),
            colors = TravelListItemDefaults.headerColors(TravelTheme.colors.canvasHigh),
        )
    }
}
