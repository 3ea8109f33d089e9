/*
 * Renders FaqListScreen from arguments that went through its destination's route encoding, then
 * checks the accordion. The route's last segment is URL-decoded and parsed by faqArgsAdapter into
 * a Bundle, and argsFrom reads the screen's arguments back, so both FAQs must survive that round
 * trip. Answers stay hidden until their question is tapped, and the answer's inline HTML must show
 * as plain text.
 */
package faq

import testsupport.stub
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.provider.destinations.FaqListScreenDestination
import app.provider.navtype.faqArgsAdapter
import app.rpc.args.FaqList
import app.rpc.args.SearchNavigation
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import java.net.URLDecoder
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FAQ list opened through its destination's route: questions listed, an answer shown once its question is tapped. */
@RunWith(RobolectricTestRunner::class)
class FaqListScreenTest {

    @Test
    fun tappedQuestionShowsItsAnswer() {
        // One FAQ has a date and the other has null, so the round trip covers both cases.
        val faqs = FaqList(arrayListOf(
            ProviderFaq("1", "Is there parking?", "Yes, <b>20</b> spaces.", LocalDate.of(2026, 4, 1)),
            ProviderFaq("2", "When is check-in?", "From 15:00.", null),
        ))
        // The route segment as navigation reads it back into the screen's arguments
        val segment = FaqListScreenDestination(faqs).route.substringAfterLast('/')
        // The segment is decoded, parsed and stored under "faqList", as navigation would restore
        // it.
        val bundle = Bundle().apply { faqArgsAdapter.put(this, "faqList", faqArgsAdapter.parseValue(URLDecoder.decode(segment, "UTF-8"))) }
        val args = FaqListScreenDestination.argsFrom(bundle)

        val noNavigation = stub<SearchNavigation>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // FaqListScreen is wrapped in TravelTheme, the app's theme.
        activity.setContent { TravelTheme { FaqListScreen(EmptyDestinationsNavigator, args, noNavigation) } }
        shadowOf(Looper.getMainLooper()).idle()

        val root = testsupport.root(activity.window.decorView)!!
        // A local function, so each check reads the current nodes after any recomposition.
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // The message lists every text found, which shows what was rendered when the check fails.
        assertTrue(texts().toString(), "Is there parking?" in texts() && "When is check-in?" in texts())
        // The answer is absent before the tap. The expected text has the bold markup removed.
        assertFalse(texts().toString(), "Yes, 20 spaces." in texts())

        // The question's row is the accordion's toggle
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Is there parking?" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling recomposes after the click so the expanded answer can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().toString(), "Yes, 20 spaces." in texts())
    }

}
