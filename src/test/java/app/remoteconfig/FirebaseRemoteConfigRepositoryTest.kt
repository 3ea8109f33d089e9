/*
 * Takes the repository through its defaults and one live fetchAndActivate on the same
 * FirebaseRemoteConfig instance, and checks which value getString returns at each stage.
 */
package app.remoteconfig

import testsupport.StandInClass
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Remote config as the start runs it: defaults first, then fetchAndActivate's values win over them. */
@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigRepositoryTest : StandInClass() {
    @Test
    fun fetchedValuesReplaceDefaultsAndDefaultsStayForTheRest() {
        val config = FirebaseRemoteConfig.getInstance()
        // The app's defaults resource (remote_config_defaults), then two defaults of this test.
        assertTrue(config.setDefaultsAsync(2132082693).isSuccessful)
        // app_min_version gets a value here that the fetch must replace, while test_default_only
        // must survive the fetch.
        config.setDefaultsAsync(mapOf("app_min_version" to "1.0.0", "test_default_only" to "kept"))
        val repository = FirebaseRemoteConfigRepository(config, Json)
        assertEquals("1.0.0", repository.getString("app_min_version"))

        val fetch = repository.remoteConfig.fetchAndActivate()
        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 50 ms for up to 60 seconds rather than blocking on the Task. If the deadline
        // passes, reading fetch.result throws because the task is still incomplete.
        while (!fetch.isComplete && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(fetch.result)

        assertEquals("14.2.0", repository.getString("app_min_version"))
        assertEquals(2, config.getValue("app_min_version").source)
        assertEquals("kept", repository.getString("test_default_only"))
        assertEquals("", repository.getString("never_set"))
    }
}
