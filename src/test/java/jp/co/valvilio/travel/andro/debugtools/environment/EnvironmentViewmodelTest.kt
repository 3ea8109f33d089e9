package jp.co.valvilio.travel.andro.debugtools.environment

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnvironmentViewmodelTest {
    @Test
    fun chosenEnvironmentIsStoredAndShown() {
        val prefs = EnvironmentDataStoreModule.providePreferencesDataStore(RuntimeEnvironment.getApplication())
        val viewmodel = EnvironmentViewmodel(EnvironmentProvider(prefs, Json))

        viewmodel.setEnvironment(Environment.PreProd)

        assertEquals(Environment.PreProd, viewmodel.currentEnvironment.value)
        // A provider made after a restart reads the stored choice back.
        assertEquals(Environment.PreProd, EnvironmentProvider(prefs, Json).currentEnvironment)
    }
}
