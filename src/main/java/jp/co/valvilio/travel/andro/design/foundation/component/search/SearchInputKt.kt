/*
 * Search-box composables for the travel design theme. The first SearchInputField builds a bordered
 * row with an optional leading icon, a placeholder and a clear button, then hands it to the second
 * overload. That overload holds the TextFieldValue state, the focus-driven border color and the
 * selection colors, and it can request focus at start. It passes the current value and its setter
 * back into the decoration lambda. SearchInput and ResearchInput are clickable rows that show text
 * without editing it. The previews render both of them with TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextFieldDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clear
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 検索入力のキー入力をするコンポーザブルテキストフィールド
 *
 * @param modifier [Modifier]
 * @param leadingIcon [ImageVector]? 先頭アイコン
 * @param placeholderResId [Int] プレースホルダーの文字列リソースID
 * @param text [String] 初期値
 * @param isFocusedOnStart [Boolean] 開始時にフォーカスする
 * @param onValueChanged (String) -> Unit 値が変わったときのコールバック
 */
@Composable
fun SearchInputField(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    @StringRes placeholderResId: Int = R.string.empty_text,
    text: String = "",
    isFocusedOnStart: Boolean = false,
    onValueChanged: (String) -> Unit,
) {
    // The decoration lambda gets the border color, shape, current value and state setter from the
    // overload below, so this layer keeps no state of its own. singleLine, keyboardOptions and
    // keyboardActions are not passed, so their defaults apply: multi-line input and the default
    // keyboard.
    SearchInputField(
        modifier = modifier,
        text = text,
        isFocusedOnStart = isFocusedOnStart,
        onValueChanged = onValueChanged,
        decorationBox = { innerTextField, color, cornerRadius, textFieldValue, setTextField -> // 枠線とアイコンとフィールドを組みわせる
            Row(
                modifier = Modifier
                    .clip(cornerRadius)
                    .border(
                        width = 1.dp,
                        color = color,
                        shape = cornerRadius,
                    )
                    .padding(TravelTheme.spacing.medium1)
                    .heightIn(min = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Start icon
                if (leadingIcon != null) {
                    // No contentDescription is given to the leading icon here, unlike the icons in
                    // SearchInput and ResearchInput.
                    TravelIcon(
                        IconResource.ImageVector(leadingIcon),
                        size = TravelTextFieldDefaults.iconSize,
                        tint = TravelTheme.colors.onCanvasPrimary,
                    )
                    // Space for between leading icon and text field
                    Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
                }
                // input area
                Box(
                    modifier = Modifier.weight(1f),
                ) { // place holder and input
                    // Inside a Box the placeholder is drawn over the same area as the inner field,
                    // not beside it, so both start at the same position.
                    innerTextField()
                    // This checks the raw field text, not the trimmed text sent to callers. If the
                    // user types a single space, onValueChanged receives "", but the placeholder
                    // is hidden and the clear icon is shown.
                    if (textFieldValue.text.isEmpty()) {
                        TravelText(
                            text = stringResource(placeholderResId),
                            color = TravelTheme.colors.onCanvasPlaceHolder,
                            style = TravelTheme.typography.bodyMedium,
                        )
                    }
                }
                // Clear icon
                if (textFieldValue.text.isNotEmpty()) {
                    // Space for between text field and clear icon
                    Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
                    // The clear icon is composed only while the field holds any character,
                    // including whitespace.
                    TravelIcon(
                        IconResource.ImageVector(Icons.Outlined.Clear),
                        modifier = Modifier
                            .clickable {
                                // Setting the state directly does not pass through
                                // BasicTextField's onValueChange. For that reason the caller is
                                // also told with an explicit empty string on the next line, or it
                                // would keep the old value.
                                setTextField(TextFieldValue(""))
                                onValueChanged("")
                            },
                        size = TravelTextFieldDefaults.iconSize,
                        tint = TravelTheme.colors.onCanvasPrimary,
                    )
                }
            }
        },
    )
}

/**
 * 検索入力のキー入力をするコンポーザブルテキストフィールド
 *
 * @param onValueChanged (String) -> Unit 値が変わったときのコールバック
 * @param modifier [Modifier]
 * @param text [String] 初期値
 * @param singleLine [Boolean] 一行で制限
 * @param isFocusedOnStart [Boolean] 開始時にフォーカスする
 * @param keyboardOptions [KeyboardOptions] キーボードの選択肢
 * @param keyboardActions [KeyboardActions] キーボードでのアクション
 * @param decorationBox [Composable] Decorates the input text field
 */
@Composable
fun SearchInputField(
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    text: String = "",
    singleLine: Boolean = false,
    isFocusedOnStart: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    decorationBox: @Composable (
            innerTextField: @Composable () -> Unit,
            color: Color,
            cornerRadius: CornerBasedShape,
            textFieldValue: TextFieldValue,
            setTextField: (TextFieldValue) -> Unit,
    ) -> Unit,
) {
    // The same shape is handed to the decoration, so its clip and border can use matching corners.
    val cornerRadius = TravelTheme.radius.medium

    // These colors are read here, during composition, so the plain focus callback below can use
    // them without reading the theme itself.
    val outlineVariant: Color = TravelTheme.colors.outlineVariant
    val primary: Color = TravelTheme.colors.primary
    // The selection handle uses the primary color and the highlight uses the placeholder color.
    // Both take effect only inside the CompositionLocalProvider below.
    val textSelectionColors = TextSelectionColors(
        handleColor = primary,
        backgroundColor = TravelTheme.colors.onCanvasPlaceHolder,
    )

    // remember has no key, so text only seeds the first value; later changes to the text parameter
    // are ignored while this call stays in composition. The setter is shared by edits and the
    // clear button.
    val (textField, setTextField) = remember { mutableStateOf(TextFieldValue(text)) }
    // The border starts in the unfocused color and is changed only by the focus callback.
    var borderStrokeColor by remember { mutableStateOf(outlineVariant) }
    // The requester is attached through the field's modifier; requestFocus only works once that
    // attachment exists.
    val focusRequester = remember { FocusRequester() }

    // decoration された TextEditorのBasic版
    CompositionLocalProvider(
        LocalTextSelectionColors provides textSelectionColors,
    ) {
        // Data path: each user edit stores the full TextFieldValue, including selection, then
        // reports the trimmed text. The next recomposition gives the decoration the new value. For
        // example, typing "  kyoto " keeps all the spaces in the field, but the caller receives
        // "kyoto".
        BasicTextField(
            value = textField,
            modifier = modifier
                .focusRequester(focusRequester = focusRequester)
                .onFocusChanged { state ->
                    borderStrokeColor = when {
                        // Focus gives the primary color; losing focus, or never gaining it, gives
                        // outlineVariant.
                        state.isFocused -> primary
                        else -> outlineVariant
                    }
                },
            textStyle = TravelTextFieldDefaults.textStyle.copy(
                color = TravelTheme.colors.onCanvasPrimary,
            ),
            onValueChange = {
                setTextField(it)
                onValueChanged(it.text.trim()) // strip whitespace
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            cursorBrush = SolidColor(TravelTheme.colors.onCanvasPrimary),
            decorationBox = { innerTextField ->
                decorationBox(
                    innerTextField,
                    borderStrokeColor,
                    cornerRadius,
                    textField,
                    setTextField,
                )
            },
        )
        // This runs as an effect after composition, when the focusRequester modifier is already on
        // the field. It does nothing unless isFocusedOnStart is true.
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
            if (isFocusedOnStart) {
                focusRequester.requestFocus()
            }
        }
    }
}

/**
 * The preview passes both leadingIcon and labelResId, so the icon branch of ResearchInput is
 * drawn. Its empty textEnd is compared against the guide_empty resource to choose a color.
 */
@Preview
@Composable
fun ResearchInputPreview() {
    TravelTheme {
        ResearchInput(
            textStart = "地域・施設名",
            textEnd = "",
            leadingIcon = Icons.Outlined.Clear,
            labelResId = R.string.empty_text,
            onClick = {},
        )
    }
}

/**
 * This is a display-only search box: it shows text or a placeholder, and any tap on the row calls
 * onClick. It has no text state or focus handling.
 */
@Composable
fun SearchInput(
    @StringRes placeholderResId: Int,
    text: String,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    @StringRes labelResId: Int? = null,
    onClick: () -> Unit,
) {
    // The border never changes color here, because the row has no focus state.
    val outlineVariant: Color = TravelTheme.colors.outlineVariant
    val radius = TravelTheme.radius.medium
    // The modifiers are ordered clip, then border, then clickable, so the click indication is cut
    // to the rounded shape. Padding comes after clickable, so the whole padded row accepts taps.
    Row(
        modifier = modifier
            .clip(
                shape = radius,
            )
            .border(
                width = 1.dp,
                color = outlineVariant,
                shape = radius,
            )
            .clickable { onClick() }
            .padding(TravelTheme.spacing.medium1)
            .fillMaxWidth()
            .heightIn(min = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn only when a label is also given, because the label becomes its
        // contentDescription. An icon without a label is not shown.
        if (leadingIcon != null && labelResId != null) {
            TravelIcon(
                IconResource.ImageVector(leadingIcon),
                contentDescription = stringResource(labelResId),
                size = TravelTheme.iconSize.medium2,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        }
        // The spacer is always added, so the text is indented even when no icon is shown.
        Spacer(
            modifier = Modifier.width(TravelTheme.spacing.small2),
        )
        // Only an empty string selects the placeholder; a text of " " is shown as it is, with the
        // primary color.
        val displayStr = if (text.isEmpty()) {
            stringResource(placeholderResId)
        } else {
            text
        }
        // Long text stays on one line and ends in an ellipsis.
        TravelText(
            text = displayStr,
            modifier = Modifier
                .padding(bottom = TravelTheme.spacing.small1),
            color = if (text.isEmpty()) {
                // The color follows the same empty check as displayStr, so the placeholder always
                // uses the placeholder color.
                TravelTheme.colors.onCanvasPlaceHolder
            } else {
                TravelTheme.colors.onCanvasPrimary
            },
            style = TravelTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * An empty text takes the placeholder branch for both the string and the color.
 */
@Preview
@Composable
fun SearchInputEmptyPreview() {
    TravelTheme {
        SearchInput(
            onClick = {},
            leadingIcon = Icons.Outlined.Clear,
            labelResId = R.string.empty_text,
            text = "",
            placeholderResId = R.string.empty_text,
        )
    }
}

/**
 * This row shows two texts side by side, a leading text and a trailing text, and any tap on the
 * row calls onClick.
 */
@Composable
fun ResearchInput(
    textStart: String,
    textEnd: String,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    @StringRes labelResId: Int? = null,
    onClick: () -> Unit,
) {
    val outlineVariant = TravelTheme.colors.outlineVariant
    // No clip comes before border here, so the click indication uses the row's plain bounds rather
    // than the rounded shape.
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = outlineVariant,
                shape = TravelTheme.radius.medium,
            )
            .clickable { onClick() }
            .padding(TravelTheme.spacing.medium1)
            .fillMaxWidth()
            .heightIn(min = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As in SearchInput, the icon needs both leadingIcon and labelResId.
        if (leadingIcon != null && labelResId != null) {
            TravelIcon(
                IconResource.ImageVector(leadingIcon),
                contentDescription = stringResource(labelResId),
                size = TravelTheme.iconSize.medium2,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
        }
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
        // Because of weight with fill set to false, textEnd is measured first. textStart then gets
        // at most the width that is left, and it may be narrower. A long textStart is cut off with
        // an ellipsis, while textEnd stays whole and sits right after it.
        TravelText(
            text = textStart,
            modifier = Modifier
                .padding(bottom = TravelTheme.spacing.small1)
                .weight(1f, fill = false),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // textEnd has no weight, so it keeps its full width; only the start padding separates it
        // from textStart.
        TravelText(
            text = textEnd,
            modifier = Modifier.padding(
                start = TravelTheme.spacing.small2,
                bottom = TravelTheme.spacing.small1,
            ),
            color = if (textEnd == stringResource(R.string.guide_empty)) {
                // The placeholder color is used only when textEnd equals the resolved guide_empty
                // string exactly; any other value, including an empty one that does not match,
                // uses the primary color.
                TravelTheme.colors.onCanvasPlaceHolder
            } else {
                TravelTheme.colors.onCanvasPrimary
            },
            style = TravelTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A non-empty text takes the primary-color branch of SearchInput.
 */
@Preview
@Composable
fun SearchInputPreview() {
    TravelTheme {
        SearchInput(
            onClick = {},
            leadingIcon = Icons.Outlined.Clear,
            labelResId = R.string.empty_text,
            text = "地域・施設名",
            placeholderResId = R.string.empty_text,
        )
    }
}
