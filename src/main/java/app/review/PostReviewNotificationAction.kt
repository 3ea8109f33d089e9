package app.review

import app.review.edit.AddToDisabledListLambda
import app.review.edit.AddToDisabledModalLambda
import app.review.edit.DisabledReviewPrefs
import androidx.datastore.preferences.core.edit

class PostReviewNotificationAction(
    val postReviewNotificationRepository: DisabledReviewPrefs,
    val mode: Int,
) {
    // Mode 0 runs the list update, any other mode the modal update
    suspend fun execute(item: String) {
        when (mode) {
            // Both branches pass the same data store and item to j.p; only the lambda type
            // differs, each built over the same prefs and item.
            0 -> postReviewNotificationRepository.dataStore.edit(
                AddToDisabledListLambda(postReviewNotificationRepository, item)::invoke,
            )
            else -> postReviewNotificationRepository.dataStore.edit(
                AddToDisabledModalLambda(postReviewNotificationRepository, item)::invoke,
            )
        }
    }
}
