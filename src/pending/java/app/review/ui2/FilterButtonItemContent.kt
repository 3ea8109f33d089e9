/*
 * Renders a filter button as one lazy-list item. The holder keeps a width, a click handler, a
 * horizontal padding and a boolean state, and invoking it inside a LazyItemScope draws a
 * TravelInputButton with a filter icon.
 */
package app.review.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.resources.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputButton
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Filter

/**
 * enabledState is passed on as the button's horizontal padding, not as its enabled flag.
 */
class FilterButtonItemContent(val padding: Dp,
                              val onClick: () -> Unit,
                              val enabledState: Dp,
                              val iconPadding: State<Boolean>,
) {
    @Composable
    operator fun invoke(sort: LazyItemScope) {
        val text = stringResource(R.string.search_property_btn_filter)
        val icon = IconResource.ImageVector(imageVector = Icons.Filled.Filter)
        // When iconPadding holds true the button is disabled and shrinks to its minimum intrinsic
        // width. When it holds false the button is enabled and takes the fixed width padding. In
        // both cases the button fills the item height.
        val enabled = iconPadding.value.not()
        TravelInputButton(
            text = text, modifier = if (iconPadding.value) {
                Modifier.width(IntrinsicSize.Min).fillMaxHeight(1.0f)
            } else {
                Modifier.width(padding).fillMaxHeight(1.0f)
            },
            leadingIcon = icon,
            enabled = enabled,
            onClick = onClick,
            horizontalPadding = enabledState,
        )
    }
}
