/*
 * Holds the eight colors an extended floating action button draws with: label, content, container
 * and border, each with a disabled variant.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class TravelExtendedFABColors(
    val labelColor: Color,
    val contentColor: Color,
    val containerColor: Color,
    val borderColor: Color,
    val disabledLabelColor: Color,
    val disabledContentColor: Color,
    val disabledContainerColor: Color,
    val disabledBorderColor: Color
)
