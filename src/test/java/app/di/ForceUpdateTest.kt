package app.di

import testsupport.AppStartClass
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.HomeRoutes

// A remote-config minimum version above the running 14.2.0, fetched at the app's start, shows the force-update dialog; its button opens the store page.
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class ForceUpdateTest : AppStartClass() {
    companion object {
        /**
         * Runs once before the class, so the raised value is already in HomeRoutes' remote config
         * when the app start fetches it.
         */
        @BeforeClass @JvmStatic fun raiseMinVersion() { HomeRoutes.remoteConfig["app_min_version"] = "14.3.0" }

        /**
         * Restores the running version, so other classes sharing HomeRoutes see no update
         * required.
         */
        @AfterClass @JvmStatic fun restoreMinVersion() { HomeRoutes.remoteConfig["app_min_version"] = "14.2.0" }
    }

    @Test
    fun minimumVersionAboveTheAppsShowsTheForceUpdateDialogWhoseButtonOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        // OneAppApplication's fetchAndActivate runs on its own thread; the check runs at each resume.
        val until = System.currentTimeMillis() + 60_000
        // Polls every 20 ms for up to 60 s until the value is non-empty; if it never arrives, the
        // loop just ends and the dialog lookup below fails.
        while (FirebaseRemoteConfig.getInstance().getString("app_min_version").isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        // setup() runs create, start and resume, and the resume is where the version check
        // happens.
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()!!
        // Breadth-first walk: each sequence element is one depth level of views, and the sequence
        // ends at the first level with no children; flattened, the first ViewRootForTest is the
        // dialog's Compose host.
        val root = generateSequence(listOf(dialog.window!!.decorView)) { level -> level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ViewRootForTest>().first()
        // Merged semantics put a button's label on the button node; every Text value of every node
        // is collected.
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Update required", "Update")))
        // Its button: Play's update check fails on the host (no store app), so the fallback listener opens the store page.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Update" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits on the main looper until the next started activity's data is the store URL; "no
        // store page" is the failure message.
        testsupport.waitOnMainLooper({ "no store page" }) { shadowOf(app).peekNextStartedActivity()?.data.toString() == "https://play.google.com/store/apps/details?id=com.example.app" }
    }
}
