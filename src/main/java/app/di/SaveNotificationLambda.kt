/*
 * Emits a NotificationData for the given url into mutableEvents, stamped with the epoch second
 * from the view model's clock.
 */
package app.di

import java.time.Instant

class SaveNotificationLambda(
    private val viewModel: HomeViewModel,
    private val url: String
) {
    suspend operator fun invoke() {
        viewModel.mutableEvents.emit(
            NotificationData(
                url = url,
                millionSeconds = Instant.now(viewModel.clock).epochSecond
            )
        )
    }
}
