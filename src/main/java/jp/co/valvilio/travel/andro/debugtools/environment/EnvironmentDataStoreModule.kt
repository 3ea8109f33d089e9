/*
 * Builds the Preferences DataStore that EnvironmentProvider reads and writes, tagged with
 * EnvironmentPrefs.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object EnvironmentDataStoreModule {

    /**
     * Names both the SharedPreferences file migrated on first read and the DataStore file.
     */
    private const val ENVIRONMENT_PREFERENCES = "ENVIRONMENT_PREFERENCES"

    /**
     * Call once per process, because DataStore allows one active instance per file. A corrupt file
     * becomes empty preferences, so the getters fall back to their defaults.
     */
    @EnvironmentPrefs
    fun providePreferencesDataStore(
        context: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        migrations = listOf(SharedPreferencesMigration(context, ENVIRONMENT_PREFERENCES)),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile(ENVIRONMENT_PREFERENCES) }
    )
}
