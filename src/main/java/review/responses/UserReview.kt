package review.responses

import app.review.media.UserReviewStatus
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

@Serializable(with = UserReviewSerializer::class)
data class UserReview(
    val entryUrl: String,
    val postDeadline: LocalDate,
    @SerialName("status")
    val status: UserReviewStatus = UserReviewStatus.UNKNOWN,
    val provider: ReviewProvider,
    val reservation: ReviewReservation
) {
    /**
     * Builds a review that has not been posted yet: the entry URL is empty and the status is
     * NOT_POSTED rather than the UNKNOWN default.
     */
    constructor(postDeadline: LocalDate, provider: ReviewProvider, reservation: ReviewReservation) : this(
        entryUrl = "",
        postDeadline = postDeadline,
        status = UserReviewStatus.NOT_POSTED,
        provider = provider,
        reservation = reservation
    )

    /** The key a review is turned off by (the unposted-review cards' callers): its reservation's id. */
    val printId: String get() = reservation.reservationId.orEmpty()

    /** The last day the review can be posted (the unposted-review cards' name for postDeadline). */
    val deadline: LocalDate get() = postDeadline

    companion object {
        // Element serializers by index, read by UserReviewSerializer.
        val serializers = arrayOf<KSerializer<*>>(
            String.serializer(), LocalDateSerializer, UserReviewStatus.serializer(), ReviewProvider.serializer(), ReviewReservationSerializer
        )
    }
}
