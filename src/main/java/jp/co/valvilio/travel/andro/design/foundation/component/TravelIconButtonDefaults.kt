package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp


import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.ui.graphics.Shape

/**
 * Style values for TravelIconButton, chosen per IconButtonType and enabled state.
 */
object TravelIconButtonDefaults {

    /**
     * Represents the default size of an [TravelIconButton].
     */
    val IconButtonSize: Dp = 48.dp

    /**
     * Represents the default surface padding of an icon button.
     */
    val SurfaceDefaultPadding = 4.dp

    /**
     * Default padding values for the content of a icon button.
     */
    val buttonPadding: Dp
        @Composable get() = TravelTheme.spacing.small2

    /**
     * Represents the default icon size of an [TravelIconButton].
     */
    val iconSize: Dp
        @Composable get() = TravelTheme.iconSize.large1

    val iconBadgePadding: Dp
        @Composable get() = TravelTheme.spacing.small1

    /**
     * Represents the icon button's containers color for different states and styles.
     *
     * @param type The type of icon button (Filled, Outline, Ghost, GhostVariant).
     * @param enabled A boolean indicating whether the icon button is enabled.
     * @return A [Color] representing the container color for the icon button.
     */
    @Composable
    fun backgroundColor(type: IconButtonType, enabled: Boolean): Color =
        if (enabled) {
            // These when expressions list every type without else, so adding a type fails to
            // compile until each function handles it.
            when (type) {
                IconButtonType.Filled -> TravelTheme.colors.canvasLow
                IconButtonType.Ghost,
                IconButtonType.GhostVariant,
                IconButtonType.Outline -> Color.Transparent
            }
        } else {
            // Only Filled changes container colour when disabled. Ghost, GhostVariant and Outline
            // return Color.Transparent in both states.
            when (type) {
                IconButtonType.Filled -> TravelTheme.colors.disabled
                IconButtonType.Ghost,
                IconButtonType.GhostVariant,
                IconButtonType.Outline -> Color.Transparent
            }
        }

    /**
     * Represents the icon button's label content color for different [enabled] states and [type].
     *
     * @param type The type of icon button (Filled, Outline, Ghost, GhostVariant).
     * @param enabled A boolean indicating whether the icon button is enabled.
     * @return A [Color] representing the content color for the icon button.
     */
    @Composable
    fun contentColor(type: IconButtonType, enabled: Boolean): Color =
        if (enabled) {
            // Content colour varies by type only while enabled.
            when (type) {
                IconButtonType.Filled,
                IconButtonType.Ghost -> TravelTheme.colors.onCanvasPrimary

                IconButtonType.Outline -> TravelTheme.colors.primary

                IconButtonType.GhostVariant -> TravelTheme.colors.onCanvasVariant
            }
        } else {
            // Every type shares onDisabled when disabled.
            TravelTheme.colors.onDisabled
        }

    /**
     * Represents the outline color for an icon button based on its [enabled] state.
     *
     * @param enabled Whether the icon button is enabled or disabled.
     * @return The outline color as a [Color].
     */
    @Composable
    fun outlineColor(enabled: Boolean): Color =
        if (enabled) {
            TravelTheme.colors.primary
        } else {
            TravelTheme.colors.onDisabled
        }

    /**
     * Represents the icon button's border stroke for different styles.
     *
     * @param type The type of icon button (Filled, Ghost, Outline, GhostVariant).
     * @param enabled Whether the icon button is enabled or disabled.
     * @return The border stroke for the Outline style, or null for the other styles.
     */

    @Composable
    fun border(
        type: IconButtonType,
        enabled: Boolean
    ): BorderStroke? = when (type) {
        // Outline is the only type with a border: a 1dp stroke whose colour follows enabled.
        IconButtonType.Outline -> BorderStroke(
            IconBorderWidth,
            outlineColor(enabled = enabled)
        )

        IconButtonType.GhostVariant,
        IconButtonType.Filled,
        IconButtonType.Ghost -> null
    }

    @Composable
    fun shape(type: IconButtonType): Shape =
        when (type) {
            IconButtonType.Filled,
            IconButtonType.Ghost,
            IconButtonType.GhostVariant -> IconButtonDefaults.filledShape

            // Outline uses outlinedShape; every other type shares filledShape.
            IconButtonType.Outline -> IconButtonDefaults.outlinedShape
        }

    /**
     * Read only by border, for the Outline stroke.
     */
    private val IconBorderWidth = 1.dp
}
