/*
 * Builds guest-count cards in which each row pairs a label, an optional icon and an optional
 * supporting line with a number stepper. The content-slot TravelGuestCard hands a ColumnScope
 * lambda to TravelCard along with the guest defaults. The single-row overload fills that slot with
 * one GuestSelectionColumnLayout, and callers that need several rows place multiple layouts inside
 * the slot, as PreviewGuestCardGroup does. No count state is held in this file: value comes in
 * from the caller and changes are only reported out through onValueChange.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelInputStepper
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Child
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Card with an arbitrary column body, styled by TravelGuestCardDefaults for border, background,
 * shape, shadow and content padding.
 */
@Composable
fun TravelGuestCard(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // The arguments are positional, so they must keep TravelCard's parameter order; reordering
    // either side would hand a value to the wrong parameter or fail to compile.
    TravelCard(
        content,
        modifier,
        TravelGuestCardDefaults.borderStroke,
        TravelGuestCardDefaults.backgroundColor,
        TravelGuestCardDefaults.shape,
        TravelGuestCardDefaults.shadow,
        TravelGuestCardDefaults.contentPadding
    )
}

/**
 * One-row card; every text, styling, stepper and tag parameter is forwarded unchanged to
 * GuestSelectionColumnLayout.
 */
@Composable
fun TravelGuestCard(
    text: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    icon: IconResource? = null,
    supportText: String? = null,
    step: Int = 1,
    valueRange: IntRange = TravelGuestCardDefaults.DEFAULT_VALUE_RANGE,
    textStyle: TextStyle = TravelGuestCardDefaults.textStyle,
    supportTextStyle: TextStyle = TravelGuestCardDefaults.supportTextStyle,
    supportTextColor: Color = TravelGuestCardDefaults.supportTextColor,
    // Test tags for the stepper's decrease button, count text and increase button
    testTags: Triple<String, String, String> = Triple(
        "travelInputStepperDecreaseButton",
        "travelInputStepperCountText",
        "travelInputStepperIncreaseButton"
    )
) {
    // The caller's modifier goes to the card while the row receives a bare Modifier, so sizing and
    // padding apply around the card and not inside it.
    TravelGuestCard(
        content = {
            GuestSelectionColumnLayout(
                text,
                value,
                onValueChange,
                Modifier,
                icon,
                supportText,
                step,
                valueRange,
                textStyle,
                supportTextStyle,
                supportTextColor,
                testTags
            )
        },
        modifier = modifier
    )
}

/**
 * Lays out one guest row without a card of its own; it is public so that several rows can share
 * one card.
 */
@Composable
fun GuestSelectionColumnLayout(
    text: String,
    value: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    icon: IconResource? = null,
    supportText: String? = null,
    step: Int = 1,
    valueRange: IntRange = TravelGuestCardDefaults.DEFAULT_VALUE_RANGE,
    textStyle: TextStyle = TravelGuestCardDefaults.textStyle,
    supportTextStyle: TextStyle = TravelGuestCardDefaults.supportTextStyle,
    supportTextColor: Color = TravelGuestCardDefaults.supportTextColor,
    // Test tags for the stepper's decrease button, count text and increase button
    testTags: Triple<String, String, String> = Triple(
        "travelInputStepperDecreaseButton",
        "travelInputStepperCountText",
        "travelInputStepperIncreaseButton"
    )
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this side whatever width the stepper leaves, so long labels take less
        // room instead of pushing the stepper out of the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null icon nothing is drawn, including its end padding, so the text starts at
            // the row's left edge.
            icon?.run {
                TravelIcon(
                    icon = this,
                    modifier = Modifier.padding(
                        end = TravelTheme.spacing.small3,
                    ),
                    size = TravelGuestCardDefaults.iconSize
                )
            }
            Column(
                modifier = Modifier,
            ) {
                TravelText(
                    text = text,
                    modifier = Modifier,
                    style = textStyle
                )
                supportText?.run {
                    // An empty support text is treated like null. In the group preview the first
                    // two rows pass "", so they show only the main label, with no second line and
                    // no extra top padding.
                    if (isNotEmpty()) {
                        TravelText(
                            text = supportText,
                            modifier = Modifier.padding(
                                top = TravelTheme.spacing.small2
                            ),
                            color = supportTextColor,
                            style = supportTextStyle
                        )
                    }
                }
            }
        }
        // value, step and valueRange reach the stepper untouched, and this row does no checking of
        // its own. The start padding keeps a fixed gap between the labels and the stepper.
        TravelInputStepper(
            value,
            onValueChange,
            Modifier.padding(start = TravelTheme.spacing.medium2),
            step,
            valueRange,
            tag = testTags
        )
    }
}

@Preview
@Composable
fun PreviewGuestCard() {
    // The theme wrapper is needed because the row reads TravelTheme.spacing for its paddings.
    TravelTheme {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The two cards differ only in value, 0 and then 1, so the same row can be compared at
            // both counts.
            TravelGuestCard(
                text = "下段",
                value = 0,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                icon = IconResource.ImageVector(Icons.Outlined.Child),
                supportText = "うどん"
            )
            TravelGuestCard(
                text = "下段",
                value = 1,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                icon = IconResource.ImageVector(Icons.Outlined.Child),
                supportText = "うどん"
            )
        }
    }
}

@Preview
@Composable
fun PreviewGuestCardGroup() {
    // The four lists are read in parallel by index over childrenLabels.indices. Each must
    // therefore hold at least six entries, or the loop throws IndexOutOfBoundsException.
    val childrenLabels = listOf(
        "小学生高学年",
        "小学生低学年",
        "幼児",
        "幼児",
        "幼児",
        "幼児"
    )
    val childrenSupportLabels = listOf(
        "",
        "",
        "食事・布団付",
        "食事のみ",
        "布団のみ",
        "食事・布団不要"
    )
    // Index 4 holds 10, which gives one row a two-digit count.
    val childrenCounts = listOf(0, 2, 0, 0, 10, 0)
    val childrenIcons = listOf(
        IconResource.ImageVector(Icons.Outlined.Child),
        IconResource.ImageVector(Icons.Outlined.Child),
        IconResource.ImageVector(Icons.Outlined.Child),
        IconResource.ImageVector(Icons.Outlined.Child),
        IconResource.ImageVector(Icons.Outlined.Child),
        IconResource.ImageVector(Icons.Outlined.Child)
    )
    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // One card holds all six rows, using the content-slot overload rather than six
                // single-row cards.
                TravelGuestCard(
                    content = {
                        for (index in childrenLabels.indices) {
                            val label = childrenLabels[index]
                            val supportLabel = childrenSupportLabels[index]
                            val count = childrenCounts[index]
                            val icon = childrenIcons[index]
                            GuestSelectionColumnLayout(
                                text = label,
                                value = count,
                                onValueChange = remember { { _: Int -> } },
                                icon = icon,
                                supportText = supportLabel
                            )
                            // Divider between rows, not after the last one
                            if (index != childrenLabels.lastIndex) {
                                // Six labels give five dividers, each padded above and below by
                                // paddingDp.
                                TravelDivider(
                                    Modifier.padding(vertical = TravelGuestCardDefaults.paddingDp)
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
