/*
 * Emits ScreenState.Idle into the view model's refreshTrigger, suspending while that emit runs.
 */
package app.review.ui

suspend fun ReviewStateEmitter(viewModel: UserProfileViewModel) { viewModel.refreshTrigger.emit(ScreenState.Idle) }
