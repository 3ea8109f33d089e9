/*
 * Decorates a text field built on TextFieldState with the Material 3 outlined look. Compose calls
 * Decoration with the inner editing field, which is handed to
 * OutlinedTextFieldDefaults.DecorationBox together with the stored settings. An outlined container
 * is drawn around it, and an optional clear button is placed ahead of the caller's suffix. The
 * error look is recomputed from the current text on each recomposition, so the text and the border
 * pick up error colors from the text length alone, without the caller changing isError.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clear
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Every setting is an immutable constructor value, while the text itself is read from state each
 * time the decoration is drawn, so one instance follows the user's edits.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TravelTextFieldDecoration(
    private val state: TextFieldState,
    private val visualTransformation: VisualTransformation?,
    private val isError: Boolean,
    private val maxLength: Int,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val prefix: (@Composable () -> Unit)?,
    private val colors: TextFieldColors,
    private val readOnly: Boolean,
    private val showClearTextButton: Boolean,
    private val suffix: (@Composable () -> Unit)?,
    private val shape: Shape,
    private val focusedBorderThickness: Dp
) : TextFieldDecorator {

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // The box receives the text as a String, which it uses to decide whether the placeholder
        // shows and where the label sits. A null visualTransformation falls back to None. The
        // container below repeats the same error expression, so the border and the decoration
        // always agree.
        OutlinedTextFieldDefaults.DecorationBox(
            value = state.text.toString(),
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            interactionSource = interactionSource,
            // Exceeding the maximum length is shown as an error as well
            isError = isError || checkOverflow(
                currWordLength = wordLength(state.text),
                maxLength = maxLength
            ),
            label = label,
            placeholder = placeholder,
            prefix = prefix,
            suffix = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(
                        TravelTheme.spacing.small2
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The clear button appears only when the field is editable, holds text and the
                    // caller asked for it. For example, an empty field or a read-only one gets no
                    // button even with showClearTextButton set to true.
                    if (!readOnly && state.text.isNotEmpty() && showClearTextButton) {
                        ShowTrailingView(
                            TextFieldTrailingView.IconButton(
                                icon = IconResource.ImageVector(Icons.Outlined.Clear),
                                enabled = enabled,
                                onClick = remember(state) {
                                    {
                                        // The lambda is remembered with state as its key, so it is
                                        // kept across recompositions and rebuilt only when a
                                        // different state object is passed.
                                        state.clearText()
                                    }
                                },
                                interactionSource = interactionSource
                            )
                        )
                    }
                    // The caller's suffix is drawn after the clear button, separated from it by
                    // the theme's small2 spacing.
                    suffix?.invoke()
                }
            },
            colors = colors,
            contentPadding = TravelTextFieldDefaults.contentPadding,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError || checkOverflow(
                        currWordLength = wordLength(state.text),
                        maxLength = maxLength
                    ),
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = focusedBorderThickness
                )
            }
        )
    }
}
