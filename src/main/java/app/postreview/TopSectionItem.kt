/*
 * Passes the reservation's provider image and name, stay dates and description to the review
 * screen's top section.
 */
package app.postreview

import androidx.compose.runtime.Composable
import app.design.sheets.PostReviewTopSection

@Composable
fun TopSectionItem(reservation: ReviewReservationData) {
    // The provider fields become null when reservation.provider is null.
    PostReviewTopSection(
        providerImage = reservation.provider?.thumbnailUrl,
        providerName = reservation.provider?.name,
        startDate = reservation.checkInDate,
        endDate = reservation.checkOutDate,
        description = reservation.description
    )
}
