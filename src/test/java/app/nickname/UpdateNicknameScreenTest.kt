package app.nickname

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
import androidx.compose.ui.text.AnnotatedString
import app.review.edit.NickNameArgs
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
import org.robolectric.Robolectric
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.ReviewRoutes

@RunWith(RobolectricTestRunner::class)
class UpdateNicknameScreenTest : StandInClass() {
    private val apiClient = AppClients.get().reviewApiClient()

    // A signed-in user: the session manager holding a token.
    private val user = UserRepositoryRef(signedInSession(reviewerAlice))

    @Test
    fun theNicknameTypedOnTheScreenIsSentAndTheUpdateSucceeds() {
        val viewModel = UpdateNicknameViewModel(ReviewsLoader(user, apiClient), UserProfileLoader(user, apiClient))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UpdateNicknameScreen(EmptyResultBackNavigator(), NickNameArgs(""), viewModel = viewModel) }
        // Waits until a node with SetText exists, that is, until the field is composed.
        waitOnMainLooper { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // Type into the field, then press the header's register button.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Onsen lover"))
        // Runs the recomposition from the text change before the button is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The node with the text "Back" is taken. When that node has no OnClick of its own, its
        // parent is clicked, since the unmerged tree can keep a label on a child of the clickable
        // node.
        nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Back" } }
            .let { button -> (button.parent?.takeIf { button.config.getOrNull(SemanticsActions.OnClick) == null } ?: button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for any state other than editing or updating, so a failure state ends the wait
        // too.
        waitOnMainLooper { viewModel.updateStatus.value.let { it !is EditingState && it !is UpdatingState } }

        assertEquals(SuccessState("Onsen lover"), viewModel.updateStatus.value)
        assertEquals("Onsen lover", ReviewRoutes.me.nickname)
        // The nickname field of the last update body, a JSON string whose quotes are trimmed.
        assertEquals("Onsen lover", ReviewRoutes.updates.last()["nickname"].toString().trim('"'))
    }

    /**
     * Unmerged, so text and actions stay on their own nodes; the !! fails the test when the window
     * has no Compose root.
     */
    private fun nodes(activity: ComponentActivity) =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

}
