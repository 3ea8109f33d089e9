/*
 * Renders one search-suggestion list item with a label, a description, a search-history icon
 * leading and a chevron-right icon trailing. It holds no state and passes no click handler.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SearchHistory

@Composable
internal fun ListItemLambda6() {
    TravelListItemSearchSuggestion(
        label = "ラベル",
        description = "ラベル 2",
        leadingIcon = IconResource.ImageVector(imageVector = Icons.Outlined.SearchHistory),
        trailingIcon = IconResource.ImageVector(imageVector = Icons.Outlined.ChevronRight)
    )
}
