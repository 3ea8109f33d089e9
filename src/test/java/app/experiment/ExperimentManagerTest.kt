/*
 * Builds an ExperimentManager over the app's real preferences, files and cache directories. Its
 * fake remote source answers with queued (code, body) pairs on a new thread and counts each call.
 * Each test queues its answers first, then fetches or loads. Results come through an
 * OnCompleteListener, so the test runs the main looper until an outcome has been set.
 */
package app.experiment

import android.content.Context
import app.evneren.EvnerenStorage
import app.evneren.ExperimentCallbacks
import app.evneren.PreferencesHelper
import com.valvilio.evneren.presentation.OnCompleteListener
import core.AnalyticsServices
import core.RemoteApiCallback
import core.RemoteExperimentDataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectOutputStream
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.waitOnMainLooper

/** The manager over the device's storage: when a fetch is made, when fetched features apply, a server error. */
@RunWith(RobolectricTestRunner::class)
class ExperimentManagerTest {
    /**
     * Each fetch removes the first answer; a fetch that reaches the source with the queue empty
     * throws.
     */
    private val answers = mutableListOf<Pair<Int, String>>()
    private var fetches = 0
    private val manager = RuntimeEnvironment.getApplication().let { app ->
        val prefs = PreferencesHelper(app.getSharedPreferences("evneren_test", Context.MODE_PRIVATE))
        ExperimentManager(EvnerenStorage("RUNNING", prefs, app.filesDir, app.cacheDir), object : RemoteExperimentDataSource {
            override fun fetchExperiments(appId: String?, appKey: String?, callback: RemoteApiCallback) {
                // Counts the calls that reach the server, so a test can show that a fetch was
                // skipped.
                fetches++
                answers.removeAt(0).let { (code, body) -> Thread { callback.onResponse(code, body) }.start() }
            }
            // The endpoint, status and org setters are ignored by the fake.
            override fun setEndPoint(endPoint: String) = Unit
            override fun setExperimentStatus(experimentStatus: String) = Unit
            override fun setOrgId(orgId: String) = Unit
        }, ExperimentCallbacks(), AnalyticsServices())
    }

    private fun fetch(timeoutSeconds: Int, replaceExisting: Boolean): Pair<Boolean, Throwable?> {
        var outcome: Pair<Boolean, Throwable?>? = null
        manager.fetchExperiments("travel", "1", timeoutSeconds, replaceExisting, object : OnCompleteListener {
            override fun onComplete(success: Boolean, throwable: Throwable?) { outcome = success to throwable }
        })
        // The listener sets the outcome; waitOnMainLooper runs the main looper until it appears,
        // failing with "no outcome".
        waitOnMainLooper({ "no outcome" }) { outcome != null }
        return outcome!!
    }

    @Test
    fun featuresFetchedWithoutReplacingApplyAtTheNextLoadAndNoFetchWithinTheTimeout() {
        answers += 200 to """{"features":[{"featureKey":"home_banner","featureContent":"mno","experimentId":101,"abTestValue":0.2}]}"""
        // A timeout of 3600 seconds, and the existing features are not replaced.
        assertEquals(true, fetch(3600, false).first)
        // Stored as the latest list only: the current features stay until the next load.
        assertNull(manager.getFeatureContent("home_banner"))

        // Within the hour no fetch is made; replacing loads the waiting list.
        assertEquals(true, fetch(3600, true).first)
        // The second fetch fell inside the timeout: no second call, and no second answer was
        // needed.
        assertEquals(1, fetches)
        assertEquals("mno", manager.getFeatureContent("home_banner"))
        // A key absent from the fetched list gives null.
        assertNull(manager.getFeatureContent("search_sort"))
    }

    /** A stored object's class, renamed by a later update. */
    private class OldFeature : Serializable

    @Test
    fun aStoredConfigWhoseClassIsGoneFailsTheLoad() {
        val app = RuntimeEnvironment.getApplication()
        // Serializes an ArrayList holding one OldFeature.
        val stored = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(arrayListOf(OldFeature())) } }
        val name = OldFeature::class.java.name
        // ISO-8859-1 maps each byte to one char and back unchanged, so only the class name's last
        // character becomes X. The stream keeps its length but names a class that does not exist.
        // It is written to the files directory as Config.
        File(app.filesDir, "Config").writeBytes(
            stored.toString(Charsets.ISO_8859_1.name()).replace(name, name.dropLast(1) + "X").toByteArray(Charsets.ISO_8859_1)
        )
        var outcome: Pair<Boolean, Throwable?>? = null
        manager.loadLocalExperiments(object : OnCompleteListener {
            override fun onComplete(success: Boolean, throwable: Throwable?) { outcome = success to throwable }
        })
        waitOnMainLooper({ "no outcome" }) { outcome != null }
        // Only the failure flag is checked, not the throwable.
        assertEquals(false, outcome!!.first)
    }

    @Test
    fun aServerErrorFailsWithItsMessage() {
        answers += 404 to """{"message":"No experiments for app travel"}"""
        // A timeout of 0, so the fetch goes to the server.
        val (success, error) = fetch(0, true)
        assertEquals(false, success)
        // The error's message is the body's message field.
        assertEquals("No experiments for app travel", error?.message)
    }
}
