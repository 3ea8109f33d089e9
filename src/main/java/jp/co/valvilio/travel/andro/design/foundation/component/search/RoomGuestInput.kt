/*
 * Renders the room-and-guest summary field of a search form in two sizes: a compact row of three
 * icon-and-number pairs, and a full-width row of three labelled, equally wide entries split by
 * thin vertical bars. Both public composables hand each entry to the private SingleElement, which
 * pairs a themed icon with text. One enabled flag drives every state choice. When it is true, taps
 * are swallowed, the icons, text and dividers take onDisabled colouring, the background becomes
 * canvasHigh, and the counts passed in are replaced by one room, one adult and zero children.
 * Previews cover both sizes with the flag off and on.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Child
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Shows bare counts with no width fill or weights, so it is only as wide as its three entries
 * need. Unlike RoomGuestInput it applies no clip before the clickable. For example, countRoom 2,
 * countAdult 3 and countChild 1 read 2, 3, 1 when enabled is false, but 1, 1, 0 when enabled is
 * true, whatever was passed.
 */
@Composable
fun MinimizedRoomGuestInput(
    countRoom: Int,
    countAdult: Int,
    countChild: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .border(
                width = 1.dp,
                color = TravelTheme.colors.outlineVariant,
                shape = TravelTheme.radius.medium,
            )
            .clickable(
                onClick = {
                    if (!enabled) {
                        // The tap reaches onClick only when enabled is false; with enabled true
                        // the row is still clickable but the callback is never invoked.
                        onClick()
                    }
                },
            )
            .background(
                color = if (enabled) {
                    TravelTheme.colors.canvasHigh
                } else {
                    TravelTheme.colors.background
                },
            )
            .padding(TravelTheme.spacing.medium1)
            .heightIn(min = 24.dp),
    ) {
        // No label string is used here, only the number, so the content description resource is
        // what gives the count its meaning for accessibility.
        SingleElement(
            text = if (enabled) "1" else countRoom.toString(),
            imageVector = Icons.Outlined.BedSingle,
            contentDescriptionRes = R.string.rt_accessibility_rooms_selected,
            enabled = enabled,
            isMinimizedView = true,
        )
        // The compact view uses a small2 gap between entries and has no divider bars.
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
        SingleElement(
            text = if (enabled) "1" else countAdult.toString(),
            imageVector = Icons.Outlined.Adult,
            contentDescriptionRes = R.string.rt_accessibility_guest_adult,
            enabled = enabled,
            isMinimizedView = true,
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
        SingleElement(
            text = if (enabled) "0" else countChild.toString(),
            imageVector = Icons.Outlined.Child,
            contentDescriptionRes = R.string.rt_accessibility_guest_child,
            enabled = enabled,
            isMinimizedView = true,
        )
    }
}

/**
 * The defaults of 1, 1 and 0 equal the fixed values shown when enabled is true, so a caller
 * passing only onClick sees the same numbers in both states, differing only in colour and tap
 * handling.
 */
@Composable
fun RoomGuestInput(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    countRoom: Int = 1,
    countAdult: Int = 1,
    countChild: Int = 0,
    enabled: Boolean = false,
) {
    // The clip comes before the border, clickable and background, so the press feedback and the
    // fill are confined to the same medium-radius shape that the border outlines.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(TravelTheme.radius.medium)
            .border(
                width = 1.dp,
                color = TravelTheme.colors.outlineVariant,
                shape = TravelTheme.radius.medium,
            )
            .clickable(
                onClick = {
                    if (!enabled) {
                        onClick()
                    }
                },
            )
            .background(
                color = if (enabled) {
                    TravelTheme.colors.canvasHigh
                } else {
                    TravelTheme.colors.background
                },
            )
            .padding(TravelTheme.spacing.medium1)
            .fillMaxWidth()
            .heightIn(min = 24.dp),
    ) {
        // Each label is built in two steps: the count goes in as the format argument of the string
        // resource, then the replace extension is given the RoomCount token paired with the same
        // count. With countRoom 2 and enabled false both steps get 2; with enabled true both get
        // 1. Because all three entries carry weight(1f), they split the width left after the
        // spacers and dividers into equal thirds.
        SingleElement(
            text = stringResource(
                R.string.rt_search_input_room,
                if (enabled) 1 else countRoom,
            ).replace(
                "RoomCount" to if (enabled) {
                    "1"
                } else {
                    "$countRoom"
                },
            ),
            imageVector = Icons.Outlined.BedSingle,
            contentDescriptionRes = R.string.rt_accessibility_rooms_selected,
            enabled = enabled,
            modifier = Modifier.weight(1f),
        )
        // The divider is a Spacer 1 dp wide and medium3 tall, filled with a background and flanked
        // by medium1 gaps. Its colour follows the same enabled rule as the text.
        Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
        // Vertical divider between the room and adult entries
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(TravelTheme.spacing.medium3)
                .background(
                    if (enabled) TravelTheme.colors.onDisabled else TravelTheme.colors.outline,
                ),
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
        // Same two-step label as the room entry, using the AdultCount token and a fixed 1 when
        // enabled is true.
        SingleElement(
            text = stringResource(
                R.string.rt_search_input_guest,
                if (enabled) 1 else countAdult,
            ).replace(
                "AdultCount" to if (enabled) {
                    "1"
                } else {
                    "$countAdult"
                },
            ),
            imageVector = Icons.Outlined.Adult,
            contentDescriptionRes = R.string.rt_accessibility_guest_adult,
            enabled = enabled,
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
        // Vertical divider between the adult and child entries
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(TravelTheme.spacing.medium3)
                .background(
                    if (enabled) TravelTheme.colors.onDisabled else TravelTheme.colors.outline,
                ),
        )
        Spacer(modifier = Modifier.width(TravelTheme.spacing.medium1))
        // Unlike the other two entries, the child count falls back to 0, not 1, when enabled is
        // true.
        SingleElement(
            text = stringResource(
                R.string.rt_search_input_child,
                if (enabled) 0 else countChild,
            ).replace(
                "ChildCount" to if (enabled) {
                    "0"
                } else {
                    "$countChild"
                },
            ),
            imageVector = Icons.Outlined.Child,
            contentDescriptionRes = R.string.rt_accessibility_guest_child,
            enabled = enabled,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * The caller's modifier goes on this row, so in the full view the weight sizes the whole
 * icon-and-text entry rather than the text alone.
 */
@Composable
private fun SingleElement(
    text: String,
    imageVector: ImageVector,
    @StringRes contentDescriptionRes: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    isMinimizedView: Boolean = false,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The icon takes the same tint rule as the text, so both switch to onDisabled together.
        TravelIcon(
            IconResource.ImageVector(imageVector),
            contentDescription = stringResource(
                contentDescriptionRes,
            ),
            tint = if (enabled) TravelTheme.colors.onDisabled else TravelTheme.colors.onCanvasPrimary,
            size = TravelTheme.iconSize.medium2,
        )
        // The compact view tightens the icon-to-text gap to small1; the full view uses small2.
        Spacer(
            modifier = Modifier.width(
                if (isMinimizedView) {
                    TravelTheme.spacing.small1
                } else {
                    TravelTheme.spacing.small2
                },
            ),
        )
        // The small1 bottom padding is part of the measured text box, so vertical centring in the
        // row places the glyphs slightly above the icon's centre.
        TravelText(
            text = text,
            modifier = Modifier.padding(bottom = TravelTheme.spacing.small1),
            color = if (enabled) TravelTheme.colors.onDisabled else TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium,
        )
    }
}

/**
 * Default counts with enabled false, the state that forwards taps.
 */
@Preview
@Composable
fun RoomGuestInputPreview() {
    TravelTheme {
        RoomGuestInput(onClick = {})
    }
}

/**
 * enabled true, so the entries read 1, 1, 0 in onDisabled colours.
 */
@Preview
@Composable
fun DisabledRoomGuestInputPreview() {
    TravelTheme {
        RoomGuestInput(onClick = {}, enabled = true)
    }
}

/**
 * All counts are zero with enabled false, so the row reads 0, 0, 0.
 */
@Preview
@Composable
fun MinimizedRoomGuestInputPreview() {
    TravelTheme {
        MinimizedRoomGuestInput(countAdult = 0, countRoom = 0, countChild = 0, onClick = {})
    }
}

/**
 * The counts passed are zero, but enabled true overrides them, so this preview shows 1, 1, 0.
 */
@Preview
@Composable
fun MinimizedDisabledRoomGuestInputPreview() {
    TravelTheme {
        MinimizedRoomGuestInput(countAdult = 0, countRoom = 0, countChild = 0, onClick = {}, enabled = true)
    }
}
