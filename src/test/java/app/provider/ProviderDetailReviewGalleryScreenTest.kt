@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.provider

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
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInData

/** From the start: the accommodation link with tab=review shows its reviews; its gallery tab shows its photos, a photo opens full screen. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the lazy list composes the reviews below the score and the summary.
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h2000dp")
class ProviderDetailReviewGalleryScreenTest : AppStartClass() {
    @Test
    fun reviewLinkListsTheReviewsAndTheGalleryTabShowsThePhotos() {
        val app = RuntimeEnvironment.getApplication()
        // The page visits the Rat SDK is given.
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        val controller = open()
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
        // The first photo below the chips opens full screen, which logs the code's PhotoDetailVisitEffect page visit.
        val nodes = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        val chips = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "exterior" }.boundsInRoot.bottom
        nodes.filter { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && it.boundsInRoot.top >= chips }
            .minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity) { visits.any { v -> "Product:HtlDom:Photo_Detail" in v } }
        assertTrue(visits.toString(), visits.any { "pgn=Product:HtlDom:Photo_Detail" in it })
    }

    private fun waitFor(activity: Activity, done: (List<String>) -> Boolean) {
        val until = System.currentTimeMillis() + 60_000
        while (!done(texts(activity)) && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    private fun texts(activity: Activity) = laidOutNodes(activity.window.decorView).shownTexts()
}
