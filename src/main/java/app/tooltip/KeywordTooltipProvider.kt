package app.tooltip

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the keyword search's tooltip is still to be shown (written from its caller,
 * SearchViewModel): shown until the user has seen it once, kept in the given preferences.
 */
class KeywordTooltipProvider(private val dataStore: DataStore<Preferences>) {
    private val shownKey = booleanPreferencesKey("keyword_tooltip_shown")

    val alreadyShown: Flow<Boolean> = dataStore.data.map { it[shownKey] ?: false }

    val showTooltip: Flow<Boolean> = alreadyShown.map { !it }
}
