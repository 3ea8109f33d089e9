package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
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
 * Contains default values for [TravelInputButton] and related composables.
 */
object TravelInputButtonDefaults {
    /**
     * Holds the color configurations for the various states of a [TravelInputButton]
     * or similar components.
     *
     * @param containerColor The default background color.
     * @param contentColor The default color for icons and text.
     * @param pressedContainerColor The background color when the component is pressed.
     * @param pressedContentColor The content color when the component is pressed.
     * @param selectedContainerColor The background color when the component is selected.
     * @param selectedContentColor The content color when the component is selected.
     * @param disabledContainerColor The background color when disabled.
     * @param disabledContentColor The content color when disabled.
     */
    class TravelInputButtonColors(
        private val containerColor: Color,
        private val contentColor: Color,
        private val pressedContainerColor: Color,
        private val pressedContentColor: Color,
        private val selectedContainerColor: Color,
        private val selectedContentColor: Color,
        private val disabledContainerColor: Color,
        private val disabledContentColor: Color,
    ) {
        /**
         * Resolves the background color of the component based on the current state.
         *
         * @param enabled Indicates if the component is enabled.
         * @param selected Indicates if the component is selected.
         * @param isPressed Indicates whether the component is pressed.
         * @return A [State] object of [Color] that updates when the state changes.
         */
        @Composable
        internal fun backgroundColor(
            enabled: Boolean,
            selected: Boolean,
            isPressed: State<Boolean>,
        ): State<Color> {
            // Branch order sets precedence: disabled beats everything, then pressed, then
            // selected. An enabled button that is both pressed and selected shows
            // pressedContainerColor.
            val color =
                when {
                    // Reading isPressed.value here makes this composable recompose whenever the
                    // press state changes.
                    enabled && isPressed.value -> pressedContainerColor
                    // With the colors() defaults, selectedContainerColor and containerColor are
                    // both canvasLow, so selection alone does not change the background.
                    enabled && !isPressed.value && selected -> selectedContainerColor
                    // Enabled, not pressed and not selected is the only path to the plain
                    // containerColor.
                    enabled && !isPressed.value && !selected -> containerColor
                    else -> disabledContainerColor
                }
            // rememberUpdatedState keeps one State instance across recompositions and swaps only
            // its value, so a caller holding it always reads the latest color.
            return rememberUpdatedState(color)
        }

        /**
         * Resolves the content color of the component based on the current state.
         *
         * @param enabled Indicates if the component is enabled.
         * @param selected Indicates if the component is selected.
         * @param isPressed Indicates whether the component is pressed.
         * @return A [State] object of [Color] that updates when the state changes.
         */
        @Composable
        internal fun contentColor(
            enabled: Boolean,
            selected: Boolean,
            isPressed: State<Boolean>,
        ): State<Color> {
            // Same precedence as backgroundColor, so the content and background colors always
            // resolve from the same state.
            val color =
                when {
                    // With the colors() defaults, pressedContentColor and selectedContentColor
                    // equal contentColor, so by default only the background and border change on
                    // press.
                    enabled && isPressed.value -> pressedContentColor
                    enabled && !isPressed.value && selected -> selectedContentColor
                    enabled && !isPressed.value && !selected -> contentColor
                    else -> disabledContentColor
                }
            return rememberUpdatedState(color)
        }
    }

    /**
     * Holds the border configurations for the various states of a [TravelInputButton].
     *
     * @param borderColor The color of the border in the default state.
     * @param pressedBorderColor The color of the border when pressed.
     * @param selectedBorderColor The color of the border when selected.
     * @param disabledBorderColor The color of the border when disabled.
     * @param borderWidth The width of the border.
     */
    class TravelInputButtonBorder(
        private val borderColor: Color,
        private val pressedBorderColor: Color,
        private val selectedBorderColor: Color,
        private val disabledBorderColor: Color,
        private val borderWidth: Dp,
    ) {
        /**
         * Resolves the [BorderStroke] of the component based on the current state.
         *
         * @param enabled Indicates if the component is enabled.
         * @param selected Indicates if the component is selected.
         * @param isPressed Indicates whether the component is pressed.
         * @return A [State] object of [BorderStroke] that updates when the state changes.
         */
        @Composable
        internal fun borderStroke(
            enabled: Boolean,
            selected: Boolean,
            isPressed: State<Boolean>,
        ): State<BorderStroke> {
            // Same precedence as the color resolvers. Only the color varies with state; the width
            // stays borderWidth.
            val color =
                when {
                    // border() defaults selectedBorderColor to pressedBorderColor, so pressed and
                    // selected borders look alike unless overridden.
                    enabled && isPressed.value -> pressedBorderColor
                    enabled && !isPressed.value && selected -> selectedBorderColor
                    enabled && !isPressed.value && !selected -> borderColor
                    else -> disabledBorderColor
                }
            // A new BorderStroke is built on every composition, and the returned State always
            // carries the latest one.
            return rememberUpdatedState(BorderStroke(borderWidth, color))
        }
    }

    /**
     * The border width used for the stroke around the button.
     */
    private val BorderWidth = 1.dp

    /**
     * The default padding of the button.
     */
    val defaultPadding: Dp
        @Composable
        get() = TravelTheme.spacing.small3

    /**
     * The default padding value for the internal content and spacing within the button.
     */
    val internalPadding: Dp
        @Composable
        get() = TravelTheme.spacing.small2

    /**
     * The padding used around the icon badge.
     */
    val iconBadgePadding: Dp
        @Composable
        get() = TravelTheme.spacing.small1

    /**
     * The standard icon size for the [TravelInputButton].
     */
    val iconSize: Dp
        /**
         * The icon size follows the theme, unlike the fixed 48.dp size.
         */
        @Composable
        get() = TravelTheme.iconSize.large1

    /**
     * The default size of the button.
     */
    private val Size = 48.dp

    /**
     * The default size of the button.
     */
    val size: Dp
        get() = Size

    /**
     * The standard text style for the [TravelInputButton]'s label.
     */
    val textStyle: TextStyle
        @Composable
        get() = TravelTheme.typography.bodyMedium

    /**
     * The specific height for input-related buttons.
     */
    internal val minHeight = 40.dp

    /**
     * The corner radius for the button container.
     */
    val shape: Shape
        /**
         * The shape comes from the theme radius, so it changes with TravelTheme.
         */
        @Composable
        get() = TravelTheme.radius.medium

    /**
     * Resolves the appropriate border style for [TravelInputButton] based on the button's state.
     *
     * @param borderColor Border color for the button in its default state.
     * @param pressedBorderColor Border color for the button in its pressed state.
     * @param selectedBorderColor Border color for the button in its selected state.
     * @param disabledBorderColor Border color for the button in its disabled state.
     * @param borderWidth Width of the border.
     * @return An instance of [TravelInputButtonBorder] with the appropriate border colors.
     */
    @Composable
    fun border(
        borderColor: Color = TravelTheme.colors.outlineVariant,
        pressedBorderColor: Color = TravelTheme.colors.primary,
        selectedBorderColor: Color = pressedBorderColor,
        disabledBorderColor: Color = TravelTheme.colors.outlineDisabled,
        borderWidth: Dp = BorderWidth,
    ): TravelInputButtonBorder =
        TravelInputButtonBorder(
            borderColor = borderColor,
            pressedBorderColor = pressedBorderColor,
            selectedBorderColor = selectedBorderColor,
            disabledBorderColor = disabledBorderColor,
            borderWidth = borderWidth,
        )

    /**
     * Resolves the appropriate color scheme for [TravelInputButton] based on the button's state.
     *
     * @param containerColor Background color for the button in its default state.
     * @param contentColor Color for the icon and text when the button is in default state.
     * @param pressedContainerColor Background color for the button in its pressed state.
     * @param pressedContentColor Color for the icon and text when the button is pressed.
     * @param selectedContainerColor Background color for the button in its selected state.
     * @param selectedContentColor Color for the icon and text when the button is selected.
     * @param disabledContainerColor Background color for the button in its disabled state.
     * @param disabledContentColor Color for the icon and text when the button is disabled.
     * @return An instance of [TravelInputButtonColors] with the appropriate color scheme.
     */
    @Composable
    fun colors(
        containerColor: Color = TravelTheme.colors.canvasLow,
        contentColor: Color = TravelTheme.colors.onCanvasPrimary,
        pressedContainerColor: Color = TravelTheme.colors.primaryContainer,
        pressedContentColor: Color = contentColor,
        selectedContainerColor: Color = TravelTheme.colors.canvasLow,
        selectedContentColor: Color = contentColor,
        disabledContainerColor: Color = TravelTheme.colors.disabled,
        disabledContentColor: Color = TravelTheme.colors.onDisabled,
    ): TravelInputButtonColors =
        TravelInputButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            pressedContainerColor = pressedContainerColor,
            pressedContentColor = pressedContentColor,
            selectedContainerColor = selectedContainerColor,
            selectedContentColor = selectedContentColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
}
