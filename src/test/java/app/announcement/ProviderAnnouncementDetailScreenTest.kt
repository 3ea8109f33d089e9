/*
 * Builds the destination route for one notice and rebuilds the screen arguments from its last two
 * segments the way navigation reads them. It then renders ProviderAnnouncementDetailScreen in a
 * bare ComponentActivity and collects the unmerged semantics text. The test expects to find the
 * title, the body with its HTML tags gone, and a date text.
 */
package app.announcement

import testsupport.stub
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.provider.destinations.ProviderAnnouncementDetailScreenDestination
import app.provider.destinations.ProviderAnnouncementDetailScreenDestinationNavArgs
import app.provider.review.ProviderTopicAnnouncementItem
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import java.net.URLDecoder
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.announcementNavType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notice opened through its destination's route shows its title, date and HTML body as text. */
@RunWith(RobolectricTestRunner::class)
class ProviderAnnouncementDetailScreenTest {

    @Test
    fun noticeShowsTitleDateAndBody() {
        // The body holds a <b> tag, which must not appear in the rendered text.
        val notice = ProviderTopicAnnouncementItem(7, "Spa closed for cleaning", "The spa is closed on <b>Monday</b>.", null, LocalDate.of(2026, 12, 14))
        // The route's segments as navigation reads them back into the screen's arguments
        val segments = ProviderAnnouncementDetailScreenDestination(ProviderAnnouncementDetailScreenDestinationNavArgs(notice, true)).route.split('/')
        val bundle = Bundle().apply {
            // The notice is the URL-encoded second-to-last segment. It is decoded before
            // parseValue and stored under the same key that argsFrom reads.
            announcementNavType.put(this, "announcement", announcementNavType.parseValue(URLDecoder.decode(segments[segments.size - 2], "UTF-8")))
            // isDated is the last segment, true here; toBoolean gives false for any other text.
            putBoolean("isDated", segments.last().toBoolean())
        }
        val args = ProviderAnnouncementDetailScreenDestination.argsFrom(bundle)

        val noNavigation = stub<SearchNavigation>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TravelTheme { ProviderAnnouncementDetailScreen(EmptyDestinationsNavigator, args.announcement, args.isDated, noNavigation) } }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // With mergingEnabled false, each text node keeps its own strings instead of folding into
        // a parent's.
        val texts = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Spa closed for cleaning" in texts)
        assertTrue(texts.toString(), "The spa is closed on Monday." in texts)
        // The date is checked loosely, as any text holding both 2026 and 14, so the screen's date
        // format is not pinned down.
        assertTrue(texts.toString(), texts.any { "2026" in it && "14" in it })
    }

}
