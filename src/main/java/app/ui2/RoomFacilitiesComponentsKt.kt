/*
 * Renders a titled grid of facility strings with an optional see-more button that opens a modal
 * bottom sheet listing every entry. FacilitiesGrid and FacilitiesGridWithButtonShownInEmptyCase
 * each keep an expanded flag, a sheet state and a coroutine scope. The button sets the flag, which
 * composes the sheet, and dismissal hides the sheet in a coroutine before clearing the flag.
 * FacilityGrid shows a capped prefix of the list and paints a proportional scroll thumb, and
 * MoreRoomFacilitiesBottomSheet reuses it with the cap set to the full list size.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
public fun FacilitiesGrid(title: String, text: ImmutableList<String>?, showSeeMore: Boolean, modifier: Modifier = Modifier, color: Color = TravelTheme.colors.onCanvasPrimary, textStyle: TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold), bottomSheetModal: (@Composable (SheetState, () -> Unit) -> Unit)? = null) {
    // Whether the sheet is in composition; remember keeps it across recompositions of this call.
    var expanded by remember { mutableStateOf(false) }
    // With partial expansion skipped, the sheet opens straight to full height and hides without a
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A null or empty list renders nothing, not even the title or button, unlike
    // FacilitiesGridWithButtonShownInEmptyCase.
    if (text != null && !text.isEmpty()) {
        Column(modifier) {
            TravelText(title, Modifier.padding(bottom = TravelTheme.spacing.medium2).testTag("roomDetailFacilitiesGridTitle"), color, textStyle)
            // Only the first 6 entries appear inline; the preview's 15 entries show 6 here, and
            // all 15 are listed in the sheet.
            FacilityGrid(6, text, TravelTheme.typography.bodySmall, PaddingValues(bottom = TravelTheme.spacing.small3), Modifier.testTag("roomDetailFacilitiesGridFacilityGrid"))
            if (showSeeMore) {
                // The button's presence depends only on showSeeMore, not on whether the list
                // exceeds 6 entries.
                SeeMoreButton(Modifier.padding(top = TravelTheme.spacing.small3)) { expanded = true }
            }
        }
        if (expanded) {
            if (bottomSheetModal != null) {
                // A caller-supplied sheet gets the same sheet state and a dismiss lambda, and must
                // invoke that lambda to close.
                bottomSheetModal(sheetState) {
                    // hide() suspends while the sheet animates away; invokeOnCompletion also runs
                    // on cancellation, so checking isVisible keeps expanded true if the sheet did
                    // not actually finish hiding.
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) expanded = false
                    }
                }
            } else {
                // Default sheet lists the full list under the same title.
                MoreRoomFacilitiesBottomSheet(sheetState, {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        if (!sheetState.isVisible) expanded = false
                    }
                }, title, text)
            }
        }
    }
}

@Composable
public fun FacilitiesGridWithButtonShownInEmptyCase(title: String, text: ImmutableList<String>?, showSeeMore: Boolean, modifier: Modifier = Modifier, bottomSheetModal: @Composable (SheetState, () -> Unit) -> Unit) {
    var expanded by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    Column(modifier) {
        TravelText(title, Modifier.padding(bottom = TravelTheme.spacing.medium2), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
        // Title and button stay visible even when the list is null or empty; only the grid is
        // skipped.
        if (text != null && !text.isEmpty()) {
            FacilityGrid(6, text, TravelTheme.typography.bodySmall, PaddingValues(bottom = TravelTheme.spacing.small3))
        }
        if (showSeeMore) {
            SeeMoreButton(Modifier.padding(top = TravelTheme.spacing.small3)) { expanded = true }
        }
    }
    // bottomSheetModal is required here, so there is no built-in fallback sheet.
    if (expanded) {
        bottomSheetModal(sheetState) {
            scope.launch { sheetState.hide() }.invokeOnCompletion {
                if (!sheetState.isVisible) expanded = false
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
public fun FacilitiesGridWithButtonShownInEmptyCasePreview() {
    // An empty list previews the case where only the title and button render.
    val list = emptyList<String>()
    TravelTheme {
        FacilitiesGridWithButtonShownInEmptyCase("Room Facilities", list.toImmutableList(), true) { sheetState, onDismiss ->
            MoreRoomFacilitiesBottomSheet(sheetState, onDismiss, "Room Facilities", list.toImmutableList())
        }
    }
}

@Composable
public fun FacilityGrid(countBeforeSeeMore: Int, text: ImmutableList<String>, textStyle: TextStyle, textPaddingValues: PaddingValues, modifier: Modifier = Modifier, maxHeight: Float? = null) {
    val state = rememberLazyGridState()
    AlteringVerticalGrid(
        Modifier.composed {
            // Draws a thin scrollbar along the end edge while not all items are visible
            drawWithContent {
                // Content is drawn first so the thumb paints over it.
                drawContent()
                val layoutInfo = state.layoutInfo
                val visibleItems = layoutInfo.visibleItemsInfo
                val totalItems = layoutInfo.totalItemsCount
                // Skips the thumb when nothing is visible or every item is visible; this also
                // guarantees totalItems is at least 1 before the divisions.
                if (visibleItems.isNotEmpty() && visibleItems.size < totalItems) {
                    // maxHeight, when given, replaces the drawn height as the track length.
                    val trackHeight = maxHeight ?: size.height
                    // Thumb size and offset scale with the visible share; a 300px track with 4 of
                    // 12 items visible starting at index 3 gives height 100 and top 75.
                    val thumbHeight = trackHeight * visibleItems.size / totalItems
                    val thumbTop = trackHeight * visibleItems.first().index / totalItems
                    // Thumb is 4dp wide, converted to pixels, and placed flush against the right
                    // side of the drawn area.
                    val thumbWidth = 4.dp.toPx()
                    drawRect(
                        color = Color.Gray,
                        topLeft = Offset(size.width - thumbWidth, thumbTop),
                        size = Size(thumbWidth, thumbHeight),
                    )
                }
            }
        }.testTag("roomDetailFacilitiesGridFacilityGridAlteringVerticalGrid").then(modifier),
        2,
        TravelTheme.spacing.medium2,
        TravelTheme.spacing.small3,
    ) {
        // take caps at the list size, so a cap larger than the list shows every entry; a negative
        // cap throws.
        text.take(countBeforeSeeMore).forEach { facility ->
            TravelText(facility, Modifier.padding(textPaddingValues), TravelTheme.colors.onCanvasPrimary, textStyle)
        }
    }
}

@Composable
public fun MoreRoomFacilitiesBottomSheet(sheetState: SheetState, onDismiss: () -> Unit, title: String, text: ImmutableList<String>, modifier: Modifier = Modifier) {
    // Scrim taps and back presses go to onDismiss; the sheet does not clear the caller's expanded
    // flag itself.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxSize().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        Column(Modifier.padding(TravelTheme.spacing.medium2)) {
            TravelText(title, Modifier.padding(bottom = TravelTheme.spacing.medium2), TravelTheme.colors.onCanvasPrimary, TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
            // Passing text.size as the cap lists every entry.
            FacilityGrid(text.size, text, TravelTheme.typography.bodySmall, PaddingValues(bottom = TravelTheme.spacing.small3))
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
public fun PreviewFacilitiesGrid() {
    // Fifteen entries exceed the inline cap of 6, so the preview shows truncation.
    val list = listOf("Room Facilities 1", "Room Facilities 2", "Room Facilities 3", "Room Facilities 4", "Room Facilities 5", "Room Facilities 6", "Room Facilities 7", "Room Facilities 8", "Room Facilities 9", "Room Facilities 10", "Room Facilities 11", "Room Facilities 12", "Room Facilities 13", "Room Facilities 14", "Room Facilities 15")
    TravelTheme {
        FacilitiesGrid("Room Facilities", list.toImmutableList(), true)
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
public fun PreviewMoreRoomFacilitiesBottomSheet() {
    TravelTheme {
        // Dismissal does nothing here, so the previewed sheet stays open.
        MoreRoomFacilitiesBottomSheet(rememberModalBottomSheetState(skipPartiallyExpanded = true), {}, "Room Facilities", listOf("Room Facilities 1", "Room Facilities 2").toImmutableList())
    }
}

@Composable
private fun SeeMoreButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Every see-more button shares the same test tag, so tests find the same tag in both grid
    // variants.
    TravelGhostButton(
        stringResource(R.string.hotel_see_more_text),
        onClick,
        modifier.testTag("providerDetailOverviewSeeMoreButton"),
        trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
    )
}
