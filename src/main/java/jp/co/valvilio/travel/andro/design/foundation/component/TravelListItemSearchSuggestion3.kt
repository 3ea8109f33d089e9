/*
 * Holds the trailing icon of a search-suggestion row, with its click handler, size and tint, so
 * that calling the holder inside a composition draws that icon as a clickable TravelIcon.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource

// Values captured by the trailing content of TravelListItemSearchSuggestion.
internal class TravelListItemSearchSuggestion3(
    val trailingIcon: IconResource?,
    val onTrailingIconClick: () -> Unit,
    val trailingIconSize: Dp,
    val iconColor: Color,
)

@Composable
internal operator fun TravelListItemSearchSuggestion3.invoke() {
        /**
         * When trailingIcon is null nothing is emitted, so onTrailingIconClick can never fire.
         */
        if (trailingIcon != null) {
            TravelIcon(
                icon = trailingIcon,
                modifier =
                    Modifier.clickable { onTrailingIconClick() },
                size = trailingIconSize,
                tint = iconColor,
            )
        }
    }
