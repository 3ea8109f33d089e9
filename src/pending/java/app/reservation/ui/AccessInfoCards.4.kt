package app.reservation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import spacer.HorizontalSpacer
import spacer.SpacerSize
import spacer.VerticalSpacer

@Composable
private fun ListTitle(
    title: String,
    onClick: () -> Unit = {}
) {
    // The whole title is tappable but shows no ripple, since indication is null.
    Text(
        text = title,
        modifier = Modifier
            .testTag("rsvListTitle")
            .clickable(
                onClick = onClick,
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ),
        style = TravelTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Uses the same test tag as ListTitle, so tests cannot tell the two apart by tag.
 */
@Composable
private fun ListTitleSmall(title: String) {
    Text(
        text = title,
        modifier = Modifier.testTag("rsvListTitle"),
        style = TravelTheme.typography.labelMedium,
        fontWeight = FontWeight.W800
    )
}

/**
 * Both spacers and the divider sit inside the empty check, so an empty value leaves no gap or line
 * behind.
 */
@Composable
fun ItemInfoCard(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = true,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Nothing is shown when there is no value
    if (value.isNotEmpty()) {
        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))

        // clickable comes before the caller's modifier, so the tap area includes any padding the
        // caller adds; indication = null means no ripple is drawn.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
                .then(modifier),
            verticalAlignment = Alignment.Top
        ) {
            // The title gets 35% and the value 65% of the width left after the spacer.
            TravelText(
                text = title,
                modifier = Modifier
                    .weight(0.35f)
                    .testTag("rsvListItemTitle"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )

            HorizontalSpacer(SpacerSize(TravelTheme.spacing.small3))

            // A highlighted value is drawn bold and underlined on top of bodySmall.
            var valueStyle = TravelTheme.typography.bodySmall
            if (isHighlighted) {
                valueStyle = valueStyle.copy(
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            }
            TravelText(
                text = value,
                modifier = Modifier
                    .weight(0.65f)
                    .testTag("rsvListItemContent"),
                color = TravelTheme.colors.onCanvasPrimary,
                style = valueStyle
            )
        }

        VerticalSpacer(SpacerSize(TravelTheme.spacing.medium1))

        if (showDivider) {
            HorizontalDivider(color = TravelTheme.colors.outline)
        }
    }
}

/**
 * maxLines defaults to Int.MAX_VALUE, so text is never cut unless the caller sets a limit.
 */
@Composable
fun ListItem(
    label: String,
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.onCanvasPrimary,
    icon: ImageVector? = null,
    style: TextStyle = TravelTheme.typography.bodySmall,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    showTopDivider: Boolean = false,
    showBottomDivider: Boolean = false,
    padding: PaddingValues = PaddingValues(
        vertical = TravelTheme.spacing.medium1
    ),
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null
) {
    // Nothing is shown when there is no text
    if (!text.isNullOrEmpty()) {
        Column(modifier = modifier) {
            if (showTopDivider) {
                HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            }

            // Padding goes on the Row only, so the dividers above and below still run the full
            // width of the Column.
            Row(modifier = Modifier.padding(padding)) {
                // The label has a fixed width, so values line up across rows whatever the label
                // length.
                TravelText(
                    text = label,
                    modifier = Modifier
                        .width(116.dp)
                        .testTag("rsvListItemTitle"),
                    color = color,
                    style = TravelTheme.typography.bodySmall
                )

                HorizontalSpacer(SpacerSize(TravelTheme.spacing.small3))

                // weight(1f) lets the text take whatever width is left after the label, the spacer
                // and any icon.
                var contentModifier: Modifier = Modifier.weight(1f)
                if (onClick != null) {
                    contentModifier = contentModifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                }
                TravelText(
                    text = text,
                    modifier = contentModifier.testTag("rsvListItemContent"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = style,
                    maxLines = maxLines,
                    minLines = minLines,
                )

                // The spacer is only added with the icon, so rows without one have no trailing
                // gap.
                icon?.let {
                    HorizontalSpacer(SpacerSize(TravelTheme.spacing.small3))
                    // onLongClick is attached through clickable, so it runs on a plain tap of the
                    // icon, and it has no effect when icon is null.
                    val iconModifier = if (onLongClick != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onLongClick
                        )
                    } else {
                        Modifier
                    }
                    TravelIcon(
                        vector = IconResource.ImageVector(it),
                        modifier = iconModifier.testTag("rsvListItemIcon"),
                        size = TravelTheme.iconSize.medium1,
                        color = TravelTheme.colors.onCanvasPrimary
                    )
                }
            }

            if (showBottomDivider) {
                HorizontalDivider(thickness = 1.dp, color = TravelTheme.colors.outline)
            }
        }
    }
}

@Preview
@Composable
fun PreviewAccessInfo() {
    TravelTheme {
        ListItem(label = "Access", text = "5 min walk from the station")
    }
}

@Preview
@Composable
fun PreviewCarPayment() {
    TravelTheme {
        ItemInfoCard(title = "Payment", value = "Pay at the counter")
    }
}
