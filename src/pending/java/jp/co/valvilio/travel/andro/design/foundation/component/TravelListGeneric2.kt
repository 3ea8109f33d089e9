/*
 * Holds the inputs of a generic list row, and invoke lays them out in a Box. The Box stacks an
 * optional top divider, the content column and an optional bottom divider. The content row places
 * an optional leading icon, a weighted text column (label plus optional sub-label) and an optional
 * trailing composable. dividerStyle is matched twice, once before the column for the top edge and
 * once after it for the bottom edge, so Both draws two dividers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Values captured by the content of TravelListGeneric.
internal class TravelListGeneric2(
    val dividerStyle: TravelListItemDividerStyle,
    val contentPadding: PaddingValues,
    val leadingIcon: IconResource?,
    val leadingIconPaddingValues: PaddingValues,
    val leadingIconSize: Dp,
    val contentColor: Color,
    val trailingIcon: (@Composable () -> Unit)?,
    val label: String,
    val textStyle: TextStyle,
    val maxLines: Int,
    val subLabel: String,
    val subTextStyle: TextStyle,
)

@Composable
internal operator fun TravelListGeneric2.invoke() {
        /**
         * The Box has no size modifier, so its size follows its largest child, normally the
         * content column; the dividers overlay the column's edges rather than adding height, and
         * later children draw over earlier ones.
         */
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Only Top and Both draw here; Bottom waits for the second match after the column.
            when (dividerStyle) {
                TravelListItemDividerStyle.None -> Unit
                is TravelListItemDividerStyle.Top ->
                    TravelDivider(
                        modifier = Modifier.padding(horizontal = dividerStyle.horizontalPadding).align(Alignment.TopCenter),
                    )
                is TravelListItemDividerStyle.Bottom -> Unit
                is TravelListItemDividerStyle.Both ->
                    TravelDivider(
                        modifier = Modifier.padding(horizontal = dividerStyle.horizontalPadding).align(Alignment.TopCenter),
                    )
            }
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.align(Alignment.Center),
            ) {
                // contentPadding wraps the whole row, including the leading icon, not just the
                // text.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(contentPadding),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The icon shares contentColor with the label, and leadingIconPaddingValues
                    // supplies its gap from the text.
                    if (leadingIcon != null) {
                        TravelIcon(
                            icon = leadingIcon,
                            modifier = Modifier.padding(leadingIconPaddingValues),
                            size = leadingIconSize,
                            tint = contentColor,
                        )
                    }
                    // The outer row aligns to Top, so a multi-line label keeps the leading icon at
                    // the top; this inner row centres the text column and trailing icon against
                    // each other.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the text all width left after the trailing icon, so
                        // long labels ellipsize instead of pushing the icon out.
                        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                            TravelText(
                                modifier = Modifier.fillMaxWidth(),
                                text = label,
                                color = contentColor,
                                style = textStyle,
                                maxLines = maxLines,
                                verticalAlignment = Alignment.CenterVertically,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // An empty subLabel emits nothing; when shown it reuses maxLines, so
                            // maxLines = 2 allows up to two lines for each text.
                            if (subLabel.isNotEmpty()) {
                                TravelText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = subLabel,
                                    color = TravelTheme.colors.onCanvasSecondary,
                                    style = subTextStyle,
                                    maxLines = maxLines,
                                    verticalAlignment = Alignment.CenterVertically,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }
                        }
                        if (trailingIcon != null) {
                            // The Spacer has no size of its own, so its end padding alone forms
                            // the medium2 gap before the trailing content.
                            Spacer(
                                Modifier.padding(
                                    end =
                                    TravelTheme.spacing.medium2,
                                ),
                            )
                            trailingIcon()
                        }
                    }
                }
            }
            // Second match: Bottom and Both add a divider aligned to the bottom edge, drawn after
            // the column.
            when (dividerStyle) {
                TravelListItemDividerStyle.None -> Unit
                is TravelListItemDividerStyle.Top -> Unit
                is TravelListItemDividerStyle.Bottom ->
                    TravelDivider(
                        modifier = Modifier.padding(horizontal = dividerStyle.horizontalPadding).align(Alignment.BottomCenter),
                    )
                is TravelListItemDividerStyle.Both ->
                    TravelDivider(
                        modifier = Modifier.padding(horizontal = dividerStyle.horizontalPadding).align(Alignment.BottomCenter),
                    )
            }
        }
    }
