@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import android.app.Activity
import testsupport.root
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import standin.StandInData
import standin.StandInServer

/** From the start: the accommodation link with tab=review shows its reviews; its gallery tab shows its photos. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the reviews below the score and the summary.
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class ProviderDetailReviewGalleryScreenTest {
    companion object {
        private var server: StandInServer? = null

        @BeforeClass
        @JvmStatic
        fun start() {
            keystore.AndroidKeyStoreStandIn.install()
            server = StandInServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server?.stop()
            StandInServer.clearAppSetting()
        }
    }

    @Test
    fun reviewLinkListsTheReviewsAndTheGalleryTabShowsThePhotos() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        val activity = controller.get()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003?tab=REVIEW")))
        val titles = StandInData.reviews.filter { it.providerId == 1003L }.sortedByDescending { it.date }.map { it.title }
        waitFor(activity) { titles.first() in it }
        assertTrue(texts(activity).toString(), texts(activity).contains(titles.first()))

        root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailTab_GALLERY" && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The photo categories of the stand-in's accommodation, as chips and section titles.
        waitFor(activity) { it.containsAll(listOf("exterior", "lobby", "room")) }
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("exterior", "lobby", "room")))
    }

    private fun waitFor(activity: Activity, done: (List<String>) -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done(texts(activity)) && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val root = root(activity.window.decorView)!!
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
    }
}
