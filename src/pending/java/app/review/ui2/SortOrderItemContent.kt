/*
 * Renders the sort-order button as one lazy-list item. Its label comes from the text resource of
 * the given SortOrderBasis, an arrow sits as the trailing icon, and a click calls onClick.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.stringResource
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Arrow

class SortOrderItemContent(val sortOrder: SortOrderBasis,
                           val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(sort: LazyItemScope) {
        val text = stringResource(id = sortOrder.textRes)
        val icon = IconResource.ImageVector(imageVector = Icons.Filled.Arrow)
        // The width shrinks to the minimum intrinsic width and the button fills the item height.
        // Unlike the filter button, it takes no enabled flag and no horizontal padding.
        TravelInputButton(
            text = text,
            modifier = Modifier.width(IntrinsicSize.Min).fillMaxHeight(1.0f),
            trailingIcon = icon,
            onClick = onClick,
        )
    }
}
