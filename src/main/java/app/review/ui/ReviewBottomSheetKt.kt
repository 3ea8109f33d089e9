/*
 * Hosts the review action sheet in a Material 3 ModalBottomSheet that has no drag handle and uses
 * the theme's canvasLow container colour. It owns the two height states and reads the screen
 * height and density from composition locals. It derives an edit-blocked flag from the review
 * status and forwards all of these, with the callbacks, to ReviewBottomSheetContent. Two previews
 * render the sheet with different flag sets.
 */
package app.review.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import app.review.media.ReviewStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyReviewPageReviewBottomSheet(
    sheetState: SheetState,
    isAnonymous: Boolean,
    isEditable: Boolean,
    isDeletable: Boolean,
    reviewStatus: ReviewStatus,
    onToggleAnonymityClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReportClick: () -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // remember keeps both states across recompositions, so heights measured by the content
    // persist, and the starting value of 0 makes the first spacer exactly half the screen.
    val totalContentHeightPx = remember { mutableIntStateOf(0) }
    val headerHeightPx = remember { mutableIntStateOf(0) }
    // screenHeightDp is already in dp while the measured heights are pixels, so density is passed
    // down for the px-to-dp conversion.
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current
    // Only the status with ordinal 3 blocks editing
    val isEditBlocked = reviewStatus.ordinal == 3
    // A swipe or an outside tap goes straight to onDismiss, the same callback the in-sheet actions
    // call before their own.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // isEditBlocked depends on the declaration order of ReviewStatus, so reordering or
        // inserting constants changes which status hides the Edit row.
        ReviewBottomSheetContent(
            onDismiss = onDismiss,
            isAnonymous = isEditable,
            showEyeIcon = isAnonymous,
            onToggleAnonymityClick = onToggleAnonymityClick,
            isEditBlocked = isEditBlocked,
            isReported = isDeletable,
            onEditClick = onEditClick,
            onDeleteClick = onDeleteClick,
            onReportClick = onReportClick,
            density = density,
            totalContentHeightPx = totalContentHeightPx,
            headerHeightPx = headerHeightPx,
            screenHeightDp = screenHeightDp,
        )
    }
}

/**
 * With isEditable true, isDeletable false and the first status (ordinal 0, not blocked), this
 * preview shows the toggle, Edit and Delete rows with the closed-eye icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun PreviewBottomSheet() {
    TravelTheme {
        MyReviewPageReviewBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            isAnonymous = false,
            isEditable = true,
            isDeletable = false,
            reviewStatus = ReviewStatus.values().first(),
            onToggleAnonymityClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onReportClick = {},
            onDismiss = {},
        )
    }
}

/**
 * With isEditable false, the content takes its Report branch, so only the header and the Report
 * row appear.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
private fun PreviewBottomSheet2() {
    TravelTheme {
        MyReviewPageReviewBottomSheet(
            sheetState = rememberModalBottomSheetState(),
            isAnonymous = false,
            isEditable = false,
            isDeletable = false,
            reviewStatus = ReviewStatus.values().first(),
            onToggleAnonymityClick = {},
            onEditClick = {},
            onDeleteClick = {},
            onReportClick = {},
            onDismiss = {},
        )
    }
}
