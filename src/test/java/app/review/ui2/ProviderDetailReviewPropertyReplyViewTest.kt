/*
 * Renders ProviderDetailReviewPropertyReplyView on a fixed 411dp-wide screen with a long reply and
 * no date, then checks that the expand button's label appears. Native graphics mode measures real
 * text, so the wrapping, and with it the button, comes from an actual layout at that width.
 */
package app.review.ui2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The accommodation's reply bubble: a reply that wraps past two lines offers its expand button, with or without a date. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ProviderDetailReviewPropertyReplyViewTest {
    @Test
    fun aLongReplyWithoutLineBreaksOrDateOffersTheExpandButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Forty copies of one sentence joined by spaces make a single paragraph with no line
        // breaks, far longer than two lines at 411dp.
        val reply = List(40) { "Thank you for staying with us" }.joinToString(" ")
        activity.setContent { TravelTheme { ProviderDetailReviewPropertyReplyView("Aoba Inn", reply, null) } }
        // Idling the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), "Show reply" in texts)
    }
}
