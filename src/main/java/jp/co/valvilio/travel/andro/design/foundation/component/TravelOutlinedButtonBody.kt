/*
 * Holds every setting of an outlined button and, when invoked, draws a Material3 OutlinedButton
 * whose colors follow its press state. The same interactionSource is both read for presses and
 * handed to the button, which is what lets pressedColors take effect. The inner row is delegated
 * to TravelOutlinedButtonContent with the same size and icons.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

internal class TravelOutlinedButtonBody(
    private val interactionSource: MutableInteractionSource,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val size: ButtonSize,
    private val enabled: Boolean,
    private val shape: Shape,
    private val pressedColors: ButtonColors,
    private val colors: ButtonColors,
    private val elevation: ButtonElevation,
    private val border: BorderStroke,
    private val contentPadding: PaddingValues,
    private val text: @Composable () -> Unit,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Read as State, so each press or release recomposes this body and swaps the colors below.
        val isPressed = interactionSource.collectIsPressedAsState()

        // interactionSource must also be passed to the button below; without it, presses would be
        // reported to a different source and isPressed would stay false.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.buttonSize(size),
            enabled = enabled,
            shape = shape,
            // 押下中は押下用の配色に切り替える
            colors = if (isPressed.value) pressedColors else colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
            content = {
                TravelOutlinedButtonContent(
                    text,
                    leadingIcon,
                    trailingIcon,
                    size
                )(this)
            }
        )
    }
}
