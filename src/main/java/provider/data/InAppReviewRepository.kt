package provider.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

class InAppReviewRepository(val dataStore: DataStore<Preferences>) {

    /**
     * Renaming this key string orphans dates already stored under the old name.
     */
    val reviewDateKey: Preferences.Key<Long> = longPreferencesKey("in_app_review_date")

    /** Stores the time (epoch ms) the in-app review was last asked for. */
    suspend fun saveReviewDate(epochMillis: Long) {
        dataStore.edit { it[reviewDateKey] = epochMillis }
    }
}
