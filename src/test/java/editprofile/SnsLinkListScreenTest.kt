package editprofile

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.review.edit.SNSNavArgs
import app.review.edit.SnsNavArgs
import app.review.media.SnsPlatform
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.edit.UpdateDataAction
import review.responses.ReviewProfileSns

@RunWith(RobolectricTestRunner::class)
class SnsLinkListScreenTest {
    @Test
    fun savedLinksAndUnlinkedPlatformsAreListedAndANewOrderMarksTheListChanged() {
        val links = listOf(ReviewProfileSns(SnsPlatform.X, "inns", 1), ReviewProfileSns(SnsPlatform.NOTE, "inns-note", 2))
        val viewModel = SnsLinkViewModel(links)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SNSLinkListScreen(SnsNavArgs(SNSNavArgs(links)), EmptyDestinationsNavigator, EmptyResultBackNavigator(), EmptyResultRecipient(), EmptyResultRecipient(), viewModel = viewModel)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("X/inns", "note/inns-note", "Instagram")))
        assertTrue("note" !in texts)

        // The reorder screen's result replaces the list and marks it changed for the result sent back.
        viewModel.onAction(UpdateDataAction(links.reversed()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SnsPlatform.NOTE, SnsPlatform.X), viewModel.state.value.snsLinks.map { it.platform })
        assertTrue(viewModel.state.value.isDataChanged)
    }

    private fun nodes(activity: ComponentActivity) =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

}
