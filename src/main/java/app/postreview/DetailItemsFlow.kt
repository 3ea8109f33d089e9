package app.postreview

import app.review.media.ReviewItemCategory as ItemCategory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a loaded [PostReviewPageState] either to the reservation header or to the
 * writable additional-detail questions, depending on [kind]. Nothing is emitted
 * while the page is idle or failed.
 */
internal class DetailItemsFlow(
    public val kind: Int, // 0=detailHeader, else=writableAdditionalDetails
) {
    public suspend operator fun invoke(
        `$this$flow`: FlowCollector<Any?>,
        state: UploadAction,
    ) {
        // Idle and Error emit nothing, so downstream gets no value for them.
        if (state == UploadAction.Idle || state is UploadErrorState) return
        // Any state other than PostReviewForm throws here.
        val data = when (state) {
            is UploadLoadedState -> state.data
            else -> throw NoWhenBranchMatchedException()
        }
        if (kind == 0) {
            // Top-level reservation and provider win, else those of the review being edited; the
            // plan name falls back to the item name, then to an empty string.
            val reservation = data.reservation ?: data.review?.reservation
            val provider = data.provider ?: data.review?.provider
            val newReservationHeader = ReviewReservationData(
                provider = provider,
                checkInDate = reservation?.checkInDate,
                checkOutDate = reservation?.checkOutDate,
                description = reservation?.plan?.name ?: reservation?.item?.name.orEmpty(),
            )
            `$this$flow`.emit(newReservationHeader)
        } else {
            // Only purpose, companion and additional-detail questions are kept, in their original
            // order.
            val writableAdditionalDetails =
                data.questions.filter { it.category == ItemCategory.PURPOSE || it.category == ItemCategory.COMPANION || it.category == ItemCategory.ADDITIONAL_DETAIL }
            `$this$flow`.emit(writableAdditionalDetails)
        }
    }

}
