/*
 * Wraps a preferences DataStore and defines the keys that the action classes write. It exposes the
 * stored theme and first-launch state as flows.
 */
package app.flow4

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SettingRepository(
    val prefs: DataStore<Preferences>
) {
    val currentThemeKey = stringPreferencesKey("currentTheme")
    val firstLaunchKey = booleanPreferencesKey("firstLaunchFlag")

    val themeFlow = (prefs.data.map {
        // A missing theme reads as MODE_SYSTEM. valueOf throws if the stored name matches no
        // constant.
        DismissedItem.valueOf(it[currentThemeKey] ?: DismissedItem.MODE_SYSTEM.name)
    }).distinctUntilChanged()
    /**
     * An absent flag reads as true until resetFirstLaunch writes false.
     */
    val firstLaunchFlow = prefs.data.map { it[firstLaunchKey] ?: true }

    suspend fun resetFirstLaunch() {
        prefs.edit { FirstLaunchResetAction(this)(it) }
    }
}
