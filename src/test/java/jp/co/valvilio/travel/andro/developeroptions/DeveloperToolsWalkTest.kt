/*
 * Launches the developer options activity on the real application and walks through its tools by
 * invoking semantics actions. The tools covered are the environment switch, the Network Mock
 * screen, the Network Log entry and the Remote Config Editor. The activity is built lazily on
 * first use and destroyed after each test. Every tree read first runs the main looper's due tasks
 * through a capped idle, and it includes windows shown above the activity. tap picks a clickable
 * node by its exact text, and search sets text on the last editable node.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.valvilio.travel.andro.developeroptions

import testsupport.AppStartClass
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import jp.co.valvilio.travel.andro.OneAppApplication
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the start command's activity (DeveloperOptionsActivity on the app's own graph): environment switch, mock network, remote-config viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w400dp-h2400dp")
class DeveloperToolsWalkTest : AppStartClass() {
    /**
     * The activity is built lazily, so it is created on the first access to activity, inside the
     * test or in close.
     */
    private val controller by lazy {
        Robolectric.buildActivity(DeveloperOptionsActivity::class.java,
            Intent().setClassName(RuntimeEnvironment.getApplication(), DeveloperOptionsActivity::class.java.name)).setup()
    }
    /**
     * A getter, so each use reads the same controller's activity.
     */
    private val activity get() = controller.get()

    // A test's sheet or menu window would stay shown above the next test's activity.
    @After fun close() { controller.pause().stop().destroy(); idle() }

    @Test
    fun aChosenEnvironmentIsStoredAndTheRestartCanWait() {
        // The first read builds the activity and checks that its main sections are shown.
        assertTrue(texts().containsAll(listOf("Developer Options", "Environment Config", "Network Helper", "Remote Config")))
        tap("Local")
        tap("Staging")
        // Choosing an environment different from the current one brings up the "Environment
        // changed" prompt.
        assertTrue(texts().toString(), "Environment changed" in texts())
        tap("Restart later")
        // Restart later closes the prompt and keeps the new choice on screen.
        assertTrue("Staging" in texts() && "Environment changed" !in texts())
        // The choice is read back from the preferences DataStore file on disk, proving it was
        // written and not only shown.
        val stored = File(activity.filesDir, "datastore/ENVIRONMENT_PREFERENCES.preferences_pb").readText()
        assertTrue(stored, "Staging" in stored)
    }

    @Test
    fun networkMockOpensTheMockListOverTheModulesRepository() {
        tap("Network Mock")
        // Robolectric records the intent instead of starting the activity, so the test builds
        // MockNetworkActivity itself from that intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MockNetworkActivity::class.java.name, started.component!!.className)
        val mock = Robolectric.buildActivity(MockNetworkActivity::class.java, started).setup().get()
        idle()
        // The module's no-op repository records nothing.
        assertTrue(texts(mock.window.decorView).containsAll(listOf("Mock Network", "No recorded requests")))
    }

    @Test
    fun networkLogWhoseIntentNoActivityTakesLeavesTheScreenShown() {
        // The build's no-op Chucker gives an empty intent, which no activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap("Network Log (Chucker)")
        assertTrue("Network Helper" in texts())
    }

    @Test
    fun remoteConfigEditorListsTheFetchedValuesAndFilters() {
        // The start's fetch runs in the background: wait (at most 60 s) until its values are active.
        val until = System.currentTimeMillis() + 60_000
        while ("app_min_version" !in FirebaseRemoteConfig.getInstance().all && System.currentTimeMillis() < until) Thread.sleep(50).also { idle() }
        tap("Remote Config Editor")
        val all = texts()
        // app_min_version and its expected value 14.2.0 must both be listed.
        assertTrue(all.toString(), "app_min_version" in all && "14.2.0" in all)
        search("min_ver")
        assertTrue("app_min_version" in texts())
        search("no_such_key")
        // When nothing matches, the header shows a count of 0 and the key is no longer listed.
        assertTrue(texts().let { "Remote Config (0)" in it && "app_min_version" !in it })
    }

    private fun search(query: String) {
        // The last node that accepts SetText is treated as the search field; the query is set
        // directly rather than typed.
        nodes().last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(query))
        idle()
    }

    /** The main looper's due tasks, at most 200 (an endless animation would keep idle() from returning). */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // Only tasks already due run. A time of 0 means none are queued and ends the loop, as does
        // a task scheduled later than now. The cap of 200 ends a loop where an animation keeps
        // posting the next frame.
        while (tasks++ < 200 && looper.nextScheduledTaskTime.toMillis() in 1..SystemClock.uptimeMillis()) looper.runOneTask()
    }

    /** The activity's window and those above it (the drop-down menu, the dialog, the sheet). */
    private fun nodes(decor: View = activity.window.decorView): List<SemanticsNode> {
        // Idling first means each read sees the state after any earlier tap or search.
        idle()
        return testsupport.windowNodes(decor)
    }

    private fun texts(decor: View = activity.window.decorView) =
        nodes(decor).flatMap { n -> (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) }

    private fun tap(text: String) {
        // A node matches if it is clickable and one of its Text entries, or its EditableText,
        // equals the label exactly. The last match in the node list is clicked.
        nodes().last { SemanticsActions.OnClick in it.config && (it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true ||
            it.config.getOrNull(SemanticsProperties.EditableText)?.text == text) }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
