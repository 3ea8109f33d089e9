/*
 * Shows one header row for a lazy list, with the R.string.rat_att_nearby text next to the outlined
 * Attractions2 icon.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Attractions2

/**
 * This is an object, not a function, so it can be passed wherever a LazyItemScope item-content
 * lambda is expected, and every use renders the same header.
 */
object AttractionsHeaderItem : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val icon = Icons.Outlined.Attractions2
        TravelListHeader(
            header = stringResource(R.string.rat_att_nearby),
            leadingImage = IconResource.ImageVector(icon),
        )
    }
}
