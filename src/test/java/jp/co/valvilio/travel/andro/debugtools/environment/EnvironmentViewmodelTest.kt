/*
 * Checks that EnvironmentViewmodel.setEnvironment stores the choice through EnvironmentProvider
 * and that the viewmodel's currentEnvironment flow delivers it to a collector.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvironmentViewmodelTest {
    @Test
    fun chosenEnvironmentIsStoredAndShown() {
        val prefs = EnvironmentDataStoreModule.providePreferencesDataStore(RuntimeEnvironment.getApplication())
        val viewmodel = EnvironmentViewmodel(EnvironmentProvider(prefs, Json))

        viewmodel.setEnvironment(Environment.PreProd)

        // currentEnvironment is shared lazily: a collector (as the drop-down's collectAsState) sees the choice.
        val seen = mutableListOf<Environment>()
        // Collection runs in viewModelScope on the main thread, so nothing arrives until the
        // looper is idled.
        val job = viewmodel.viewModelScope.launch { viewmodel.currentEnvironment.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelled once the looper has run, so the collector stops before the assertions.
        job.cancel()
        assertEquals(Environment.PreProd, seen.last())
        // A provider made after a restart reads the stored choice back.
        assertEquals(Environment.PreProd, EnvironmentProvider(prefs, Json).currentEnvironment)
    }
}
