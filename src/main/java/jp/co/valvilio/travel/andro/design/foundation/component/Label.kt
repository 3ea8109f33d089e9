package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.BulletPoint
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.nonScaledSp
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Error text in accentPrimary with labelMedium. An empty label still lays out a Text, plus the
 * icon if one is given.
 */
@Composable
fun TravelErrorLabel(
    modifier: Modifier = Modifier,
    label: String = "",
    icon: IconResource? = null
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.accentPrimary,
        style = TravelTheme.typography.labelMedium,
        icon = icon
    )
}

/**
 * Helper text in onCanvasSecondary with labelMedium; otherwise the same as TravelErrorLabel.
 */
@Composable
fun TravelHelperLabel(
    modifier: Modifier = Modifier,
    label: String = "",
    icon: IconResource? = null
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.onCanvasSecondary,
        style = TravelTheme.typography.labelMedium,
        icon = icon
    )
}

/**
 * Field label in labelSmall. When required is set, the asterisk uses accentPrimary while the text
 * stays onCanvasPrimary.
 */
@Composable
fun TravelLabel(
    modifier: Modifier = Modifier,
    label: String = "",
    required: Boolean = false
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelSmall,
        required = required,
        requiredColor = TravelTheme.colors.accentPrimary
    )
}

/**
 * Represents a text label with optional icons and styling options.
 * With Shadow option
 *
 * @param text The text for the label.
 * @param modifier Modifier for styling or positioning this label.
 * @param color The color of the label text.
 * @param style The style of the label text.
 * @param required whether this text is required or not
 * @param requiredColor the color for the `*` if the label is required
 * @param iconColor the color of the icon
 * @param icon the icon shown before the label
 * @param iconPadding the space between the icon and the label, also used as letter spacing of the `*`
 * @param iconSize the size of the icon
 * @param minLines the minimum number of lines of the label
 * @param maxLines the maximum number of lines of the label
 * @param alignment the vertical alignment of the icon and the label
 * @param arrangement the horizontal arrangement of the icon and the label
 * @param textAlign the alignment of the label text
 * @param overflow how an overflowing label text is handled
 * @param fontScalable whether the font size and line height follow the system font scale
 * @param showIcon passed to the icon as `visible`
 * @param enabled passed to the icon as `enabled`
 * @param shadow the shadow of the label
 */
@Composable
@JvmName("TravelText_6U9s4tM") // the name the Java forms call (ReservationConditionChip)
fun TravelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    style: TextStyle = TravelTheme.typography.labelSmall,
    required: Boolean = false,
    requiredColor: Color = color,
    iconColor: Color = color,
    icon: IconResource? = null,
    iconPadding: Dp = TravelTheme.spacing.small2,
    iconSize: Dp = TravelLabelDefaults.iconSize,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    alignment: Alignment.Vertical = Alignment.Top,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    fontScalable: Boolean = true,
    showIcon: Boolean = true,
    enabled: Boolean = true,
    shadow: ShadowData = TravelTheme.shadow.none
) = TravelText(
    text = AnnotatedString(text),
    modifier = modifier,
    color = color,
    style = style,
    required = required,
    requiredColor = requiredColor,
    iconColor = iconColor,
    icon = icon,
    iconPadding = iconPadding,
    iconSize = iconSize,
    minLines = minLines,
    maxLines = maxLines,
    alignment = alignment,
    arrangement = arrangement,
    textAlign = textAlign,
    overflow = overflow,
    fontScalable = fontScalable,
    showIcon = showIcon,
    enabled = enabled,
    shadow = shadow
)

/**
 * AnnotatedString form of TravelErrorLabel; spans in the label are kept.
 */
@Composable
fun TravelErrorLabel(
    modifier: Modifier = Modifier,
    label: AnnotatedString = AnnotatedString(""),
    icon: IconResource? = null
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.accentPrimary,
        style = TravelTheme.typography.labelMedium,
        icon = icon
    )
}

/**
 * AnnotatedString form of TravelHelperLabel; spans in the label are kept.
 */
@Composable
fun TravelHelperLabel(
    modifier: Modifier = Modifier,
    label: AnnotatedString = AnnotatedString(""),
    icon: IconResource? = null
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.onCanvasSecondary,
        style = TravelTheme.typography.labelMedium,
        icon = icon
    )
}

/**
 * AnnotatedString form of TravelLabel; spans in the label are kept.
 */
@Composable
fun TravelLabel(
    modifier: Modifier = Modifier,
    label: AnnotatedString = AnnotatedString(""),
    required: Boolean = false
) {
    TravelText(
        text = label,
        modifier = modifier,
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.labelSmall,
        required = required,
        requiredColor = TravelTheme.colors.accentPrimary
    )
}

/**
 * Represents a text label with optional icons and styling options.
 * With Shadow option
 *
 * @param label The text annotated for the label.
 * @param modifier Modifier for styling or positioning this label.
 * @param color The color of the label text.
 * @param style The style of the label text.
 * @param required whether this text is required or not
 * @param requiredColor the color for the `*` if the label is required
 * @param iconColor the color of the icon
 * @param icon the icon shown before the label
 * @param iconPadding the space between the icon and the label, also used as letter spacing of the `*`
 * @param iconSize the size of the icon
 * @param minLines the minimum number of lines of the label
 * @param maxLines the maximum number of lines of the label
 * @param alignment the vertical alignment of the icon and the label
 * @param arrangement the horizontal arrangement of the icon and the label
 * @param textAlign the alignment of the label text
 * @param overflow how an overflowing label text is handled
 * @param fontScalable whether the font size and line height follow the system font scale
 * @param showIcon passed to the icon as `visible`
 * @param enabled passed to the icon as `enabled`
 * @param shadow the shadow of the label
 */
@Composable
fun TravelText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    style: TextStyle = TravelTheme.typography.labelSmall,
    required: Boolean = false,
    requiredColor: Color = color,
    iconColor: Color = color,
    icon: IconResource? = null,
    iconPadding: Dp = TravelTheme.spacing.small2,
    iconSize: Dp = TravelLabelDefaults.iconSize,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    alignment: Alignment.Vertical = Alignment.Top,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    fontScalable: Boolean = true,
    showIcon: Boolean = true,
    enabled: Boolean = true,
    shadow: ShadowData = TravelTheme.shadow.none
) {

    val density = LocalDensity.current
    // Dp.toSp divides by the font scale, so the asterisk's letter spacing stays as wide as
    // iconPadding in dp at any system font size.
    val iconSpace = with(density) { iconPadding.toSp() }

    // Without font scaling the size and line height are kept at their unscaled values
    val textStyle = if (!fontScalable) {
        style.copy(
            fontSize = style.fontSize.nonScaledSp,
            lineHeight = style.lineHeight.nonScaledSp
        )
    } else {
        style
    }

    Row(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = alignment
    ) {

        // With a null icon nothing is drawn before the text and iconPadding only affects the
        // asterisk spacing. With showIcon false the icon is still passed in, as visible = false.
        icon?.takeIf { showIcon }?.let {
            TravelIcon(
                icon = it,
                tint = iconColor,
                size = iconSize,
                modifier = Modifier.padding(end = iconPadding)
            )
        }

        Text(
            text = buildAnnotatedString {
                // The paragraph style covers the label and the asterisk together, so both share
                // one line height and wrap as one paragraph; Text gets no style argument here.
                withStyle(style = textStyle.toParagraphStyle()) {
                    // The color goes on the span because Text gets no color argument. The label's
                    // own span styles are appended inside this span.
                    withStyle(style = textStyle.toSpanStyle().copy(color = color)) {
                        append(text)
                    }
                    // The asterisk comes after the label in the same paragraph, so it follows the
                    // last character and wraps with the last line instead of forming its own line.
                    if (required) {
                        // Same font as the label but in requiredColor, with iconSpace as letter
                        // spacing to set it apart.
                        withStyle(
                            style = textStyle.toSpanStyle().copy(
                                color = requiredColor,
                                letterSpacing = iconSpace
                            )
                        ) {
                            append("*")
                        }
                    }
                }
            },
            modifier = Modifier.shadow(shadow),
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            minLines = minLines,
        )
    }
}

/**
 * The icon sits above the text, spaced by small1. The modifier goes only on the Column. The inner
 * text gets no icon, so its iconPadding only spaces the asterisk.
 */
@Composable
fun TravelTextIconVertical(
    label: String,
    icon: IconResource,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    style: TextStyle = TravelTheme.typography.labelSmall,
    required: Boolean = false,
    requiredColor: Color = color,
    iconColor: Color = color,
    iconSize: Dp = TravelLabelDefaults.iconSize,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    textAlign: TextAlign = TextAlign.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
    horizontalAlignment = alignment
) {
    // The icon is required here, so it is always drawn and always enabled.
    TravelIcon(
        icon = icon,
        size = iconSize,
        tint = iconColor
    )
    TravelText(
        text = AnnotatedString(label),
        color = color,
        style = style,
        required = required,
        requiredColor = requiredColor,
        minLines = minLines,
        maxLines = maxLines,
        textAlign = textAlign,
        overflow = overflow
    )
}

/**
 * color tints only the bullet; the text takes TravelText's default color. The bullet is fixed at
 * 8dp with a small3 gap and is centered vertically by default.
 */
@Composable
fun TravelTextWithBullet(
    modifier: Modifier = Modifier,
    style: TextStyle = TravelTheme.typography.bodyMedium,
    color: Color = TravelTheme.colors.primary,
    label: AnnotatedString = AnnotatedString(""),
    alignment: Alignment.Vertical = Alignment.CenterVertically
) {
    TravelText(
        text = label,
        modifier = modifier,
        style = style,
        iconColor = color,
        icon = IconResource.ImageVector(Icons.Filled.BulletPoint),
        iconPadding = TravelTheme.spacing.small3,
        iconSize = 8.dp,
        alignment = alignment
    )
}

/**
 * Preview of required and plain labels, plus helper and error labels with an icon.
 */
@Preview
@Composable
fun PreviewLabel() {
    TravelTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvas),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TravelTheme.spacing.small1),
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TravelTheme.spacing.small1),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
                ) {

                    // Equal weights split the row into two equal halves.
                    TravelLabel(
                        modifier = Modifier.weight(5f),
                        label = "With Required",
                        required = true
                    )
                    TravelLabel(
                        modifier = Modifier.weight(5f),
                        label = "Without Required"
                    )
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(TravelTheme.spacing.small1),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
                ) {

                    TravelHelperLabel(
                        modifier = Modifier.weight(5f),
                        label = "With Icon",
                        icon = IconResource.ImageVector(
                            Icons.Filled.BulletPoint
                        )
                    )
                    TravelErrorLabel(
                        modifier = Modifier.weight(5f),
                        label = "With Icon",
                        icon = IconResource.ImageVector(
                            Icons.Filled.BulletPoint
                        )
                    )
                }
            }
        }
    }
}
