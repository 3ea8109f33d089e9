package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.material3.TextFieldDefaults
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * colors overrides only the four indicator colors and the unfocused placeholder color. The
 * focused, disabled and error placeholder colors keep TextFieldDefaults.colors defaults.
 */
@Stable
object TravelTextFieldDefaults {

    /**
     * Zero, so no top padding is added.
     */
    private val TopPadding = 0.dp
    private val FocusedBorderThickness = 1.dp
    /**
     * The medium field is 40dp high and the large one 48dp. These are fixed, not taken from the
     * theme.
     */
    private val FieldMediumHeight = 40.dp
    private val FieldLargeHeight = 48.dp

    /** Returns the [TextFieldColors] */

    @Composable
    fun colors(
        placeholderColor: Color = TravelTheme.colors.onCanvasPlaceHolder,
        focusedIndicatorColor: Color = TravelTheme.colors.primary,
        unfocusedIndicatorColor: Color = TravelTheme.colors.outlineVariant,
        disabledIndicatorColor: Color = TravelTheme.colors.outlineDisabled,
        errorIndicatorColor: Color = TravelTheme.colors.accentPrimary
    ) = TextFieldDefaults.colors(
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        unfocusedPlaceholderColor = placeholderColor
    )

    /** Gets the contentPadding of the [BasicTextField]. */
    val contentPadding: PaddingValues
        /**
         * All four sides use the same theme spacing, small3. A new PaddingValues is built on every
         * read.
         */
        @Composable get() = PaddingValues(
            top = TravelTheme.spacing.small3,
            bottom = TravelTheme.spacing.small3,
            start = TravelTheme.spacing.small3,
            end = TravelTheme.spacing.small3
        )

    /** Gets the topPadding of the [BasicTextField] text field. */
    internal val topPadding: Dp
        get() = TopPadding

    /** Gets the padding between the icon and the text. */
    val iconTextPadding: Dp
        /**
         * Read from the theme at each call, like the other composable getters here.
         */
        @Composable get() = TravelTheme.spacing.small1

    /** Gets the shape of [TextField] has padding in round corners */
    val shape: Shape @Composable get() = TravelTheme.radius.medium

    /** Gets the [TextStyle] of text with medium style which is bodyMedium*/
    val textStyle: TextStyle @Composable get() = TravelTheme.typography.bodyMedium

    /** Get the border with of the [TextField] when focussed */
    internal val focusedBorderThickness: Dp
        get() = FocusedBorderThickness

    /** Get the iconSize of the [TextField]*/
    val iconSize: Dp @Composable get() = TravelTheme.iconSize.medium2

    /** Get the medium Height of the [TextField]*/
    val fieldMediumHeight: Dp
        get() = FieldMediumHeight

    /** Get the large Height of the [TextField]*/
    val fieldLargeHeight: Dp
        get() = FieldLargeHeight

    /** Get the KeyBoard Actions of the [TextField]*/
    fun keyboardActions(current: FocusManager) = KeyboardActions(onDone = { current.clearFocus() })

    /** Get the Text Color of [TextField] dynamically*/
    @Composable
    fun textColor(enabled: Boolean): Color = if (enabled) TravelTheme.colors.let {
        // Enabled text uses onCanvasPrimary and disabled text uses onDisabled. iconColor applies
        // the same mapping, so change both together.
        it.onCanvasPrimary
    } else TravelTheme.colors.let { it.onDisabled }

    /** Get the Text Color of [TravelCounterTextField] dynamically*/
    @Composable
    fun counterColor(isError: Boolean): Color =
        if (isError) TravelTheme.colors.let { it.accentPrimary } else TravelTheme.colors.let { it.onCanvasPrimary }


    /** Get the Icon Color of [TravelTextField] dynamically*/
    @Composable
    fun iconColor(enabled: Boolean): Color = if (enabled) TravelTheme.colors.let {
        // Same enabled/disabled mapping as textColor, so icon and text always share a color.
        it.onCanvasPrimary
    } else TravelTheme.colors.let { it.onDisabled }

}
