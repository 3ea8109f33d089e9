package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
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
 * This object is used to provide default values for [TravelChip].
 */
object TravelChipDefaults {
    /**
     * This variable is used to define the corner shape of the [TravelChip].
     */
    val shape: Shape
        /**
         * Read from the current TravelTheme on every access, so it must be read inside
         * composition.
         */
        @Composable
        @JvmName("getShape")
        get() = TravelTheme.radius.full

    /**
     * A plain Float holding a dp value. borderStroke converts it with .dp, so 1f becomes 1.dp.
     */
    private val BorderWidth = 1.toFloat()
    private val ChipMinWidth = 68.dp
    private val ChipMinHeight = 40.dp

    internal val chipMinWidth: Dp
        get () = ChipMinWidth
    internal val chipMinHeight: Dp
        get () = ChipMinHeight
    val chipSpacing: Dp
        @Composable
        @JvmName("getChipSpacing")
        get () = TravelTheme.spacing.small2
    val chipHorizontalSpacing: Dp
        @Composable
        @JvmName("getChipHorizontalSpacing")
        get () = TravelTheme.spacing.medium2
    val chipVerticalSpacing: Dp
        @Composable
        @JvmName("getChipVerticalSpacing")
        get () = TravelTheme.spacing.small3
    val iconSize: Dp
        @Composable
        @JvmName("getIconSize")
        get () = TravelTheme.iconSize.medium1
    val textStyle: TextStyle
        @Composable
        @JvmName("getTextStyle")
        get () = TravelTheme.typography.bodyMedium
    /**
     * start and end use the horizontal spacing, while top and bottom use the vertical spacing. A
     * new PaddingValues is built on each read.
     */
    val chipPadding: PaddingValues
        @Composable
        @JvmName("getChipPadding")
        get () = PaddingValues(
            start = chipHorizontalSpacing,
            top = chipVerticalSpacing,
            end = chipHorizontalSpacing,
            bottom = chipVerticalSpacing
        )

    /**
     * Holds the per-state border colors for a chip. The width is the same in every state; only the
     * color changes.
     */
    class TravelChipBorder internal constructor(
        private val borderColor: Color,
        private val pressedBorderColor: Color,
        private val selectedBorderColor: Color,
        private val disabledBorderColor: Color,
        private val borderWidth: Float,
    ) {
        /**
         * This function is used to retrieve the border color for [TravelChip].
         */
        @Composable
        internal fun borderStroke(
            enabled: Boolean,
            checked: Boolean,
            isPressed: State<Boolean>
        ): State<BorderStroke> {
            // Pressed is tested before checked, so pressing a selected chip shows the pressed
            // color. A disabled chip ignores both pressed and checked. Reading isPressed.value
            // here makes a press change trigger recomposition.
            val target = BorderStroke(
                width = borderWidth.dp,
                color = when {
                    enabled && isPressed.value -> pressedBorderColor
                    enabled && !isPressed.value && checked -> selectedBorderColor
                    enabled && !isPressed.value && !checked -> borderColor
                    else -> disabledBorderColor
                }
            )
            // The border is not animated. The returned State holds the stroke from the latest
            // composition.
            return rememberUpdatedState(target)
        }
    }

    /**
     * This function is used to create the border for [TravelChip].
     *
     * @param borderColor The border color of the chip.
     * @param pressedBorderColor The border color of the chip when pressed.
     * @param selectedBorderColor The border color of the chip when selected.
     * @param disabledBorderColor The border color of the chip when disabled.
     * @param borderWidth The width of the border.
     */
    @Composable
    fun chipBorder(
        borderColor: Color = TravelTheme.colors.outlineVariant,
        pressedBorderColor: Color = TravelTheme.colors.primaryVariant,
        selectedBorderColor: Color = TravelTheme.colors.primaryVariant,
        disabledBorderColor: Color = TravelTheme.colors.outlineDisabled,
        borderWidth: Float = BorderWidth
    ): TravelChipBorder {
        // With the defaults, pressed and selected borders share primaryVariant. A selected chip
        // therefore keeps the same border color while pressed.
        return TravelChipBorder(
            borderColor = borderColor,
            pressedBorderColor = pressedBorderColor,
            selectedBorderColor = selectedBorderColor,
            disabledBorderColor = disabledBorderColor,
            borderWidth = borderWidth
        )
    }

    /**
     * This class is used to provide colors to [TravelChip].
     */
    class TravelChipColors internal constructor(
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
        private val disabledIconColor: Color
    ) {
        /**
         * This variable is used to determine the color to use for the container at various states of [TravelChip].
         */
        @Composable
        internal fun backgroundColor(
            enabled: Boolean,
            checked: Boolean,
            isPressed: State<Boolean>
        ): State<Color> {
            // Same priority as the border: pressed, then selected, then default, with every
            // disabled state falling to disabledContainerColor.
            val target = when {
                enabled && isPressed.value -> pressedContainerColor
                enabled && !isPressed.value && checked -> selectedContainerColor
                enabled && !isPressed.value && !checked -> containerColor
                else -> disabledContainerColor
            }
            // Not animated; the new container color applies on the next composition.
            return rememberUpdatedState(target)
        }

        /**
         * This variable is used to determine the color to use for the label at various states of [TravelChip].
         */
        @Composable
        internal fun labelColor(
            enabled: Boolean,
            checked: Boolean,
            isPressed: State<Boolean>
        ): State<Color> {
            // Same priority as the container color. A disabled chip always uses
            // disabledLabelColor, whatever its pressed or checked state.
            val target = when {
                enabled && isPressed.value -> pressedLabelColor
                enabled && !isPressed.value && checked -> selectedLabelColor
                enabled && !isPressed.value && !checked -> labelColor
                else -> disabledLabelColor
            }
            return rememberUpdatedState(target)
        }

        /**
         * This variable is used to determine the color to use for the icon at various states of [TravelChip].
         */
        @Composable
        internal fun iconContentColor(
            enabled: Boolean,
            checked: Boolean,
            isPressed: State<Boolean>
        ): State<Color> {
            // Same priority as the label. With colorsIconUnspecified, every branch yields
            // Color.Unspecified.
            val target = when {
                enabled && isPressed.value -> pressedIconColor
                enabled && !isPressed.value && checked -> selectedIconColor
                enabled && !isPressed.value && !checked -> iconColor
                else -> disabledIconColor
            }
            return rememberUpdatedState(target)
        }
    }

    /**
     * This function is used to create the [TravelChipColors] for [TravelChip] when the icon is unspecified.
     *
     * @param containerColor The container color of the chip.
     * @param labelColor The label content color of the chip.
     * @param pressedContainerColor The container color of the chip when pressed.
     * @param pressedLabelColor The label content color of the chip when pressed.
     * @param selectedContainerColor The container color of the chip when selected.
     * @param selectedLabelColor The label content color of the chip when selected.
     * @param disabledContainerColor The container color of the chip when disabled.
     * @param disabledLabelColor The label content color of the chip when disabled.
     */
    @Composable
    fun colorsIconUnspecified(
        containerColor: Color = TravelTheme.colors.canvasLow,
        labelColor: Color = TravelTheme.colors.onCanvasPrimary,
        pressedContainerColor: Color = TravelTheme.colors.primaryContainerVariant,
        pressedLabelColor: Color = TravelTheme.colors.primaryVariant,
        selectedContainerColor: Color = TravelTheme.colors.primaryContainer,
        selectedLabelColor: Color = TravelTheme.colors.primaryVariant,
        disabledContainerColor: Color = TravelTheme.colors.disabled,
        disabledLabelColor: Color = TravelTheme.colors.onDisabled
    ): TravelChipColors {
        // All four icon colors are Color.Unspecified, so iconContentColor returns
        // Color.Unspecified in every state and no icon color can be passed in.
        return TravelChipColors(
            containerColor = containerColor,
            labelColor = labelColor,
            iconColor = Color.Unspecified,
            pressedContainerColor = pressedContainerColor,
            pressedLabelColor = pressedLabelColor,
            pressedIconColor = Color.Unspecified,
            selectedContainerColor = selectedContainerColor,
            selectedLabelColor = selectedLabelColor,
            selectedIconColor = Color.Unspecified,
            disabledContainerColor = disabledContainerColor,
            disabledLabelColor = disabledLabelColor,
            disabledIconColor = Color.Unspecified
        )
    }

    /**
     * This function is used to create the [TravelChipColors] for the [TravelChip].
     *
     * @param containerColor The container color of the chip.
     * @param labelColor The label content color of the chip.
     * @param pressedContainerColor The container color of the chip when pressed.
     * @param pressedLabelColor The label content color of the chip when pressed.
     * @param pressedIconColor The icon content color of the chip when pressed.
     * @param selectedContainerColor The container color of the chip when selected.
     * @param selectedLabelColor The label content color of the chip when selected.
     * @param disabledContainerColor The container color of the chip when disabled.
     * @param disabledLabelColor The label content color of the chip when disabled.
     */
    @Composable
    fun colors(
        containerColor: Color = TravelTheme.colors.canvasLow,
        labelColor: Color = TravelTheme.colors.onCanvasPrimary,
        pressedContainerColor: Color = TravelTheme.colors.primaryContainerVariant,
        pressedLabelColor: Color = TravelTheme.colors.primaryVariant,
        pressedIconColor: Color = TravelTheme.colors.primaryVariant,
        selectedContainerColor: Color = TravelTheme.colors.primaryContainer,
        selectedLabelColor: Color = TravelTheme.colors.primaryVariantHigh,
        disabledContainerColor: Color = TravelTheme.colors.disabled,
        disabledLabelColor: Color = TravelTheme.colors.onDisabled
    ): TravelChipColors {
        // The icon copies the label color in the default, selected and disabled states. Only the
        // pressed state has its own icon parameter, whose default matches pressedLabelColor.
        return TravelChipColors(
            containerColor = containerColor,
            labelColor = labelColor,
            iconColor = labelColor,
            pressedContainerColor = pressedContainerColor,
            pressedLabelColor = pressedLabelColor,
            pressedIconColor = pressedIconColor,
            selectedContainerColor = selectedContainerColor,
            selectedLabelColor = selectedLabelColor,
            selectedIconColor = selectedLabelColor,
            disabledContainerColor = disabledContainerColor,
            disabledLabelColor = disabledLabelColor,
            disabledIconColor = disabledLabelColor
        )
    }
}
