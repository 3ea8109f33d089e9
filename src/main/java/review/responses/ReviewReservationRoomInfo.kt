package review.responses

import java.time.LocalDate

import kotlinx.serialization.Serializable

/**
 * ReviewReservationRoomInfoSerializer reads and writes itemId under the key "id"; decoding fails
 * without an id key despite its default, and the key is always written.
 */
@Serializable(with = ReviewReservationRoomInfoSerializer::class)
data class ReviewReservationRoomInfo(
    val itemId: String = "item1",
    val name: String,
    val publicationStartDate: LocalDate?,
    val publicationEndDate: LocalDate?,
)
