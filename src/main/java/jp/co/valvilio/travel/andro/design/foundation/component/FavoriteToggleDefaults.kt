/*
 * Color set and defaults of the favourite toggle. FavoriteToggleDefaults.colors fills a
 * FavoriteToggleColors from TravelTheme, and each slot can be overridden by name. defaultIcon
 * picks the heart for the selection state.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Favorite
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Favorite
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Icon and background colors of TravelFavoriteToggle per state. Not in the tree; written from its
 * caller (TravelFavoriteToggle), with the members it reads.
 */
@Immutable
data class FavoriteToggleColors(
    val iconSelectedColor: Color,
    val iconUnselectColor: Color,
    val iconSelectedDisableColor: Color,
    val iconUnSelectDisableColor: Color,
    val iconSelectedHoverColor: Color,
    val bgColor: Color,
    val bgDisableColor: Color,
    val bgHoverColor: Color,
)

/**
 * Stateless holder of the defaults; nothing is cached between calls.
 */
object FavoriteToggleDefaults {
    /**
     * Reads TravelTheme at composition, so the defaults follow the active theme. Both disabled
     * icon colors default to onDisabled, so a disabled toggle doesn't show its selection through
     * icon color. The arguments go to the constructor by position, so this parameter order must
     * match the data class's field order, or colors silently swap.
     */
    @Composable
    fun colors(
        iconSelectedColor: Color = TravelTheme.colors.accentPrimary,
        iconUnselectColor: Color = TravelTheme.colors.onCanvasPrimary,
        iconSelectedDisableColor: Color = TravelTheme.colors.onDisabled,
        iconUnSelectDisableColor: Color = TravelTheme.colors.onDisabled,
        iconSelectedHoverColor: Color = TravelTheme.colors.accentPrimaryHigh,
        bgColor: Color = TravelTheme.colors.canvas,
        bgDisableColor: Color = TravelTheme.colors.disabled,
        bgHoverColor: Color = TravelTheme.colors.canvasHigh,
    ): FavoriteToggleColors = FavoriteToggleColors(
        iconSelectedColor, iconUnselectColor, iconSelectedDisableColor, iconUnSelectDisableColor,
        iconSelectedHoverColor, bgColor, bgDisableColor, bgHoverColor,
    )

    /** The filled heart when selected, the outlined one otherwise. */
    fun defaultIcon(selected: Boolean): ImageVector =
        if (selected) Icons.Filled.Favorite else Icons.Outlined.Favorite
}
