/*
 * Sends FilterKey to the view model's resetUserEventsUseCase and suspends until the send finishes.
 */
package app.review.ui

import app.profile.models.FilterKey

private class SendEventLambda(private val viewModel: UserProfileViewModel) {
    suspend operator fun invoke() {
        viewModel.resetUserEventsUseCase.send(FilterKey)
    }
}
