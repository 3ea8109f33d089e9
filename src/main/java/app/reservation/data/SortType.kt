package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Declared nowhere in the tree; the list request's sort key (nullable; the list screen sends none).
 * Written from the request and the server's two orders: by stay (check-in) or by booking date.
 */
@Serializable
enum class SortType {
    CHECK_IN_DATE, BOOKING_DATE
}
