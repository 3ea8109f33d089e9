/*
 * Holds the container and content colors of a list item for its enabled and disabled states.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.graphics.Color

data class TravelListItemColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)
