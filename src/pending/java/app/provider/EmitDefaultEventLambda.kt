/*
 * Emits DefaultUserEvent through the view model's resetUserEventsUseCase to reset user events.
 */
package app.provider

import app.profile.models.DefaultUserEvent

class EmitDefaultEventLambda(
    private val viewModel: ProviderDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.resetUserEventsUseCase.emit(DefaultUserEvent)
    }
}
