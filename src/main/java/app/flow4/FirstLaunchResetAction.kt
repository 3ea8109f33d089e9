/*
 * Sets the first-launch flag to false inside a DataStore edit.
 */
package app.flow4

import androidx.datastore.preferences.core.MutablePreferences

class FirstLaunchResetAction(
    private val settingRepository: SettingRepository
) {
    suspend operator fun invoke(preferences: MutablePreferences) =
        preferences.set(settingRepository.firstLaunchKey, false)
}
