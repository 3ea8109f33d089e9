/*
 * Draws the decoration around a text field as one bordered row: a search icon, then the field with
 * a placeholder laid over it, then a clear icon. Focus is read from focusedState and emptiness
 * from textFieldValue. Clearing writes textState and then reports that same value through
 * setTextField.
 */
package app.review.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clear
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 *  フォーカス中は枠線を[activeColor]で、それ以外は[color]で表示する
 *  入力が空の間はプレースホルダー、入力がある間はクリアボタンを表示する
 */
@Composable
fun SearchFieldDecorator(
    innerTextField: @Composable () -> Unit,
    color: Color,
    cornerRadius: RoundedCornerShape,
    textFieldValue: TextFieldValue,
    setTextField: (TextFieldValue) -> Unit,
    activeColor: Color,
    focusedState: State<Boolean>,
    iconSize: Dp,
    textState: MutableState<TextFieldValue>,
) {
    // This state is read during composition, so a change in focusedState recomposes this function
    // and swaps the border color.
    val borderColor = if (focusedState.value) {
        activeColor
    } else {
        color
    }
    // Clipping with the same shape the border traces keeps everything the row draws inside the
    // rounded corners.
    Row(
        modifier = Modifier
            .clip(cornerRadius)
            .border(1.dp, borderColor, cornerRadius),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TravelIcon(
            IconResource.ImageVector(Icons.Outlined.Search),
            Modifier.padding(start = TravelTheme.spacing.small3 + 3.dp),
            "",
            iconSize,
            TravelTheme.colors.onCanvasPrimary,
            false,
            false,
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
        // weight(1f) gives the field all the width left over after the icons and spacers, so the
        // field narrows when the clear icon appears.
        Box(modifier = Modifier.weight(1f)) {
            innerTextField()
            // Box stacks its children, so while the text is empty the placeholder is drawn over
            // the inner field at the same origin.
            if (textFieldValue.text.isEmpty()) {
                TravelText(
                    stringResource(2131887657),
                    Modifier,
                    TravelTheme.colors.onCanvasPlaceHolder,
                    TravelTheme.typography.bodyMedium,
                )
            }
        }
        // This checks the same textFieldValue as the placeholder check, so only one of the
        // placeholder or the clear icon shows at a time.
        if (textFieldValue.text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
            TravelIcon(
                IconResource.ImageVector(Icons.Outlined.Clear),
                Modifier.padding(end = TravelTheme.spacing.small3)
                    .clickable {
                        // textState is set first so that setTextField receives the freshly emptied
                        // value. The emptiness checks above only react once the caller passes the
                        // new textFieldValue back in.
                        textState.value = TextFieldValue("")
                        setTextField(textState.value)
                    },
                "",
                iconSize,
                TravelTheme.colors.onCanvasPrimary,
                false,
                false,
            )
        }
    }
}
