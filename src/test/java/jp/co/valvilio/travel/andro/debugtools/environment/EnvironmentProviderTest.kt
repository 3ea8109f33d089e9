/*
 * Checks that EnvironmentProvider stores its environment choice and local port in the preferences
 * DataStore, so a new provider over the same store reads them back. It also checks that it picks
 * the environment from the travel.environment system property.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvironmentProviderTest {
    @Test
    fun storedEnvironmentChoiceIsReadBack() {
        val prefs = EnvironmentDataStoreModule.providePreferencesDataStore(RuntimeEnvironment.getApplication())
        val provider = EnvironmentProvider(prefs, Json)
        // With nothing stored, the environment is Production.
        assertEquals(Environment.Production, provider.currentEnvironment)

        provider.currentEnvironment = Environment.Local
        provider.localPort = 18080

        // A second provider over the same DataStore stands for an app restart.
        val restarted = EnvironmentProvider(prefs, Json)
        assertEquals(Environment.Local, restarted.currentEnvironment)
        assertEquals(18080, restarted.localPort)
    }

    @Test
    fun environmentPropertyIsFoundInItsMixedCaseForm() {
        val prefs = EnvironmentDataStoreModule.providePreferencesDataStore(RuntimeEnvironment.getApplication())
        // The property's earlier value is saved and restored in finally, so later tests see the
        // JVM as before.
        val before = System.getProperty("travel.environment")
        try {
            System.setProperty("travel.environment", "releaseDebug")
            assertEquals(Environment.ProductionDebug, EnvironmentProvider(prefs, Json).currentEnvironment)
        } finally {
            if (before == null) System.clearProperty("travel.environment") else System.setProperty("travel.environment", before)
        }
    }
}
