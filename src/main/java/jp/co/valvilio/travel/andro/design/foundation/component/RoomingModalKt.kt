/*
 * Draws the room-and-guest picker. RoomCard edits one room's guest counts, one stepper row per
 * guest type, and RoomingSummaryFooter lists each room's adult and child totals above an apply
 * button. No counts are stored here: each stepper change goes out through onGuestCountChange, and
 * the new counts come back in the next RoomState. RoomCard's expanded flag belongs to the caller.
 * The set of child types shown while collapsed is a local snapshot, taken on first composition and
 * again on each collapse. The footer keeps its own flag to show either the first two rooms or all
 * of them.
 */
@file:JvmName("RoomingModalKt") // the facade name the Java forms call (RoomingSummaryFooter)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Adult
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.BedSingle
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Child
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * The number of rooms the footer lists before it offers the show-all button. With three rooms, two
 * are listed until the user expands.
 */
private const val DEFAULT_VISIBLE_ROOM_INFO = 2

/**
 * The upper stepper bound for every guest type while incrementing is allowed. Capacity checks can
 * pin the bound lower, down to the current count.
 */
private const val MAX_GUEST = 10

/**
 * One labelled stepper row for a guest type. The caller decides through canIncrement and
 * canDecrement whether each bound may move, and a blocked bound collapses to the current count.
 * For example, count 3 with canDecrement false and canIncrement true gives 3..10. With both false
 * it gives 3..3.
 */
@Composable
private fun GuestTypeRow(
    guestType: GuestType,
    count: Int,
    onCountChange: (Int) -> Unit,
    enabled: Boolean,
    canIncrement: Boolean,
    canDecrement: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted label column takes the spare width, which keeps the stepper at the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            TravelText(
                text = stringResource(guestType.label),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )
            // A second, smaller line appears only for types that define a subLabel.
            guestType.subLabel?.let {
                TravelText(
                    text = stringResource(it),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium,
                )
            }
        }
        // A bound that may not move is pinned to the current count.
        TravelInputStepper(
            count,
            onCountChange,
            range = (if (canDecrement) guestType.minCount else count)..(if (canIncrement) MAX_GUEST else count),
            enabled = enabled,
        )
    }
}

/**
 * The card for one room, with an adult row and a row per displayed child type. It reports count
 * changes and removal upward and never changes RoomState itself.
 */
@Composable
fun RoomCard(
    room: RoomState,
    availableChildTypes: ImmutableSet<GuestType>,
    showCloseButton: Boolean,
    onGuestCountChange: (GuestType, Int) -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit = {},
) {
    // Missing map entries read as zero. The lambda is rebuilt whenever guestCounts changes, so the
    // memoised values below that call it see current counts.
    val getCount = remember(room.guestCounts) {
        { guestType: GuestType -> room.guestCounts[guestType] ?: 0 }
    }
    // Gives the child types that have a nonzero count right now. It is evaluated only when the
    // snapshot below is taken, not on every composition.
    val getVisibleChildTypes = remember(availableChildTypes, room.guestCounts) {
        { availableChildTypes.filter { getCount(it) > 0 }.toSet() }
    }
    // This snapshot is taken once on first composition and is refreshed only when the button
    // collapses the card. While collapsed, later count changes do not add or remove rows.
    var visibleChildTypesWhenCollapsed by remember { mutableStateOf(getVisibleChildTypes()) }
    // Compares the capacity-weighted total, not the raw head count. For example, a total of 4 with
    // maxCapacity 4 blocks further increments of capacity-counting types.
    val isAtCapacity = remember(room.totalGuestCountForCapacity, room.maxCapacity) {
        room.totalGuestCountForCapacity >= room.maxCapacity
    }
    // This is false for an empty set, so a room without child types never counts as "all filled".
    val allChildTypesHaveCount = remember(availableChildTypes, room.guestCounts) {
        availableChildTypes.isNotEmpty() && availableChildTypes.all { getCount(it) > 0 }
    }
    // Holds the previous value so the effect below can detect a true-to-false transition, not just
    // the current state.
    var prevAllChildTypesHaveCount by remember { mutableStateOf(allChildTypesHaveCount) }
    // Expand once a child type drops back to zero after all of them had a count.
    LaunchedEffect(allChildTypesHaveCount) {
        // On first launch prev equals the current value, so nothing happens. For example, with two
        // child types at 1 and 1, dropping one to 0 flips true to false and asks the caller to
        // expand. With a single child type no expansion is requested.
        if (prevAllChildTypesHaveCount && !allChildTypesHaveCount && availableChildTypes.size > 1) {
            onExpandedChange(true)
        }
        // This is updated after the check, so the next change compares against this run's value.
        prevAllChildTypesHaveCount = allChildTypesHaveCount
    }
    // While collapsed, the snapshot is applied as a filter over availableChildTypes, which keeps
    // that set's order instead of the snapshot's.
    val displayedChildTypes: Collection<GuestType> =
        remember(visibleChildTypesWhenCollapsed, expanded, availableChildTypes) {
            // With zero or one child type there is nothing to hide, so the full set is used
            // whatever expanded is.
            if (expanded || availableChildTypes.size <= 1) {
                availableChildTypes
            } else {
                availableChildTypes.filter { it in visibleChildTypesWhenCollapsed }
            }
        }
    // The toggle is offered only when there are two or more child types and at least one of them
    // is zero. For example, three types at 1, 0 and 2 show it, and 1, 1 and 1 hide it.
    val showExpandCollapseButton = remember(availableChildTypes, allChildTypesHaveCount) {
        availableChildTypes.size > 1 && !allChildTypesHaveCount
    }
    TravelCard(
        {
            // Row 1: Room number + remove button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The room-number heading, with the room's capacity range below it taken from
                // minCapacity and maxCapacity.
                Column {
                    TravelText(
                        text = String.format("%d部屋目", room.roomNumber),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                    TravelText(
                        text = String.format("※部屋定員%d~%d名", room.minCapacity, room.maxCapacity),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }

                // The remove button is optional and follows the card's enabled flag.
                if (showCloseButton) {
                    TravelIconButton(
                        IconResource.ImageVector(Icons.Outlined.Close),
                        onRemove,
                        enabled = enabled,
                        iconSize = TravelTheme.iconSize.large1,
                    )
                }
            }

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))

            // ADULT is always shown.
            val adultCount = getCount(GuestType.ADULT)
            // Adults may not be decremented below ADULT.minCount, and they may be incremented only
            // while the room is under capacity.
            GuestTypeRow(
                guestType = GuestType.ADULT,
                count = adultCount,
                onCountChange = { newCount -> onGuestCountChange(GuestType.ADULT, newCount) },
                enabled = enabled,
                canIncrement = !isAtCapacity,
                canDecrement = adultCount > GuestType.ADULT.minCount,
            )

            // With no child types, a disabled add-child label and a notice take the place of child
            // rows. The loop below then draws nothing.
            if (availableChildTypes.isEmpty()) {
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
                Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)) {
                    TravelText(
                        text = "子供を追加",
                        color = TravelTheme.colors.disabled,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                        icon = IconResource.ImageVector(Icons.Outlined.Plus),
                        alignment = Alignment.CenterVertically,
                    )
                    TravelText(
                        text = "※このお部屋ではお子様を追加していただくことができません。",
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }

            // Each row's callback captures its own guestType, so a change is reported against the
            // row that raised it.
            for (guestType in displayedChildTypes) {
                val count = getCount(guestType)
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
                // A child type that does not count towards capacity stays incrementable even when
                // the room is full. Only capacity-counting types are blocked by isAtCapacity.
                GuestTypeRow(
                    guestType = guestType,
                    count = count,
                    onCountChange = { newCount -> onGuestCountChange(guestType, newCount) },
                    enabled = enabled,
                    canIncrement = !isAtCapacity || !guestType.countsTowardsCapacity,
                    canDecrement = count > guestType.minCount,
                )
            }

            if (showExpandCollapseButton) {
                Spacer(modifier = Modifier.height(TravelTheme.spacing.small1))
                // The label and chevron follow the caller's expanded flag.
                TravelGhostButton(
                    textString = if (expanded) "閉じる" else "すべての年齢区分を表示",
                    onClick = {
                        if (expanded) {
                            // Collapsing re-snapshots which child types currently have a count, so
                            // types still at zero drop out of the collapsed list.
                            visibleChildTypesWhenCollapsed = getVisibleChildTypes()
                        }
                        onExpandedChange(!expanded)
                    },
                    leadingIcon = IconResource.ImageVector(
                        if (expanded) Icons.Outlined.ChevronUp else Icons.Outlined.ChevronDown,
                    ),
                )
            }
        },
        modifier.animateContentSize(),
        contentPadding = PaddingValues(TravelTheme.spacing.medium2),
    )
}

/**
 * One summary line for a room: its number, then the adult and child counts read from RoomState,
 * each with an icon.
 */
@Composable
private fun RoomInfoRow(room: RoomState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TravelText(
            text = String.format("%d部屋目", room.roomNumber),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            icon = IconResource.ImageVector(Icons.Outlined.BedSingle),
            alignment = Alignment.CenterVertically,
        )
        TravelText(
            text = String.format("%d名", room.adultCount),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            icon = IconResource.ImageVector(Icons.Outlined.Adult),
            alignment = Alignment.CenterVertically,
        )
        TravelText(
            text = String.format("%d名", room.childCount),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall,
            icon = IconResource.ImageVector(Icons.Outlined.Child),
            alignment = Alignment.CenterVertically,
        )
    }
}

/**
 * A bottom panel that totals each room and triggers onApply. Its expand flag is local, so it
 * resets if the composable leaves composition.
 */
@Composable
fun RoomingSummaryFooter(
    rooms: ImmutableList<RoomState>,
    onApply: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }
    // For example, three rooms exceed the limit of two, so only rooms 1 and 2 are listed until
    // expanded. With two rooms, all are listed and no toggle appears.
    val hasMoreRooms = rooms.size > DEFAULT_VISIBLE_ROOM_INFO
    val visibleRooms = if (expanded || !hasMoreRooms) rooms else rooms.take(DEFAULT_VISIBLE_ROOM_INFO)
    // animateContentSize smooths the height change when rooms are revealed or hidden.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .shadow(TravelTheme.shadow.topShadow)
            .background(TravelTheme.colors.canvasLow)
            .animateContentSize(),
    ) {
        Row(
            modifier = Modifier
                .background(TravelTheme.colors.canvas)
                .fillMaxWidth()
                .padding(horizontal = TravelTheme.spacing.medium2, vertical = TravelTheme.spacing.small3),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TravelText(
                text = "合計",
                modifier = Modifier.padding(top = TravelTheme.spacing.small1),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
            Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)) {
                visibleRooms.forEach {
                    RoomInfoRow(it)
                }
            }
        }

        // The toggle is drawn only when rooms were actually cut off, and it flips the local flag.
        if (hasMoreRooms) {
            Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
            TravelGhostButton(
                textString = if (expanded) "一部非表示" else "すべてを表示",
                onClick = { expanded = !expanded },
                modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2),
                trailingIcon = IconResource.ImageVector(
                    if (expanded) Icons.Outlined.ChevronUp else Icons.Outlined.ChevronDown,
                ),
            )
        }

        // The apply button honours enabled, and the show-all toggle above it does not.
        TravelFilledButton(
            textString = "変更する",
            onClick = onApply,
            modifier = Modifier.padding(TravelTheme.spacing.medium2),
            enabled = enabled,
            size = ButtonSize.Large,
        )
    }
}

/**
 * A preview with two adults, no child types and no close button, which exercises the no-children
 * notice.
 */
@Preview
@Composable
fun PreviewRoomCardCollapsed() = TravelTheme {
    RoomCard(
        room = RoomState(
            roomNumber = 1,
            guestCounts = mapOf(GuestType.ADULT to 2),
        ),
        availableChildTypes = persistentSetOf(),
        showCloseButton = false,
        onGuestCountChange = { _, _ -> },
        onRemove = {},
    )
}

/**
 * The same empty-children card, with the remove button shown.
 */
@Preview
@Composable
fun PreviewRoomCardWithClose() = TravelTheme {
    RoomCard(
        room = RoomState(
            roomNumber = 2,
            guestCounts = mapOf(GuestType.ADULT to 1),
        ),
        availableChildTypes = persistentSetOf(),
        showCloseButton = true,
        onGuestCountChange = { _, _ -> },
        onRemove = {},
    )
}

/**
 * A single room falls under the limit of two, so no toggle appears.
 */
@Preview
@Composable
fun PreviewRoomingSummaryFooterSingleRoom() = TravelTheme {
    RoomingSummaryFooter(
        rooms = persistentListOf(
            RoomState(roomNumber = 1, guestCounts = mapOf(GuestType.ADULT to 2)),
        ),
        onApply = {},
    )
}

/**
 * Three rooms exceed the limit, so the preview starts with two rooms listed and the show-all
 * toggle visible.
 */
@Preview
@Composable
fun PreviewRoomingSummaryFooterMultipleRooms() = TravelTheme {
    RoomingSummaryFooter(
        rooms = persistentListOf(
            RoomState(roomNumber = 1, guestCounts = mapOf(GuestType.ADULT to 2)),
            RoomState(roomNumber = 2, guestCounts = mapOf(GuestType.ADULT to 3)),
            RoomState(roomNumber = 3, guestCounts = mapOf(GuestType.ADULT to 1)),
        ),
        onApply = {},
    )
}
