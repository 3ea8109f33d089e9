/*
 * Holds a visibility flag as a mutable flow that starts true and is exposed read-only, next to the
 * repository's first-launch flow.
 */
package app.home.data

import app.flow4.SettingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingStateHolder(val settingRepository: SettingRepository) {
    val isVisibleState = MutableStateFlow(true)
    val isVisible: StateFlow<Boolean> = isVisibleState
    val settingFlow = settingRepository.firstLaunchFlow
}
