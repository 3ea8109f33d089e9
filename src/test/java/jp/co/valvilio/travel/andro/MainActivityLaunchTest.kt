/*
 * Starts the app the way a user does: once through the package's launch intent and once through a
 * deep link delivered as a new intent. It reads what the Compose UI shows by walking its semantics
 * tree with testsupport's root, laidOutNodes and shownTexts. The UI fills in asynchronously, so
 * each check polls in 20 ms steps against a 60-second deadline and then asserts once, with the
 * current texts as the failure message.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.valvilio.travel.andro

import testsupport.shownTexts
import testsupport.laidOutNodes
import testsupport.AppStartClass
import android.app.Activity
import testsupport.root
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInData

// The start as a user makes it: the manifest's Application and launcher (MainActivity) show the home tab, whose bell
// counts the stand-in's unread notices (fetched through the app's Ktor notification client in Local); tapping
// Bookmarks opens its graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class MainActivityLaunchTest : AppStartClass() {
    @Test
    fun launcherShowsTheHomeTabAndBookmarksOpensItsGraph() {
        val app = RuntimeEnvironment.getApplication()
        // The package's launch intent names the launcher activity, so the test starts what the
        // system would start.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = open(intent).get()
        fun texts() = texts(activity)
        assertTrue(texts().containsAll(listOf("Home", "Bookmarks", "My page", "Hotel name, area or station")))
        // The expected badge text is the number of notices whose target contains "android", as a
        // string; for example, three such notices give "3".
        val unread = StandInData.notices.count { "android" in it.target }.toString()
        // Searches the merged semantics nodes for the one tagged homeNotificationBellIcon and
        // returns its Text values as strings; first() throws if the bell is missing.
        fun bell() = texts().let { root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "homeNotificationBellIcon" }.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
        val bellUntil = System.currentTimeMillis() + 60_000
        // Stops as soon as the bell shows exactly one text equal to the unread count, or when the
        // deadline passes.
        while (bell() != listOf(unread) && System.currentTimeMillis() < bellUntil) Thread.sleep(20)
        assertTrue(bell().toString(), bell() == listOf(unread))

        // Picks the first merged node that both carries the text "Bookmarks" and has an OnClick
        // action, then invokes that action the way a tap would.
        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bookmarks" } == true && SemanticsActions.OnClick in node.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val until = System.currentTimeMillis() + 60_000
        // "PROVIDER" appearing signals that the Bookmarks graph has loaded; "PLAN" must then be
        // present as well.
        while ("PROVIDER" !in texts() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(texts().containsAll(listOf("PROVIDER", "PLAN")))
    }

    // A tapped app link reaches the running activity as a new intent (singleTask) and opens the destination its
    // pattern names.
    @Test
    fun aNewIntentOpensTheDestinationOfItsDeepLink() {
        val app = RuntimeEnvironment.getApplication()
        val controller = open()
        fun texts() = texts(controller.get())
        // newIntent hands the link to the already-running activity instead of building a second
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003")))
        val until = System.currentTimeMillis() + 60_000
        while ("Shinjuku Central Tower Hotel" !in texts() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue(texts().toString(), "Shinjuku Central Tower Hotel" in texts())
    }

    /**
     * Collects the shown texts of the nodes laid out under the window's decor view.
     */
    private fun texts(activity: Activity) = laidOutNodes(activity.window.decorView).shownTexts()
}
