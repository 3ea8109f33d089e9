/*
 * Renders FullScreenReviewBottomSheet for preview, filled with a hard-coded sample review whose
 * stay dates are derived from the caller's startDate. A sheet state is remembered per screen
 * density and configured so the sheet opens fully expanded and cannot settle partially expanded or
 * hidden. Every callback passed to the sheet is a no-op, so interactions in the preview change
 * nothing.
 */
package app.review.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.review.models.AgeGroup
import app.review.models.Gender2
import app.review.status.ReviewStatus
import review.responses.ReviewItemData
import review.responses.ReviewProvider
import review.responses.ReviewReservation
import review.responses.ReviewReservationRoomInfo
import review.responses.ReviewUserProfile
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.collections.emptyList

/**
 * SheetState's direct constructor is experimental Material 3 API, so the opt-in is needed here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenReviewBottomSheetPreview(
    startDate: LocalDate
) {
    // fillMaxSize gives the full-screen sheet the whole preview area to lay out in.
    Column(modifier = Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        // Keying remember on density rebuilds the sheet state only when density changes, so
        // recompositions keep the same expanded state.
        val sheetState = remember(density) {
            // With both skip flags set and every value change confirmed, Expanded is the only
            // resting value the sheet can reach.
            SheetState(
                skipPartiallyExpanded = true,
                density = density,
                initialValue = SheetValue.Expanded,
                confirmValueChange = { true },
                skipHiddenState = true
            )
        }
        val currentReviewType = ReviewType.PROVIDER_REVIEW

        // Arguments after status are passed by position, so their order must match the
        // ReviewItemData constructor exactly; the timestamp is an ISO-8601 instant in UTC.
        val sampleReview = ReviewItemData(
            id = "1",
            v1ReviewId = "v1ReviewId1",
            title = "title1",
            comment = "comment1",
            isAnonymous = true,
            isLiked = true,
            isSelfReview = false,
            viewCount = 1,
            status = 1,
            ReviewStatus.POSTED,
            "hideReason1",
            ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
            ReviewProvider(
                "provider1",
                "thumbnailUrl1",
                "name1",
                "prefecture1",
                "area1",
                true
            ),
            ReviewReservation(
                reservationId = "reservationId1",
                checkInDate = startDate.plusDays(3),
                checkOutDate = startDate.plusDays(6),
                plan = null,
                item = ReviewReservationRoomInfo(
                    "itemName1",
                    LocalDate.of(2025, 8, 4),
                    LocalDate.of(2025, 8, 5)
                ),
                isDinnerIncluded = true,
                isBreakfastIncluded = true,
                adultCount = 2,
                maleGuestCount = 2,
                femaleGuestCount = 2
            ),
            5,
            ReviewUserProfile(
                userId = "userId1",
                profileAvatar = null,
                coverImage = null,
                userBio = null,
                nickname = null,
                gender = Gender2.MALE,
                likeCount = 1,
                viewCount = 1,
                1L,
                true,
                true,
                AgeGroup.THIRTY,
                null,
                null,
                null
            ),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList()
        )
        // A Pair of a Boolean and an Int handed unchanged to the sheet's dinnerOption parameter.
        val dinnerOption = true to 50

        // The five single-argument-free lambdas and the two two-argument lambdas are positional
        // no-ops; the two-argument ones ignore both values.
        FullScreenReviewBottomSheet(
            sheetState = sheetState,
            currentReviewType = currentReviewType,
            review = sampleReview,
            dinnerOption = dinnerOption,
            {},
            {},
            {},
            {},
            {},
            { _, _ -> },
            { _, _ -> }
        )
    }
}
