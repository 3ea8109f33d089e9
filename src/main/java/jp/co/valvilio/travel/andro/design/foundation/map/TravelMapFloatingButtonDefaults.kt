/*
 * Supplies the sizes, padding, shape, text style and colors for a map floating button, most of
 * them read from TravelTheme. Size and padding depend on MapFloatingButtonType, and Small is the
 * default for each. colors() fills a TravelMapFloatingButtonColors with color groups for the
 * resting, pressed, selected and disabled states. Its backgroundColor and contentColor pick one
 * color from enabled, pressed and selected, and return it as State. Every @Composable getter here
 * reads the theme, so it can only be called during composition.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Defines the default values for [TravelMapFloatingButton].
 */
object TravelMapFloatingButtonDefaults {
    /**
     * This value is also the Small minimum height, so changing it changes minHeight(Small).
     */
    internal val MinHeight = 40.dp

    /**
     * Represent the recommended minimum width for a button.
     */
    fun minWidth(type: MapFloatingButtonType = MapFloatingButtonType.Small): Dp =
        when (type) {
            // With the default argument, minWidth() gives 88.dp. Only Big gets the wider 108.dp.
            MapFloatingButtonType.Small -> 88.dp
            MapFloatingButtonType.Big -> 108.dp
        }

    /**
     * Represent the recommended minimum height for a button.
     */
    fun minHeight(type: MapFloatingButtonType = MapFloatingButtonType.Small): Dp =
        when (type) {
            MapFloatingButtonType.Small -> MinHeight
            MapFloatingButtonType.Big -> 48.dp
        }

    /**
     * Size of the icon.
     */
    val iconSize
        /**
         * The getter runs again on each access, so it follows the current TravelTheme rather than
         * keeping a cached value.
         */
        @Composable
        get() = TravelTheme.iconSize.medium1

    /**
     * Spacing used in button.
     */
    @Composable
    fun FloatingPadding(type: MapFloatingButtonType = MapFloatingButtonType.Small) =
        when (type) {
            // Both types use medium2 for horizontal padding. Only the vertical padding differs,
            // which matches Small's 40dp and Big's 48dp minimum heights.
            MapFloatingButtonType.Small -> PaddingValues(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.small3,
            )
            MapFloatingButtonType.Big -> PaddingValues(
                horizontal = TravelTheme.spacing.medium2,
                vertical = TravelTheme.spacing.medium1,
            )
        }

    /**
     * Shape for button.
     */
    val shape: Shape
        @Composable
        get() = TravelTheme.radius.full

    /**
     * Typography of button's text.
     */
    val textStyle : TextStyle
        @Composable
        get() = TravelTheme.typography.bodyMedium

    /**
     * Background and content color of the button.
     */
    @Composable
    fun colors(
        containerLaunchButtonColor: Color = TravelTheme.colors.tertiary.copy(
            alpha = TravelTheme.alpha.highOverlay,
        ),
        launchButtonLabelColor: Color = TravelTheme.colors.onTertiary,

        onTappedContainerLaunchButtonColor: Color = TravelTheme.colors.tertiary,
        onTappedLaunchButtonLabelColor: Color = TravelTheme.colors.onTertiary,

        onTappedContainerActiveLaunchButtonColor: Color = TravelTheme.colors.tertiary,
        onTappedActiveLaunchButtonLabelColor: Color = TravelTheme.colors.onTertiary,

        disableContainerLaunchButtonColor: Color = TravelTheme.colors.onMapDisabled,
        disableLaunchButtonLabelColor: Color = TravelTheme.colors.onDisabled,
    ): TravelMapFloatingButtonColors {
        // Each label color is also used as the icon color for the same state, so callers can't set
        // them apart here. By default only the resting container is see-through (tertiary at
        // highOverlay alpha), while the pressed and selected containers are opaque tertiary.
        return TravelMapFloatingButtonColors(
            containerColor = containerLaunchButtonColor,
            labelColor = launchButtonLabelColor,
            iconColor = launchButtonLabelColor,

            pressedContainerColor = onTappedContainerLaunchButtonColor,
            pressedLabelColor = onTappedLaunchButtonLabelColor,
            pressedIconColor = onTappedLaunchButtonLabelColor,

            selectedContainerColor = onTappedContainerActiveLaunchButtonColor,
            selectedLabelColor = onTappedActiveLaunchButtonLabelColor,
            selectedIconColor = onTappedActiveLaunchButtonLabelColor,

            disabledContainerColor = disableContainerLaunchButtonColor,
            disabledLabelColor = disableLaunchButtonLabelColor,
            disabledIconColor = disableLaunchButtonLabelColor,
        )
    }

    class TravelMapFloatingButtonColors(
        private val containerColor: Color,
        private val labelColor: Color,
        private val iconColor: Color,

        private val pressedContainerColor: Color,
        private val pressedLabelColor: Color,
        private val pressedIconColor: Color,

        private val selectedContainerColor: Color,
        private val selectedLabelColor: Color,
        private val selectedIconColor: Color,

        private val disabledContainerColor: Color,
        private val disabledLabelColor: Color,
        private val disabledIconColor: Color,
    ) {
        @Composable
        fun backgroundColor(
            enabled: Boolean,
            isSelected: Boolean,
            isPressed: State<Boolean>
        ): State<Color> {
            // Disabled wins over everything, and pressed wins over selected. For example,
            // enabled=true, pressed=true, selected=true gives pressedContainerColor, and
            // enabled=false, pressed=true gives disabledContainerColor.
            val targetValue = when {
                enabled && isPressed.value -> pressedContainerColor
                enabled && !isPressed.value && isSelected -> selectedContainerColor
                enabled && !isPressed.value && !isSelected -> containerColor
                else -> disabledContainerColor
            }

            // rememberUpdatedState keeps one State and sets it to the newly chosen color on each
            // recomposition. The color switches at once, with no animation.
            return rememberUpdatedState(targetValue)
        }

        @Composable
        fun contentColor(
            enabled: Boolean,
            isSelected: Boolean,
            isPressed: State<Boolean>
        ): State<Color> {
            // This uses the same priority order as backgroundColor, so the label always matches
            // its container's state.
            val targetValue = when {
                enabled && isPressed.value -> pressedLabelColor
                enabled && !isPressed.value && isSelected -> selectedLabelColor
                enabled && !isPressed.value && !isSelected -> labelColor
                else -> disabledLabelColor
            }

            return rememberUpdatedState(targetValue)
        }
    }
}
