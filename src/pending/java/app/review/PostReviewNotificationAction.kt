package app.review

import app.review.edit.AddToDisabledListLambda
import app.review.edit.AddToDisabledModalLambda
import app.review.edit.DisabledReviewPrefs
import s7.j

class PostReviewNotificationAction(
    val postReviewNotificationRepository: DisabledReviewPrefs,
    val mode: Int,
) {
    // Mode 0 runs the list update, any other mode the modal update
    suspend fun execute(item: String) {
        when (mode) {
            // Both branches pass the same data store and item to j.p; only the lambda type
            // differs, each built with a null third argument.
            0 -> j.p(
                postReviewNotificationRepository.dataStore,
                AddToDisabledListLambda(postReviewNotificationRepository, item, null),
            )
            else -> j.p(
                postReviewNotificationRepository.dataStore,
                AddToDisabledModalLambda(postReviewNotificationRepository, item, null),
            )
        }
    }
}
