/*
 * Tests SNSListReorderScreen with LinksViewModel for a signed-in user. The screen is composed in a
 * Robolectric activity, and Done is found by its semantics text and clicked. The test then waits
 * until the back navigator records the list, which must keep its shown order with order numbers
 * renumbered by position.
 */
package editprofile

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.signedInSession
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.auth.session2.UserRepositoryRef
import app.review.edit.EditProfileReorderSnsNavArgs
import app.review.edit.SNSNavArgs
import app.review.media.SnsPlatform
import com.ramcosta.composedestinations.result.ResultBackNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import review.responses.ReviewProfileSns
import reviews.ReviewListLoader
import standin.AppClients

@RunWith(RobolectricTestRunner::class)
class SnsListReorderScreenTest : StandInClass() {
    private val user = UserRepositoryRef(signedInSession(reviewerAlice))

    @Test
    fun completeSavesTheListAndGoesBackWithIt() {
        val viewModel = LinksViewModel(ReviewListLoader(user, AppClients.get().reviewApiClient()))
        val sent = mutableListOf<List<ReviewProfileSns>>()
        // Only navigateBack with a result is recorded. The other two calls are no-ops.
        val back = object : ResultBackNavigator<List<ReviewProfileSns>> {
            override fun navigateBack(result: List<ReviewProfileSns>, onlyIfResumed: Boolean) { sent += result }
            override fun setResult(result: List<ReviewProfileSns>) = Unit
            override fun navigateBack(onlyIfResumed: Boolean) = Unit
        }
        // Given in the order NOTE (old 2), then X (old 1).
        val links = listOf(ReviewProfileSns(SnsPlatform.NOTE, "https://note.example/inns", 2), ReviewProfileSns(SnsPlatform.X, "https://x.example/inns", 1))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SNSListReorderScreen(EditProfileReorderSnsNavArgs(SNSNavArgs(links)), back, viewModel = viewModel) }
        // Idling lets the screen compose before its nodes are searched.
        shadowOf(Looper.getMainLooper()).idle()

        // Without merging, the node carrying "Done" may be only the label inside the button.
        val button = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Done" } }
        (button.parent?.takeIf { button.config.getOrNull(SemanticsActions.OnClick) == null } ?: button).config[SemanticsActions.OnClick].action!!.invoke()
        // Saving is asynchronous, so the test waits until the screen has navigated back with a
        // result.
        waitOnMainLooper { sent.isNotEmpty() }

        // The list order is kept and renumbered: NOTE becomes 1 and X becomes 2.
        assertEquals(listOf(SnsPlatform.NOTE to 1, SnsPlatform.X to 2), sent.single().map { it.platform to it.orderNo })
    }

    private fun nodes(activity: ComponentActivity) =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

}
