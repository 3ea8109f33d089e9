/*
 * Renders one entry of a lazy list of user reviews as a star-with-deadline card. The card takes
 * the provider thumbnail and name, the stay dates and the post deadline from the review at the
 * given index. Close and click events are forwarded to the two callbacks.
 */
package app.review.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.UserReview
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ReviewProviderListItem(
    reviews: List<UserReview>,
    index: Int,
    onItemClick: (String) -> Unit,
    onAction: (String?, String, UserReview) -> Unit,
) {
    // The index must lie within reviews, or this throws IndexOutOfBoundsException.
    val review = reviews[index]
    val medium1 = TravelTheme.spacing.medium1
    val small3 = TravelTheme.spacing.small3
    val provider = review.provider
    val reservation = review.reservation

    // Close calls onItemClick only when the reservation id is non-null. A card click always calls
    // onAction, with an id that may be null.
    ReviewProviderCard(
        cardStyle =
            WithStarDeadline(
                cardWidth = 0.dp,
                imageWidth = medium1,
                space = small3,
                onClose = { reservation.reservationId?.let { onItemClick(it) } },
                deadline = review.postDeadline,
            ),
        imageUrl = provider.thumbnailUrl,
        providerName = provider.name,
        checkInDate = reservation.checkInDate,
        checkOutDate = reservation.checkOutDate,
        onClick = { onAction(reservation.reservationId, provider.name, review) },
        cardHeight = 162.dp,
    )
}
