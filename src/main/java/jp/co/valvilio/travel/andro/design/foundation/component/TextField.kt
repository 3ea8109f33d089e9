/*
 * Text fields of the design system. The TextFieldState overload works out the error state, the
 * footer texts and the height modifier first. It then draws a BasicTextField decorated by
 * TravelTextFieldDecoration and, below it, a footer row with an error or helper label and a
 * counter. The String overload draws a plain single-line outlined field with no footer. wordLength
 * and checkOverflow give the count and the limit test that the field and its counter share, and
 * ShowTrailingView draws one trailing view variant with the matching component.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The design system's outlined text field over a [TextFieldState]. The text turns to the error look
 * when showErrorIcon is set, when isError is set and errorText is given, or when the text is
 * longer than the limit (maxLength, maxCount or maxCharCount, whichever is given first). Below the
 * field it shows the error text, else the supporting or helper text, and the counter when asked
 * for.
 */
@Composable
fun TravelTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String? = null,
    placeholder: String? = null,
    prefix: String? = null,
    isOptional: Boolean = false,
    shouldShowRequired: Boolean = false,
    leadingView: IconResource? = null,
    leadingIcon: IconResource? = leadingView,
    trailingView: (@Composable () -> Unit)? = null,
    placeholderLabel: (@Composable () -> Unit)? = null,
    counterLabel: (@Composable () -> Unit)? = null,
    inlineContent: (@Composable () -> Unit)? = null,
    supportingText: String? = null,
    supportingLabel: String? = supportingText,
    infoSupportingIcon: IconResource? = null,
    helperText: String? = null,
    errorText: String? = null,
    errorSupportingLabel: String? = errorText,
    errorSupportingIcon: IconResource? = null,
    isError: Boolean = false,
    showErrorIcon: Boolean = false,
    maxLength: Int? = null,
    maxCount: Int? = maxLength,
    maxCharCount: Int? = maxCount,
    enableLengthCheck: Boolean = false,
    showCounter: Boolean = enableLengthCheck,
    showClearTextButton: Boolean = false,
    showClearButton: Boolean = showClearTextButton,
    clearIconVisible: Boolean = showClearButton,
    singleLine: Boolean = false,
    isMultiline: Boolean = !singleLine,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    height: Dp? = null,
    fieldHeight: Dp? = height,
    minHeight: Dp? = null,
    heightSetting: TravelTextFieldHeightSetting? = null,
    expandToHeight: Boolean = false,
    borderWidth: Dp = TravelTextFieldDefaults.focusedBorderThickness,
    includeFooterSpacing: Boolean = true,
) {
    // The field and its decoration share one source, so focus and press drive the border look.
    // remember keeps the source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // With no limit given, the limit becomes Int.MAX_VALUE. Overflow can then never be true, and
    // the built-in counter stays hidden.
    val limit = maxCharCount ?: Int.MAX_VALUE
    // Recomputed on every recomposition from the current text. With a limit of 10, a text of 11
    // code points gives true.
    val overflow = checkOverflow(currWordLength = wordLength(state.text), maxLength = limit)
    // && binds tighter than ||, so this reads showErrorIcon || (isError && label present). isError
    // without an error label or errorText gives no error look, and overflow plays no part here.
    val fieldError = showErrorIcon || isError && errorSupportingLabel != null
    // The error label shows when the field is in error or the text overflows. Failing that,
    // showErrorIcon shows the supporting label in error style. Example: errorText "Too long",
    // maxLength 5 and 6 characters give the footer "Too long" even with isError false. Overflow
    // with no errorText and no showErrorIcon gives no error footer.
    val errorFooter = errorSupportingLabel?.takeIf { fieldError || overflow } ?: supportingLabel?.takeIf { showErrorIcon }
    // The helper line appears only when there is no error footer, and supportingLabel wins over
    // helperText.
    val helperFooter = if (errorFooter == null) supportingLabel ?: helperText else null
    val colors = TravelTextFieldDefaults.colors()
    // The first match wins, and a heightSetting beats fieldHeight and minHeight. fieldHeight with
    // expandToHeight is only a minimum, so the field can grow with its text; without
    // expandToHeight the height is fixed. minHeight applies only when nothing else is set.
    val heightModifier = when {
        heightSetting is TravelTextFieldHeightSetting.Fixed -> Modifier.height(heightSetting.height)
        heightSetting is TravelTextFieldHeightSetting.Adjustable -> Modifier.heightIn(min = heightSetting.minHeightIn)
        fieldHeight != null && expandToHeight -> Modifier.heightIn(min = fieldHeight)
        fieldHeight != null -> Modifier.height(fieldHeight)
        minHeight != null -> Modifier.heightIn(min = minHeight)
        else -> Modifier
    }
    // modifier goes on the whole column, footer included, not on the field alone.
    Column(modifier = modifier) {
        // Edits go straight into state, so no value callback is needed. isMultiline defaults to
        // !singleLine, so passing isMultiline explicitly overrides singleLine.
        BasicTextField(
            state = state,
            modifier = Modifier.fillMaxWidth().then(heightModifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = TravelTextFieldDefaults.textStyle.copy(color = TravelTextFieldDefaults.textColor(enabled)),
            lineLimits = if (isMultiline) TextFieldLineLimits.MultiLine(minLines, maxLines) else TextFieldLineLimits.SingleLine,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(TravelTheme.colors.primary),
            decorator = TravelTextFieldDecoration(
                state = state,
                visualTransformation = null,
                isError = fieldError,
                maxLength = limit,
                enabled = enabled,
                singleLine = !isMultiline,
                interactionSource = interactionSource,
                label = label?.let {
                    { TravelText(text = it, required = shouldShowRequired && !isOptional, requiredColor = TravelTheme.colors.accentPrimary) }
                },
                placeholder = placeholderLabel ?: placeholder?.let {
                    { TravelText(text = it, color = TravelTheme.colors.onCanvasPlaceHolder, style = TravelTextFieldDefaults.textStyle) }
                },
                prefix = if (leadingIcon == null && prefix == null && inlineContent == null) null else {
                    {
                        // Built only when an icon, a prefix or inline content is set; otherwise
                        // the decoration gets no prefix slot. The three line up in this order,
                        // spaced by iconTextPadding.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(TravelTextFieldDefaults.iconTextPadding),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // leadingIcon defaults to leadingView, so either name works. Its tint
                            // follows enabled.
                            leadingIcon?.let { TravelIcon(icon = it, size = TravelTextFieldDefaults.iconSize, tint = TravelTextFieldDefaults.iconColor(enabled)) }
                            prefix?.let { TravelText(text = it, style = TravelTextFieldDefaults.textStyle) }
                            inlineContent?.invoke()
                        }
                    }
                },
                colors = colors,
                readOnly = readOnly,
                showClearTextButton = clearIconVisible,
                suffix = trailingView,
                shape = TravelTextFieldDefaults.shape,
                focusedBorderThickness = borderWidth,
            ),
        )
        // The footer row appears when there is a label to show, a counter is asked for, or a
        // custom counter is given.
        if (errorFooter != null || helperFooter != null || showCounter || counterLabel != null) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.small2),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) lets the label take the spare width and pushes the counter to the
                // end. The column stays in place even when empty, so the counter keeps its
                // position.
                Column(modifier = Modifier.weight(1f)) {
                    if (errorFooter != null) {
                        TravelErrorLabel(label = errorFooter, icon = errorSupportingIcon)
                    } else if (helperFooter != null) {
                        TravelHelperLabel(label = helperFooter, icon = infoSupportingIcon)
                    }
                }
                // A custom counterLabel replaces the built-in counter and shows even when
                // showCounter is false.
                if (counterLabel != null) {
                    counterLabel()
                } else if (showCounter && limit != Int.MAX_VALUE) {
                    // Shows the code-point count over the limit, such as "12/10", colored by
                    // counterColor according to overflow. showCounter defaults to
                    // enableLengthCheck.
                    TravelText(
                        text = "${wordLength(state.text)}/$limit",
                        color = TravelTextFieldDefaults.counterColor(overflow),
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
        } else if (includeFooterSpacing) {
            // Without a footer, a gap equal to the footer's top padding stays under the field
            // unless includeFooterSpacing is false.
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
        }
    }
}

/**
 * The same field over a plain String value, for callers that keep the text themselves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The String overload is always single line and never in error, with no label, counter or
    // footer. The caller owns the text and must pass each onValueChange result back as value, or
    // the field won't change.
    val interactionSource = remember { MutableInteractionSource() }
    // The outlined decoration box and its container share this interaction source, so the border
    // reacts to focus.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = TravelTextFieldDefaults.textStyle.copy(color = TravelTextFieldDefaults.textColor(enabled)),
        keyboardActions = keyboardActions,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(TravelTheme.colors.primary),
    ) { innerTextField ->
        OutlinedTextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = placeholder?.let { { TravelText(text = it, color = TravelTheme.colors.onCanvasPlaceHolder) } },
            colors = TravelTextFieldDefaults.colors(),
            contentPadding = TravelTextFieldDefaults.contentPadding,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = false,
                    interactionSource = interactionSource,
                    colors = TravelTextFieldDefaults.colors(),
                    shape = TravelTextFieldDefaults.shape,
                    focusedBorderThickness = TravelTextFieldDefaults.focusedBorderThickness,
                )
            },
        )
    }
}

/** Characters in the text, counted by code point so a surrogate pair counts once. */
internal fun wordLength(text: CharSequence): Int = Character.codePointCount(text, 0, text.length)

/** True when the text is longer than maxLength. */
internal fun checkOverflow(currWordLength: Int, maxLength: Int): Boolean = currWordLength > maxLength

/** Draws one trailing view of a text field. */
@Composable
internal fun ShowTrailingView(trailingView: TextFieldTrailingView) {
    // Each variant maps its own fields to one component. isFollowTextSize limits the icon size for
    // Icon and makes the button scalable for IconButton.
    when (trailingView) {
        // None draws nothing and takes no space in the trailing slot.
        TextFieldTrailingView.None -> Unit
        is TextFieldTrailingView.Label -> TravelText(
            text = trailingView.label,
            color = TravelTextFieldDefaults.textColor(trailingView.enabled),
            style = TravelTextFieldDefaults.textStyle,
        )
        is TextFieldTrailingView.GhostButton -> TravelGhostButton(
            textString = trailingView.text,
            onClick = trailingView.onClick,
            enabled = trailingView.enabled,
            interactionSource = trailingView.interactionSource,
        )
        is TextFieldTrailingView.Icon -> TravelIcon(
            icon = trailingView.icon,
            size = TravelTextFieldDefaults.iconSize,
            tint = TravelTextFieldDefaults.iconColor(trailingView.enabled),
            shouldLimitIconSize = trailingView.isFollowTextSize,
        )
        is TextFieldTrailingView.IconButton -> TravelIconButton(
            icon = trailingView.icon,
            onClick = trailingView.onClick,
            enabled = trailingView.enabled,
            interactionSource = trailingView.interactionSource,
            isScalable = trailingView.isFollowTextSize,
        )
    }
}
