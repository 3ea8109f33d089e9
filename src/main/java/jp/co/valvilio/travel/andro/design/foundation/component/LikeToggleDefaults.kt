/*
 * Supplies the default colors and icon for the like toggle. Both color builders read the current
 * TravelTheme palette, so they can only be called from composable code. They pass their arguments
 * positionally to LikeToggleColors, so the argument order must stay matched to its declaration
 * order. defaultIcon picks the filled or outlined like glyph from the selection state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Like
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Like as outlinedLike
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import androidx.compose.ui.graphics.vector.ImageVector

object LikeToggleDefaults {
    /**
     * In the light palette the unselected icon and its hover color are both onCanvasPrimary, so
     * hovering changes only the background, from canvasLow to canvasHigh. Callers can override any
     * single color by name.
     */
    @Composable
    fun colors(
        iconUnselectColor: Color = TravelTheme.colors.onCanvasPrimary,
        iconUnSelectHoverColor: Color = TravelTheme.colors.onCanvasPrimary,
        iconUnSelectDisableColor: Color = TravelTheme.colors.onDisabled,
        iconSelectedColor: Color = TravelTheme.colors.rakutenTravel,
        iconSelectedHoverColor: Color = TravelTheme.colors.rakutenTravel,
        iconSelectedDisableColor: Color = TravelTheme.colors.onDisabled,
        bgColor: Color = TravelTheme.colors.canvasLow,
        bgHoverColor: Color = TravelTheme.colors.canvasHigh,
        bgDisableColor: Color = TravelTheme.colors.disabled
    ): LikeToggleColors = LikeToggleColors(
        iconUnselectColor,
        iconUnSelectHoverColor,
        iconUnSelectDisableColor,
        iconSelectedColor,
        iconSelectedHoverColor,
        iconSelectedDisableColor,
        bgColor,
        bgHoverColor,
        bgDisableColor
    )


    /**
     * Differs from colors only in two defaults: the unselected icon uses onCanvasSecondary and the
     * background uses onMapDisabled. Hovering an unselected toggle therefore shifts the icon to
     * onCanvasPrimary and the background to canvasHigh.
     */
    @Composable
    fun darkColors(
        iconUnselectColor: Color = TravelTheme.colors.onCanvasSecondary,
        iconUnSelectHoverColor: Color = TravelTheme.colors.onCanvasPrimary,
        iconUnSelectDisableColor: Color = TravelTheme.colors.onDisabled,
        iconSelectedColor: Color = TravelTheme.colors.rakutenTravel,
        iconSelectedHoverColor: Color = TravelTheme.colors.rakutenTravel,
        iconSelectedDisableColor: Color = TravelTheme.colors.onDisabled,
        bgColor: Color = TravelTheme.colors.onMapDisabled,
        bgHoverColor: Color = TravelTheme.colors.canvasHigh,
        bgDisableColor: Color = TravelTheme.colors.disabled
    ): LikeToggleColors = LikeToggleColors(
        iconUnselectColor,
        iconUnSelectHoverColor,
        iconUnSelectDisableColor,
        iconSelectedColor,
        iconSelectedHoverColor,
        iconSelectedDisableColor,
        bgColor,
        bgHoverColor,
        bgDisableColor
    )

    @Composable
    fun defaultIcon(selected: Boolean): ImageVector = if (selected) {
        Icons.Filled.Like
    } else {
        // The outlined icon is imported under the alias outlinedLike so that it does not clash
        // with the filled Like import.
        Icons.Outlined.outlinedLike
    }
}
