/*
 * Wires the mock network feature into Hilt's singleton component. It supplies a nullable database
 * that is always null, a preferences DataStore marked with MockNetworkDataStoreQualifier, and a
 * repository that is the no-op implementation. Because the repository provider takes the database,
 * the application coroutine scope and the qualified DataStore as parameters, Hilt resolves all
 * three before calling it.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.co.valvilio.travel.andro.coroutines.ApplicationCoroutineScope
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkDatabase
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepositoryNoopImpl
import kotlinx.coroutines.CoroutineScope

/**
 * File name for Mock Network preferences
 */
private const val MOCK_NETWORK_PREFERENCES: String = "mock_network_preferences"

/**
 * Hilt module providing dependencies for Mock Network feature
 */
@Module
@InstallIn(SingletonComponent::class)
class MockNetworkModule {

    /**
     * Returns null on every call; the nullable return type lets MockNetworkDatabase? still be
     * injected.
     */
    @Provides
    fun provideMockNetworkDatabase(
        @ApplicationContext context: Context
    ): MockNetworkDatabase? = null

    @Provides
    @MockNetworkDataStoreQualifier
    fun provideMockNetworkDataStore(
        @ApplicationContext context: Context,
        @ApplicationCoroutineScope scope: CoroutineScope
    ): DataStore<Preferences> {
        // A corrupt file is replaced with empty preferences instead of failing reads; the file is
        // created lazily under the app's files/datastore directory, named from
        // MOCK_NETWORK_PREFERENCES, and DataStore work runs in the application scope.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = scope,
            produceFile = {
                context.preferencesDataStoreFile(MOCK_NETWORK_PREFERENCES)
            }
        )
    }

    /**
     * Each call constructs a new MockNetworkRepositoryNoopImpl.
     */
    @Provides
    fun provideMockNetworkRepository(
        database: MockNetworkDatabase?,
        @ApplicationCoroutineScope applicationScope: CoroutineScope,
        @MockNetworkDataStoreQualifier dataStore: DataStore<Preferences>
    ): MockNetworkRepository = MockNetworkRepositoryNoopImpl()
}
