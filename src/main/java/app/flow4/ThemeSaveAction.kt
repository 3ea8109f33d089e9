/*
 * Writes the chosen theme's enum name under currentThemeKey inside an edit, the same form
 * themeFlow reads back.
 */
package app.flow4

import androidx.datastore.preferences.core.MutablePreferences

class ThemeSaveAction(
    private val settingRepository: SettingRepository,
    private val themeMode: DismissedItem
) {
    suspend operator fun invoke(preferences: MutablePreferences) =
        preferences.set(settingRepository.currentThemeKey, themeMode.name)
}
