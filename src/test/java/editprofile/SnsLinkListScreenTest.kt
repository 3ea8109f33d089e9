/*
 * Tests SNSLinkListScreen with SnsLinkViewModel, composed in a Robolectric ComponentActivity and
 * read through semantics nodes. The first test checks the rows for linked and unlinked platforms,
 * and that UpdateDataAction replaces the list and sets isDataChanged. The second test chains three
 * steps. First, a signed-out EditProfileTextViewModel fails an SNS update. Next,
 * ProfileTextCollector turns that failure into a ProfileUpdateRetry sent back. Last, Delivering
 * replays it to a newly composed list screen, which shows an error dialog that OK closes. Each
 * step idles the main looper before reading.
 */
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
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ProfileUpdateRetry
import app.review.edit.SnsLink
import app.review.nav.EditProfileTextScreenDestination
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import review.responses.ReviewProfileSns

@RunWith(RobolectricTestRunner::class)
class SnsLinkListScreenTest : testsupport.StandInClass() {
    @Test
    fun savedLinksAndUnlinkedPlatformsAreListedAndANewOrderMarksTheListChanged() {
        // X and note are linked, with order numbers 1 and 2. Instagram is left unlinked.
        val links = listOf(ReviewProfileSns(SnsPlatform.X, "inns", 1), ReviewProfileSns(SnsPlatform.NOTE, "inns-note", 2))
        val viewModel = SnsLinkViewModel(links)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Empty navigators and recipients mean no navigation and no incoming results. Passing
            // viewModel lets the test drive and read it.
            SNSLinkListScreen(SnsNavArgs(SNSNavArgs(links)), EmptyDestinationsNavigator, EmptyResultBackNavigator(), EmptyResultRecipient(), EmptyResultRecipient(), viewModel = viewModel)
        }
        // Idling runs the first composition and its effects before the semantics are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Without merging, each Text node's own strings are collected separately.
        val texts = nodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        // A linked platform is shown as name/handle, while an unlinked one is shown by its name
        // alone.
        assertTrue(texts.containsAll(listOf("X/inns", "note/inns-note", "Instagram")))
        // note is linked, so its bare name never appears as a text of its own.
        assertTrue("note" !in texts)

        // The reorder screen's result replaces the list and marks it changed for the result sent back.
        viewModel.onAction(UpdateDataAction(links.reversed()))
        shadowOf(Looper.getMainLooper()).idle()
        // The reversed list puts NOTE before X.
        assertEquals(listOf(SnsPlatform.NOTE, SnsPlatform.X), viewModel.state.value.snsLinks.map { it.platform })
        assertTrue(viewModel.state.value.isDataChanged)
    }

    @Test
    fun aLinkTheServerRefusesGoesBackAsRetryAndTheListShowsTheErrorDialog() {
        // The link editor, signed out: its update fails (UNAUTHORIZED_USER) and the screen's effect
        // (ProfileTextCollector) goes back with the retry result
        val client = standin.AppClients.get().reviewApiClient()
        // A guest session has no token, so the server refuses the update.
        val user = app.auth.session2.UserRepositoryRef(testsupport.guestSession())
        // Length bounds 0 to 30. "inns" has 4 characters, so it passes validation and reaches the
        // server.
        val editor = EditProfileTextViewModel(0 to 30, reviews.ReviewsRepository(user, client), reviews.ReviewListLoader(user, client))
        ProfileEffectCollector(SnsLink(SnsPlatform.X, emptyList(), "", 0, 30), editor, TextFieldState("inns")).collect()
        // This waits until the refused update has moved the state to Failure.
        testsupport.waitOnMainLooper { editor.state.value is UpdateProfileTextState.Failure }
        val sent = mutableListOf<EditReviewerProfileResult>()
        // The navigator records each result sent back. The other two methods do nothing.
        ProfileTextCollector(object : ResultBackNavigator<EditReviewerProfileResult> {
            override fun navigateBack(result: EditReviewerProfileResult, onlyIfResumed: Boolean) { sent += result }
            override fun setResult(result: EditReviewerProfileResult) {}
            override fun navigateBack(onlyIfResumed: Boolean) {}
        }, mutableStateOf(editor.state.value)).collect()
        // Exactly one ProfileUpdateRetry was sent back.
        assertEquals(listOf<EditReviewerProfileResult>(ProfileUpdateRetry), sent)

        // The list takes it (ResultHandler) and shows the error dialog; its OK closes it
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Delivering fills the slot for results from EditProfileTextScreenDestination, so the
            // screen receives the retry just after it is composed.
            SNSLinkListScreen(SnsNavArgs(SNSNavArgs(emptyList())), EmptyDestinationsNavigator, EmptyResultBackNavigator(), Delivering(sent.single()), EmptyResultRecipient(), viewModel = SnsLinkViewModel(emptyList()))
        }
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call reads the window's nodes afresh.
        val dialog = { testsupport.windowNodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } }
        assertTrue(dialog().containsAll(listOf("Error", "Could not delete the review.")))
        // The first node whose text is OK and that also has a click action is clicked.
        testsupport.windowNodes(activity.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "OK" } && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click and idling, the dialog's message is gone.
        assertTrue("Could not delete the review." !in dialog())
    }

    /** A recipient whose screen gets [value] once, as after the destination it opened went back with it. */
    private class Delivering<R>(private val value: R) : ResultRecipient<EditProfileTextScreenDestination, R> {
        @Composable
        override fun onNavResult(listener: @DisallowComposableCalls (NavResult<R>) -> Unit) {
            LaunchedEffect(Unit) { listener(NavResult.Value(value)) }
        }

        @Composable
        override fun onResult(listener: @DisallowComposableCalls (R) -> Unit) {
            LaunchedEffect(Unit) { listener(value) }
        }
    }

    /**
     * Reads the activity's Compose root as unmerged semantics nodes.
     */
    private fun nodes(activity: ComponentActivity) =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

}
