/*
 * Describes where a list item draws its dividers: above, below, both or neither. Each style
 * carries a horizontal inset that defaults to zero, and None fixes its inset at zero.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface TravelListItemDividerStyle {
    val horizontalPadding: Dp

    data class Top(override val horizontalPadding: Dp = 0.dp) : TravelListItemDividerStyle
    data class Bottom(override val horizontalPadding: Dp = 0.dp) : TravelListItemDividerStyle
    data class Both(override val horizontalPadding: Dp = 0.dp) : TravelListItemDividerStyle
    data object None : TravelListItemDividerStyle {
        override val horizontalPadding: Dp = 0.dp
    }
}
