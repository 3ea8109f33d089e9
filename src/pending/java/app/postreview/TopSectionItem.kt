package app.postreview

import androidx.compose.runtime.Composable
import app.postreview.component.PostReviewTopSection

@Composable
fun TopSectionItem(reservation: ReviewReservationData) {
    // When provider is null, both name and image reach the top section as null.
    PostReviewTopSection(
        name = reservation.provider?.name,
        image = reservation.provider?.thumbnailUrl,
        checkIn = reservation.checkInDate,
        checkOut = reservation.checkOutDate,
        description = reservation.description
    )
}
