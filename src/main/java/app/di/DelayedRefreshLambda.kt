/*
 * Waits delayMillis, then, only if updateState is still false, hides the setting state holder and
 * resets the first-launch flag; cancellation during the delay skips both.
 */
package app.di

import kotlinx.coroutines.delay

class DelayedRefreshLambda(
    private val delayMillis: Long,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        delay(delayMillis)
        // The flag is read after the delay, so a value set while waiting is the one that counts.
        if (viewModel.updateState.value.not()) {
            viewModel.settingStateHolder.isVisibleState.value = false
            viewModel.settingStateHolder.settingRepository.resetFirstLaunch()
        }
    }
}
