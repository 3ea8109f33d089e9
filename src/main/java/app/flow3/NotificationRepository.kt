/*
 * Supplies notifications from the remote source and keeps the ids of read notifications in
 * DataStore. notifications runs one fetch, turns the ApiResults into FinishedState or ErrorState
 * and shares it. readIds decodes the stored JSON list through ReadListFlow. addReadId reads that
 * list, appends an id and writes it back under readListKey.
 */
package app.flow3

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.notification.NotificationRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import app.result.ApiResults

class NotificationRepository(
    private val notificationApiClient: NotificationRemoteSource,
    private val dataStore: DataStore<Preferences>
) {
    /**
     * ReadListFlow reads this same key to decode the list, so the two must stay in agreement.
     */
    val readListKey: Preferences.Key<String> = stringPreferencesKey("read_notification_list")

    /** The read ids as stored under [readListKey], an empty list when none are stored. */
    val readIds: Flow<List<String>> = flow { dataStore.data.collect(ReadListFlow(this, this@NotificationRepository, 0)) }

    /**
     * Starts on first collection and replays one value, so the fetch runs once and later
     * collectors receive the cached state.
     */
    val notifications: SharedFlow<NotificationState> = flow {
        val result = notificationApiClient.fetchNotifications()

        val state = when (result) {
            is ApiResults.Success -> {
                val notifications = result.value
                // Keeps only entries whose target list holds exactly "android"; announcements come
                // before maintenance items in the result.
                val announce = notifications.announce.filter { it.target.contains("android") }
                val maintenance = notifications.maintenance.filter { it.target.contains("android") }
                FinishedState(announce + maintenance)
            }
            is ApiResults.Failure -> {
                ErrorState(result.error)
            }
        }

        emit(state)
    }.shareIn(
        scope = CoroutineScope(Dispatchers.IO),
        started = SharingStarted.Lazily,
        replay = 1
    )

    suspend fun addReadId(id: String) {
        // Appends to the first emitted list without checking for duplicates, so adding the same id
        // twice stores it twice.
        val currentList = readIds.firstOrNull() ?: emptyList<String>()
        val updatedList = currentList + id
        val jsonEncoded = Json.encodeToString(ListSerializer(String.serializer()), updatedList)

        dataStore.edit { preferences ->
            preferences[readListKey] = jsonEncoded
        }
    }
}
