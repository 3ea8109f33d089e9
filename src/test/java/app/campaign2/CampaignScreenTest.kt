/*
 * Launches the whole app through BookingWalk's launch and drives the launcher's Campaign tab
 * through semantics. One test waits for the campaign category texts, taps one, and reads the URL
 * last loaded into the WebView. The other registers an analytics Tracker and checks that an event
 * mentioning Campaign_List appears only after the tab is chosen. The @Config fixes the application
 * class and a 411 by 891 dp screen.
 */
package app.campaign2

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.booking.BookingWalk
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the launcher: the Campaign tab lists the stand-in's campaign categories; tapping one opens its page in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
class CampaignScreenTest : BookingWalk() {
    @Test
    fun theCampaignTabListsTheCategoriesAndOpensACampaignsPage() {
        launch()
        // Matching on both the text and the Tab role keeps any other node that contains "Campaign"
        // from being clicked.
        click { "Campaign" in it.texts() && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        waitFor({ texts() }) { texts().containsAll(listOf("Seasonal campaigns", "Winter sale", "Hot spring week")) }
        tap("Winter sale")
        // Flattens the view tree depth first. A WebView is a plain Android view rather than a
        // semantics node, so it has to be found this way.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        var url: String? = null
        // Each poll looks for the first WebView and its last loaded URL, storing the URL once one
        // exists.
        waitFor({ texts() }) { nodes(); views(activity.window.decorView).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }?.also { url = it } != null }
        assertEquals("/standin/campaign/winter-sale", url!!.substringAfter("//").substringAfter("/").let { "/$it" })
    }

    @Test
    fun theCampaignTabLogsItsPageVisit() {
        // The page visits the Rat SDK is given: the campaign list logs its own (PromotionDispatcher kind 12).
        val visits = java.util.concurrent.CopyOnWriteArrayList<String>()
        (com.valvilio.tech.mobile.analytics.AnalyticsManager.getInstance() as com.valvilio.tech.mobile.analytics.RealAnalyticsManager).addTracker(object : com.valvilio.tech.mobile.analytics.Tracker {
            // Each event's parameters are recorded as a string. The CopyOnWriteArrayList lets the
            // tracker add entries while waitFor reads the list.
            override fun process(event: com.valvilio.tech.mobile.analytics.Event, meta: com.valvilio.tech.mobile.analytics.MetaData) = visits.add(event.parameters.toString())
        })
        launch()
        // Before the tab is chosen, launching alone must not have logged the campaign list visit.
        assertTrue(visits.none { "Campaign_List" in it })
        click { "Campaign" in it.texts() && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        waitFor({ visits }) { visits.any { "Campaign_List" in it } }
    }
}
