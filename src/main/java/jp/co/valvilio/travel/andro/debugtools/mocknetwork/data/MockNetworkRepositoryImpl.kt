/*
 * Stores network mocks in an optional SQLDelight database, and keeps the on/off flag and the
 * activation time in a Preferences DataStore. The init block copies the stored flag into a field,
 * so isEnableMockNetwork answers without suspending. Enabling records an activation time only if
 * none is stored, and disabling deletes every mock. Each insert first checks whether the day has
 * changed since activation; if it has, all mocks are cleared and the time is reset to now. With a
 * null database, the mock operations do nothing and selectAll emits an empty list.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList

import java.util.Calendar

import jp.co.valvilio.travel.andro.common.extension.toLong
import jp.co.valvilio.travel.andro.coroutines.ApplicationCoroutineScope
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.di.MockNetworkDataStoreQualifier

import jp.co.valvilio.travel.andro.debugtools.mocknetwork.Mocknetwork

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MockNetworkRepositoryImpl(
    private val database: MockNetworkDatabase?,
    @MockNetworkDataStoreQualifier private val devOpsDataStore: DataStore<Preferences>,
    @ApplicationCoroutineScope private val applicationScope: CoroutineScope,
) : MockNetworkRepository {

    /**
     * Written by the init collector on the application scope and read from any thread. It stays
     * false until the DataStore emits its first value.
     */
    @Volatile
    private var isMockNetworkEnabled: Boolean = false

    private val enableMockNetwork = booleanPreferencesKey("enable_mock_network")
    private val activationTimestamp = longPreferencesKey("activation_timestamp")

    init {
        // The collection lasts as long as applicationScope, so the cached flag follows every later
        // edit.
        applicationScope.launch {
            devOpsDataStore.data.map { preferences ->
                preferences[enableMockNetwork] ?: false
            }.collect { value ->
                isMockNetworkEnabled = value
            }
        }
    }

    // The activation timestamp is stored in seconds; mocks are cleared once a new day starts.
    private suspend fun checkAndClearIfNewDay() {
        // A missing key reads as 0, and 0 means "never activated", so no clearing happens.
        val storedTimestamp = devOpsDataStore.data.first()[activationTimestamp] ?: 0L
        val currentTimestamp = System.currentTimeMillis()

        // The stored value is in seconds, so it is scaled to milliseconds before comparing. For
        // example, an activation at 23:59 yesterday and a call at 00:01 today count as different
        // days, which clears the mocks and stores the current seconds.
        if (storedTimestamp != 0L && isDifferentDay(storedTimestamp * 1000, currentTimestamp)) {
            clearAll()
            devOpsDataStore.edit { preferences ->
                preferences[activationTimestamp] = currentTimestamp / 1000
            }
        }
    }

    /**
     * Compares calendar days in the device's default time zone, not 24-hour spans. The year check
     * stops the same day-of-year in different years from matching.
     */
    private fun isDifferentDay(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val cal2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return cal1.get(Calendar.YEAR) != cal2.get(Calendar.YEAR) ||
                cal1.get(Calendar.DAY_OF_YEAR) != cal2.get(Calendar.DAY_OF_YEAR)
    }

    override fun isEnableMockNetwork(): Boolean {
        return isMockNetworkEnabled
    }

    override suspend fun setEnableMockNetwork(enable: Boolean) {
        devOpsDataStore.edit { preferences ->
            if (enable) {
                // An existing timestamp is kept, so turning the flag on again does not restart the
                // day window.
                val timestamp = preferences[activationTimestamp] ?: 0L
                if (timestamp == 0L) {
                    preferences[activationTimestamp] = System.currentTimeMillis() / 1000
                }
            } else {
                // The mocks are deleted synchronously inside the DataStore edit, before the flag
                // is written as false.
                clearAll()
            }
            preferences[enableMockNetwork] = enable
        }
    }

    override fun isEnableMockNetworkFlow(): Flow<Boolean> {
        return devOpsDataStore.data.map { preferences ->
            preferences[enableMockNetwork] ?: false
        }
    }

    override fun insert(
        key: String,
        response: String,
        activate: Boolean,
        statusCode: Int,
        requestBody: String?,
    ) {
        // Without a database nothing is stored, and the day check is skipped too.
        database ?: return
        applicationScope.launch {
            // If reading or editing the DataStore fails, the mock is dropped and not inserted.
            try {
                checkAndClearIfNewDay()
            } catch (_: Throwable) {
                return@launch
            }

            try {
                // A row is written only when this query returns nothing for the key. Otherwise the
                // existing entry, with its response and status, is left unchanged.
                val data = database.mockNetworkEntityQueries.isActiveAndExists(key).executeAsOneOrNull()
                if (data == null) {
                    database.mockNetworkEntityQueries.insertMockNetwork(
                        key = key,
                        response = response,
                        request_body = requestBody,
                        activate = activate.toLong(),
                        status_code = statusCode.toLong(),
                    )
                }
            } catch (_: Throwable) {
                // Failures while storing a mock are ignored.
            }
        }
    }

    /**
     * Runs on the caller's thread, unlike insert and toggleActivate, which launch on the
     * application scope.
     */
    override fun updateResponse(key: String, response: String) {
        database?.mockNetworkEntityQueries?.updateResponse(
            response,
            key
        )
    }

    override fun updateStatusCode(key: String, statusCode: Int) {
        database?.mockNetworkEntityQueries?.updateStatusCode(
            status_code = statusCode.toLong(),
            key = key
        )
    }

    /**
     * The launch makes this return before the update is applied.
     */
    override fun toggleActivate(key: String, active: Boolean) {
        database ?: return
        applicationScope.launch {
            database.mockNetworkEntityQueries.updateActivateStatus(
                active.toLong(),
                key
            )
        }
    }

    override fun selectByKey(key: String): Mocknetwork? {
        return database?.mockNetworkEntityQueries?.selectByKey(key)?.executeAsOneOrNull()
    }

    /**
     * Re-queries on IO whenever the table changes, so observers see inserts, updates and deletes.
     */
    override fun selectAll(): Flow<List<Mocknetwork>> {
        val flow = database?.mockNetworkEntityQueries?.selectGroupedByActivateStatusWithDetails()
            ?.asFlow()?.mapToList(Dispatchers.IO) ?: return flowOf(emptyList())
        return flow
    }

    override fun clearAll() {
        database?.mockNetworkEntityQueries?.deleteAll()
    }

    override fun clearInactive() {
        database?.mockNetworkEntityQueries?.deleteInactive()
    }
}
