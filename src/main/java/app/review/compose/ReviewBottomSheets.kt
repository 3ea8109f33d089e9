/*
 * Shows a review in a modal bottom sheet that fills the screen below the status bar, and hands the
 * body to ReviewSheetContent with the sheet's column scope. The sheet state, like data and
 * callbacks pass through unchanged. The preview draws the same content inside the theme and a
 * plain Column, with no sheet at all.
 */
package app.review.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenReviewBottomSheet(
    sheetState: SheetState,
    reviewType: ReviewType,
    reviewItem: ReviewItemData,
    likeInfo: Pair<Boolean, Int>,
    onDismiss: () -> Unit,
    onDotClick: () -> Unit,
    toMyReviewPage: () -> Unit,
    toProviderPage: () -> Unit,
    onLikeClick: () -> Unit,
    onPlanInfoClick: (planId: String, planName: String) -> Unit,
    onRoomInfoClick: (planId: String, planName: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after full size and status bar padding, so it adds to them
    // rather than replacing them. dragHandle = null draws no handle above the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxSize().statusBarsPadding().then(modifier),
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // The arguments are positional, so their order must match ReviewSheetContent's
        // constructor. Passing this hands over the sheet's ColumnScope.
        ReviewSheetContent(
            onDismiss,
            likeInfo,
            reviewItem,
            toMyReviewPage,
            reviewType,
            onDotClick,
            toProviderPage,
            onLikeClick,
            onPlanInfoClick,
            onRoomInfoClick,
        ).invoke(this, currentComposer, 0)
    }
}

@Composable
fun PreviewFullScreenReviewBottomSheet() {
    // The sample's post time is replaced with midnight today in the device's time zone.
    val date = LocalDate.now()
    TravelTheme {
        TravelSurface { Column { ReviewSheetContent({}, false to 0, sampleReview.copy(postDateTime = date.atStartOfDay(java.time.ZoneId.systemDefault())), {}, ReviewType.PROVIDER_REVIEW, {}, {}, {}, { _, _ -> }, { _, _ -> }).invoke(this, currentComposer, 0) } }
    }
}
