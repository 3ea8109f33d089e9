@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

import android.content.Intent
import testsupport.root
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/** The detail screen opened by its app link from the start draws the tree's overview sections from the stand-in's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class ProviderOverviewTest {
    companion object {
        private var server: StandInServer? = null

        // Before the Application: it reads the keystore and the stand-in's address as it starts.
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
    fun deepLinkShowsTheOverviewsCheckInOut() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hotelapp://hotel/detail/1003"))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        fun texts(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            val root = root(activity.window.decorView)!!
            root.measureAndLayoutForTest()
            return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        }
        val until = System.currentTimeMillis() + 10_000
        while ("Text check in" !in texts() && System.currentTimeMillis() < until) {
            // The check-in/out section is the list's third item, below the photos and the name.
            root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "providerDetailProviderBasicInfo" }
                ?.config?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(2)
            Thread.sleep(20)
        }
        val shown = texts()
        // Shinjuku Central Tower Hotel: check-in 15:00, check-out 10:00 (the stand-in's defaults)
        assertTrue(shown.toString(), shown.containsAll(listOf("Shinjuku Central Tower Hotel",
            "Provider detail contact info check in out title", "Text check in", "15:00", "Text check out", "10:00")))
    }
}
