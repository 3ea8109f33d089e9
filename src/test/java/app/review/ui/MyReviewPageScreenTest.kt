/*
 * Builds UserProfileViewModel by hand from one review API client, a signed-in user repository and
 * the use cases built on them, then checks the profile state it loads. The first test renders
 * MyReviewPageScreen in a plain ComponentActivity and reads the Compose semantics tree directly.
 * The second test drives the view model on its own. Dispatchers.Unconfined runs the view model's
 * coroutines on the calling thread until they first suspend, and waitOnMainLooper polls until the
 * expected state appears.
 */
package app.review.ui

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.signedInSession
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import app.provider.usecase.GetProviderReviewListUseCase
import app.review.usecase.DeleteReviewUseCase
import app.review.usecase.IncrementReviewViewsUseCase
import app.review.usecase.ReportReviewUseCase
import app.review.usecase.UpdateReviewLikeStatusUseCase
import app.rpc.args.NoOpNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import navargs.MyReviewPageRoute
import navargs.OtherUser
import app.review.edit.ForMyReview
import kotlinx.coroutines.runBlocking
import reviews.ReviewsRepository
import reviews.UserInfoLoader
import org.junit.Assert.assertTrue
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppClients

@RunWith(RobolectricTestRunner::class)
class MyReviewPageScreenTest : StandInClass() {
    /**
     * Every use case in both tests shares this one client, so all of them reach the same server.
     */
    private val apiClient = AppClients.get().reviewApiClient()

    // A signed-in user: the session manager holding a token.
    private val user = UserRepositoryRef(signedInSession(reviewerAlice))

    @Test
    fun thePageShowsTheReviewersProfileAndReviewsFromTheServer() {
        // OtherUser("guest1") opens another reviewer's page, while the second test passes
        // MyReviewPageRoute to open the user's own page.
        val viewModel = UserProfileViewModel(
            OtherUser("guest1"), CoroutineScope(Dispatchers.Unconfined), apiClient, DeleteReviewUseCase(apiClient, user),
            GetProviderReviewListUseCase(apiClient, user), UpdateReviewLikeStatusUseCase(apiClient, user), ReportReviewUseCase(apiClient, user),
            UserInfoLoader(AppClients.get().reviewApiRepository(), user), IncrementReviewViewsUseCase(apiClient), user,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MyReviewPageScreen(EmptyDestinationsNavigator, OtherUser("guest1"), NoOpNavigator, null, null, viewModel) }
        // The cover and profile images head the list: past them (to the nickname's row) the reviews show.
        waitOnMainLooper {
            // The lazy list composes only the rows near its viewport. Each poll therefore scrolls
            // the first scrollable node to index 1 until a review title beginning "Stay 1 at " is
            // on screen.
            nodes(activity).firstOrNull { SemanticsActions.ScrollToIndex in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(1)
            texts(activity).any { it.startsWith("Stay 1 at ") }
        }

        // The header shows the reviewer's nickname and bio, then the reviewer's reviews follow.
        val shown = texts(activity)
        // Every text on screen is passed as the failure message, so a failing run prints what was
        // shown.
        assertTrue(shown.toString(), "guest1" in shown && "Reviewer 1" in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Stay 1 at ") })
        assertEquals(false, viewModel.profileUiState.value.isFailed)
    }

    @Test
    fun theProfileEditorsResultReloadsTheOwnProfile() {
        val viewModel = UserProfileViewModel(
            MyReviewPageRoute, CoroutineScope(Dispatchers.Unconfined), apiClient, DeleteReviewUseCase(apiClient, user),
            GetProviderReviewListUseCase(apiClient, user), UpdateReviewLikeStatusUseCase(apiClient, user), ReportReviewUseCase(apiClient, user),
            UserInfoLoader(AppClients.get().reviewApiRepository(), user), IncrementReviewViewsUseCase(apiClient), user,
        )
        // The first load must finish before the bio changes on the server. Otherwise that first
        // load could already return the edited bio, and the reload would go unchecked.
        waitOnMainLooper { !viewModel.profileUiState.value.isLoadingInitially }
        // The repository is invoked directly to change the bio on the server, in the same way a
        // saved profile edit would.
        runBlocking { ReviewsRepository(user, apiClient)(bio = "Edited in the profile editor") }

        // The editor went back with a changed profile: the page loads it again
        viewModel.onEditProfileResult(ForMyReview(newId = null, isChanged = true))
        waitOnMainLooper { viewModel.profileUiState.value.userBio == "Edited in the profile editor" }
        assertEquals("Edited in the profile editor", viewModel.profileUiState.value.userBio)
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * With mergingEnabled = false, each node comes back on its own, so texts inside merged
     * clickable rows are still listed one by one.
     */
    private fun nodes(activity: ComponentActivity) =
        testsupport.root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

}
