/*
 * Groups nine like-toggle colors: icon colors for the unselected and selected states in normal,
 * hover and disabled variants, plus three background colors.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.ui.graphics.Color

data class LikeToggleColors(
    val iconUnselectColor: Color,
    val iconUnSelectHoverColor: Color,
    val iconUnSelectDisableColor: Color,
    val iconSelectedColor: Color,
    val iconSelectedHoverColor: Color,
    val iconSelectedDisableColor: Color,
    val bgColor: Color,
    val bgHoverColor: Color,
    val bgDisableColor: Color
)
