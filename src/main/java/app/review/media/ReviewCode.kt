package app.review.media

import kotlinx.serialization.Serializable

/**
 * Code of a review score, travel purpose or companion item; entries are those the callers name.
 */
@Serializable
enum class ReviewCode {
    LOCATION,
    ROOM,
    BATH,
    BREAKFAST,
    DINNER,
    HOSPITALITY,
    CLEANLINESS,
    FACILITY,
    BUSINESS,
    LEISURE,
    SOLO,
    FAMILY,
    SMALL_CHILD,
    FRIEND,
    LOVER,
    COLLEAGUE,
    PET,
    OTHER,
    UNKNOWN
}
