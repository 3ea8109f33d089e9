/*
 * Draws a tooltip as a speech bubble with a small pointer shape, laid out as one vertical column.
 * Tooltip unpacks a TooltipStyle and picks which side the pointer goes on from TooltipDirection.
 * TooltipGeneric builds the column, TooltipBubble draws the text, and TooltipPointer draws the
 * pointer. The deprecated TravelTooltip converts its older type, position and icon flags into a
 * copied TooltipStyle and then calls Tooltip.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.TriangleShapeDown
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.TriangleShapeUp
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Forces a single line on a long label, so the preview shows how the style's overflow setting cuts
 * the text inside a 4dp bubble.
 */
@Preview(showBackground = true, widthDp = 320, heightDp = 320)
@Composable
fun PreviewTooltipBottom() {
    TravelTheme {
        Box(contentAlignment = Alignment.Center) {
            Tooltip(
                modifier = Modifier.padding(top = 100.dp),
                label = "look at this very long tooltip. will it be overflow?",
                style = TooltipTypes.explanation.copy(
                    bubblePadding = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
                    maxLine = 1,
                ),
                direction = TooltipDirection.DOWN,
            )
        }
    }
}

/**
 * Uses the default direction DOWN and the unchanged explanation style, so the pointer is drawn
 * under the bubble.
 */
@Preview(showBackground = true, widthDp = 200, heightDp = 200)
@Composable
fun PreviewTooltipShowIcon() {
    TravelTheme {
        Box(contentAlignment = Alignment.Center) {
            Tooltip(
                modifier = Modifier.padding(top = 150.dp),
                label = "you should see the circle-check icon display at the start of this tooltip",
                style = TooltipTypes.explanation,
            )
        }
    }
}

/**
 * Bottom-aligned with bottom padding so the upward pointer has room above the bubble.
 */
@Preview(showBackground = true, widthDp = 200, heightDp = 200)
@Composable
fun PreviewTooltipTop() {
    TravelTheme {
        Box(contentAlignment = Alignment.BottomCenter) {
            Tooltip(
                modifier = Modifier.padding(bottom = 150.dp),
                label = "you should see the circle-check icon display at the start of this tooltip",
                style = TooltipTypes.explanation,
                direction = TooltipDirection.UP,
            )
        }
    }
}

/**
 * Every style field is passed through unchanged. The direction only decides whether the pointer
 * goes into the pointer slot, before the bubble, or the content slot, after it, and which half-dp
 * offset it gets.
 */
@Composable
fun Tooltip(
    label: String,
    modifier: Modifier = Modifier,
    style: TooltipStyle = TooltipTypes.explanation,
    direction: TooltipDirection = TooltipDirection.DOWN,
) {
    // The when covers both enum values with no else, so adding a direction makes this stop
    // compiling until it is handled.
    when (direction) {
        // pointer above the bubble, shifted down to overlap it
        TooltipDirection.UP -> TooltipGeneric(
            label = label,
            modifier = modifier,
            backgroundColor = style.backgroundColor,
            labelColor = style.labelColor,
            icon = style.icon,
            iconColor = style.iconColor,
            labelStyle = style.labelStyle,
            bubbleShape = style.bubbleShape,
            bubblePadding = style.bubblePadding,
            textAlign = style.textAlign,
            maxLine = style.maxLine,
            overflow = style.overflow,
            pointer = {
                TooltipPointer(
                    modifier = Modifier.offset(x = 0.dp, y = 0.5.dp),
                    pointerAlignment = style.pointerAlignment,
                    pointerColor = style.backgroundColor,
                    pointerPadding = style.pointerPadding,
                    pointerSize = style.pointerSize,
                    pointerShape = style.pointerShape,
                )
            },
        )

        // pointer below the bubble, shifted up to overlap it
        TooltipDirection.DOWN -> TooltipGeneric(
            label = label,
            modifier = modifier,
            backgroundColor = style.backgroundColor,
            labelColor = style.labelColor,
            icon = style.icon,
            iconColor = style.iconColor,
            labelStyle = style.labelStyle,
            bubbleShape = style.bubbleShape,
            bubblePadding = style.bubblePadding,
            textAlign = style.textAlign,
            maxLine = style.maxLine,
            overflow = style.overflow,
            content = {
                TooltipPointer(
                    modifier = Modifier.offset(x = 0.dp, y = (-0.5).dp),
                    pointerAlignment = style.pointerAlignment,
                    pointerColor = style.backgroundColor,
                    pointerPadding = style.pointerPadding,
                    pointerSize = style.pointerSize,
                    pointerShape = style.pointerShape,
                )
            },
        )
    }
}

/**
 * Holds no state. The label is shown through TravelText, with the icon, if any, at the start,
 * using the theme's small2 spacing and icon size.
 */
@Composable
fun TooltipBubble(
    label: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = TooltipTypes.explanation.backgroundColor,
    labelColor: Color = TooltipTypes.explanation.labelColor,
    icon: IconResource? = TooltipTypes.explanation.icon,
    iconColor: Color = TooltipTypes.explanation.iconColor,
    labelStyle: TextStyle = TooltipTypes.explanation.labelStyle,
    bubbleShape: Shape = TooltipTypes.explanation.bubbleShape,
    bubblePadding: PaddingValues = TooltipTypes.explanation.bubblePadding,
    textAlign: TextAlign = TooltipTypes.explanation.textAlign,
    maxLine: Int = TooltipTypes.explanation.maxLine,
    overflow: TextOverflow = TooltipTypes.explanation.overflow,
) {
    // Background comes first, then padding, then the caller's modifier. The colour fills the full
    // bubble, and any caller modifier acts inside the padded area. For example, bubblePadding of
    // 4dp plus a caller padding of 2dp insets the label 6dp from the coloured edge.
    Box(
        modifier = Modifier
            .background(
                color = backgroundColor,
                shape = bubbleShape,
            )
            .padding(paddingValues = bubblePadding)
            .then(modifier),
        contentAlignment = Alignment.TopStart,
    ) {
        TravelText(
            text = label,
            color = labelColor,
            style = labelStyle,
            icon = icon,
            iconColor = iconColor,
            iconPadding = TravelTheme.spacing.small2,
            iconSize = TravelTheme.iconSize.small2,
            textAlign = textAlign,
            maxLines = maxLine,
            overflow = overflow,
        )
    }
}

/**
 * Both slots are optional ColumnScope lambdas, so anything passed in can use Column alignment.
 * With both null, only the bubble is drawn inside the shadowed column.
 */
@Composable
fun TooltipGeneric(
    label: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = TooltipTypes.explanation.backgroundColor,
    labelColor: Color = TooltipTypes.explanation.labelColor,
    icon: IconResource? = TooltipTypes.explanation.icon,
    iconColor: Color = TooltipTypes.explanation.iconColor,
    labelStyle: TextStyle = TooltipTypes.explanation.labelStyle,
    bubbleShape: Shape = TooltipTypes.explanation.bubbleShape,
    bubblePadding: PaddingValues = TooltipTypes.explanation.bubblePadding,
    textAlign: TextAlign = TooltipTypes.explanation.textAlign,
    maxLine: Int = TooltipTypes.explanation.maxLine,
    overflow: TextOverflow = TooltipTypes.explanation.overflow,
    pointer: (@Composable ColumnScope.() -> Unit)? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The theme shadow is applied to the whole column, so the pointer and bubble share one
    // floating shadow. The caller's modifier is chained after it.
    Column(
        modifier = Modifier
            .shadow(TravelTheme.shadow.floatingShadow)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Runs before the bubble, so whatever it draws sits directly above the bubble.
        // Arrangement.Top adds no gap, which lets the half-dp offset in Tooltip overlap the two
        // shapes.
        pointer?.invoke(this)
        // No modifier is passed here, so the bubble keeps its own default modifier and follows the
        // column's Start alignment.
        TooltipBubble(
            label = label,
            backgroundColor = backgroundColor,
            labelColor = labelColor,
            icon = icon,
            iconColor = iconColor,
            labelStyle = labelStyle,
            bubbleShape = bubbleShape,
            bubblePadding = bubblePadding,
            textAlign = textAlign,
            maxLine = maxLine,
            overflow = overflow,
        )
        // Runs after the bubble, so its output lands directly below it. This is the slot Tooltip
        // uses for a downward pointer.
        content?.invoke(this)
    }
}

/**
 * Declared on ColumnScope because align needs a Column parent. It can only be called inside such a
 * slot.
 */
@Composable
fun ColumnScope.TooltipPointer(
    modifier: Modifier = Modifier,
    pointerAlignment: Alignment.Horizontal = TooltipTypes.explanation.pointerAlignment,
    pointerColor: Color = TooltipTypes.explanation.backgroundColor,
    pointerPadding: PaddingValues = TooltipTypes.explanation.pointerPadding,
    pointerSize: DpSize = TooltipTypes.explanation.pointerSize,
    pointerShape: Shape = TooltipTypes.explanation.pointerShape,
) {
    // Modifier order matters here. The caller's offset comes first, then the horizontal alignment.
    // Padding is applied before size, so it acts as a margin outside the pointer. Background comes
    // last, so the shape fills exactly pointerSize. For example, Custom(Start, 16dp) gives start
    // alignment with 16dp start padding, placing the pointer's left edge 16dp from the column
    // start.
    Box(
        modifier = modifier
            .align(pointerAlignment)
            .padding(pointerPadding)
            .size(width = pointerSize.width, height = pointerSize.height)
            .background(
                color = pointerColor,
                shape = pointerShape,
            ),
    )
}

/**
 * Kept for older callers and maps its legacy arguments onto a copy of the explanation style. The
 * icon argument is only used when displayIcon is true. Otherwise the copy sets the icon to null,
 * so no icon is shown even if the style has one.
 */
@Deprecated(message = "")
@Composable
fun TravelTooltip(
    label: String,
    modifier: Modifier = Modifier,
    type: TooltipStyleTypes = TooltipStyleTypes.DEFAULT,
    direction: TooltipDirection = TooltipDirection.DOWN,
    position: TooltipPosition = TooltipPosition.Center,
    displayIcon: Boolean = false,
    icon: IconResource = IconResource.ImageVector(image = Icons.Outlined.Info),
) {
    // All legacy options go through one TooltipStyle.copy, so any field not listed keeps its
    // explanation value.
    Tooltip(
        label = label,
        modifier = modifier,
        style = when (type) {
            // Both style types currently map to the same explanation style.
            TooltipStyleTypes.EXPLANATION,
            TooltipStyleTypes.DEFAULT,
            -> TooltipTypes.explanation
        }.copy(
            icon = when {
                displayIcon -> icon
                else -> null
            },

            // center / right / left / custom{ichi-ka-settei}
            // -> pointerPadding, pointerAlignment,
            pointerPadding = when (position) {
                // The three fixed positions change only the alignment below. Their padding stays
                // at the style default.
                TooltipPosition.Center,
                TooltipPosition.Left,
                TooltipPosition.Right,
                -> TooltipTypes.explanation.pointerPadding

                is TooltipPosition.Custom -> when (position.alignment) {
                    // Only the start side is padded, which pushes a start-aligned pointer inward
                    // by the given amount.
                    Alignment.Start -> PaddingValues(
                        start = position.padding,
                    )

                    // Equal padding on both sides keeps a centred pointer centred while shrinking
                    // its available width.
                    Alignment.CenterHorizontally -> PaddingValues(
                        horizontal = position.padding,
                    )

                    // Only the end side is padded, which pulls an end-aligned pointer inward from
                    // the right.
                    Alignment.End -> PaddingValues(
                        end = position.padding,
                    )

                    else -> TooltipTypes.explanation.pointerPadding
                }
            },
            pointerAlignment = when (position) {
                // Exhaustive over the sealed interface, so no else branch is needed. Custom passes
                // its alignment through as-is, even one that the padding mapping above sent to the
                // default.
                TooltipPosition.Center -> Alignment.CenterHorizontally
                TooltipPosition.Right -> Alignment.End
                TooltipPosition.Left -> Alignment.Start
                is TooltipPosition.Custom -> position.alignment
            },
            pointerShape = when (direction) {
                // The triangle orientation follows the direction, so an upward pointer above the
                // bubble points up and a downward one points down.
                TooltipDirection.UP -> TriangleShapeUp
                TooltipDirection.DOWN -> TriangleShapeDown
            },
        ),
        direction = direction,
    )
}

enum class TooltipDirection {
    UP,
    DOWN,
}

@Deprecated(message = "")
enum class TooltipStyleTypes {
    EXPLANATION,
    DEFAULT,
}

@Deprecated(message = "")
sealed interface TooltipPosition {
    /**
     * Fixed pointer positions with no extra data. Custom carries its own alignment and padding.
     */
    data object Left : TooltipPosition
    data object Right : TooltipPosition
    data object Center : TooltipPosition
    data class Custom(
        val alignment: Alignment.Horizontal,
        val padding: Dp,
    ) : TooltipPosition
}
