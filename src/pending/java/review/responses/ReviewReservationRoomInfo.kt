package review.responses

import java.time.LocalDate

import kotlinx.serialization.Serializable

/**
 * ReviewReservationRoomInfoSerializer reads and writes itemId under the key "id".
 */
@Serializable(with = ReviewReservationRoomInfoSerializer::class)
data class ReviewReservationRoomInfo(
    val itemId: String,
    val name: String,
    val publicationStartDate: LocalDate?,
    val publicationEndDate: LocalDate?,
)
