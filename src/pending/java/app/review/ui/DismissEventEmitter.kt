/*
 * Emits ScreenState.Loading into the view model's refreshTrigger, suspending while that emit runs.
 */
package app.review.ui

suspend fun DismissEventEmitter(viewModel: UserProfileViewModel) { viewModel.refreshTrigger.emit(ScreenState.Loading) }
