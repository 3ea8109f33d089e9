/*
 * Describes how a text field's height is set: either stretched within minimum width, height and
 * heightIn bounds taken from defaults, or pinned to a single height of 48.dp unless another is
 * given.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Adjustable: 高さが伸縮する
// Fixed: 高さが固定
sealed class TravelTextFieldHeightSetting {
    data class Adjustable(
        val minWidth: Dp = TextFieldDefaults.MinWidth,
        val minHeight: Dp = TextFieldDefaults.MinHeight,
        val minHeightIn: Dp = TravelTextFieldDefaults.fieldMediumHeight,
    ) : TravelTextFieldHeightSetting()

    data class Fixed(val height: Dp = 48.dp) : TravelTextFieldHeightSetting()
}
