/*
 * Renders a collapsible section: a header with a tappable leading icon, a title and a chevron,
 * then the content (only while expanded), then a divider. The expansion state is hoisted. The
 * caller passes `expanded` and receives the requested opposite value through `onToggleExpand`, so
 * nothing opens or closes until the caller recomposes with the new flag. The outer column animates
 * its size, so showing or hiding the content resizes smoothly. The preview shows it expanded with
 * sample text.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.QuestionMark
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ContentAccordion(
    title: String,
    expanded: Boolean,
    onToggleExpand: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    icon: IconResource = IconResource.ImageVector(Icons.Outlined.QuestionMark),
    content: @Composable () -> Unit,
) {
    // Remembered so the same source survives recompositions. It is paired with `indication = null`
    // on the title row, so tapping the title shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The top padding and `animateContentSize` come before the caller's modifier, so they always
    // apply and the caller's modifiers are chained after them.
    Column(
        modifier =
            Modifier
                .padding(top = TravelTheme.spacing.medium2)
                .animateContentSize()
                .then(modifier),
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon toggles too, but with the default click indication. The full-radius clip
            // bounds both the background and the ripple to the rounded shape.
            TravelIcon(
                icon = icon,
                modifier =
                    Modifier
                        .clip(TravelTheme.radius.full)
                        .background(TravelTheme.colors.canvasHigh, RectangleShape)
                        .clickable(
                            onClick = { onToggleExpand(!expanded) },
                        ),
                size = TravelTheme.iconSize.large1,
                tint = TravelTheme.colors.onCanvasPrimary,
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
                horizontalAlignment = Alignment.Start,
            ) {
                // The whole full-width title row is one click target, so a tap on the text or the
                // chevron requests the opposite of the current `expanded`.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onToggleExpand(!expanded) },
                            ),
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title is parsed as HTML into styled text. `weight(1f)` lets the text
                    // take the remaining width, which keeps the chevron pinned to the row's end.
                    TravelText(
                        text = title.toHtmlAnnotatedString(TravelTheme.colors.onCanvasPrimary),
                        style = TravelTheme.typography.bodyMedium,
                        modifier = Modifier.weight(1f).testTag("faqItemComponentTitle"),
                        color = color,
                    )
                    // Shows the up chevron when expanded and the down chevron when collapsed. It
                    // has no click handler of its own and reacts through the row.
                    TravelIcon(
                        IconResource.ImageVector(
                            if (expanded) Icons.Outlined.ChevronUp else Icons.Outlined.ChevronDown,
                        ),
                        size = TravelTheme.iconSize.large1,
                        tint = TravelTheme.colors.onCanvasPrimary,
                    )
                }
                // While collapsed the content is not composed at all, so any state held inside it
                // is dropped on collapse.
                if (expanded) {
                    content()
                }
            }
        }
        TravelDivider()
    }
}

@PreviewLightDark
@Composable
fun PreviewContentAccordion() {
    TravelTheme {
        // The no-op callback keeps the preview fixed in its expanded state.
        ContentAccordion(
            title = "URLやメールアドレスは記入しないでください",
            expanded = true,
            onToggleExpand = {},
            content = {
                TravelText(
                    text = "登録が完了すると、登録したメールアドレスに指定の認証URLを送信いたします。",
                    style = TravelTheme.typography.bodySmall,
                )
            },
        )
    }
}
