/*
 * Draws a one-line tappable field that shows a text with a trailing icon. The caller owns the text
 * and the tap handler. The outlined flag changes only the border colour, and an empty text swaps
 * in a fixed placeholder drawn in the placeholder colour. The modifier chain sets the shape, the
 * touch area and the size.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Arrow
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun DropDownListInput(
    text: String,
    modifier: Modifier = Modifier,
    extraRes: Int? = null,
    outlined: Boolean = true,
    icon: ImageVector = Icons.Filled.Arrow,
    onClick: () -> Unit,
) {
    // Modifier order sets the result: clipping comes before clickable, so the ripple keeps the
    // rounded shape. Clickable comes before padding, so the padding is part of the touch area. The
    // 40dp height is applied inside the padding, so the full height is 40dp plus twice small3.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(TravelTheme.radius.medium)
            .then(
                if (outlined) {
                    // Both branches share the width and the radius, so the flag swaps only the
                    // colour: outlineVariant when true, accentPrimary when false.
                    Modifier
                        .border(1f.dp, TravelTheme.colors.outlineVariant, TravelTheme.radius.medium)
                } else {
                    Modifier.border(1f.dp, TravelTheme.colors.accentPrimary, TravelTheme.radius.medium)
                },
            )
            .clickable {
                onClick()
            }
            .padding(TravelTheme.spacing.small3)
            .fillMaxWidth()
            .height(40.dp),
    ) {
        // The placeholder text and its colour both test text.isEmpty(), so they switch together.
        // With weight(1f) the text takes the width the icon leaves, so long text is cut with an
        // ellipsis instead of pushing the icon out.
        TravelText(
            text = text.ifEmpty { "チェックイン時間を選択してください" },
            style = TravelTheme.typography.bodyMedium,
            color = if (text.isEmpty()) TravelTheme.colors.onCanvasPlaceHolder else TravelTheme.colors.onCanvasPrimary,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // The icon's tint and its empty contentDescription do not change with outlined or with the
        // text.
        TravelIcon(
            icon = IconResource.ImageVector(icon),
            contentDescription = "",
            size = TravelTheme.iconSize.medium2,
            tint = TravelTheme.colors.onCanvasPrimary,
        )
    }
}

@Composable
fun DropDownListInputPreview() {
    TravelTheme {
        // An empty text shows the placeholder state.
        DropDownListInput(
            text = "",
            onClick = {},
        )
    }
}
