package app.review.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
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
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AppClients
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MyReviewPageScreenTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val apiClient = AppClients.get().reviewApiClient()

    // A signed-in user: the session manager holding a token (AccessTokenService is not called here).
    private val unusedService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
    private val user = UserRepositoryRef(
        AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedService, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
            .apply { getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01")) }
    )

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePageShowsTheReviewersProfileAndReviewsFromTheServer() {
        val viewModel = UserProfileViewModel(
            OtherUser("guest1"), CoroutineScope(Dispatchers.Unconfined), apiClient, DeleteReviewUseCase(apiClient, user),
            GetProviderReviewListUseCase(apiClient, user), UpdateReviewLikeStatusUseCase(apiClient, user), ReportReviewUseCase(apiClient, user),
            UserInfoLoader(AppClients.get().reviewApiRepository(), user), IncrementReviewViewsUseCase(apiClient), user,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MyReviewPageScreen(EmptyDestinationsNavigator, OtherUser("guest1"), NoOpNavigator, null, null, viewModel) }
        waitUntil { texts(activity).any { it.startsWith("Stay 1 at ") } }

        // The header shows the reviewer's nickname and bio, then the reviewer's reviews follow.
        val shown = texts(activity)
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
        waitUntil { !viewModel.profileUiState.value.isLoadingInitially }
        runBlocking { ReviewsRepository(user, apiClient)(bio = "Edited in the profile editor") }

        // The editor went back with a changed profile: the page loads it again
        viewModel.onEditProfileResult(ForMyReview(newId = null, isChanged = true))
        waitUntil { viewModel.profileUiState.value.userBio == "Edited in the profile editor" }
        assertEquals("Edited in the profile editor", viewModel.profileUiState.value.userBio)
    }

    private fun texts(activity: ComponentActivity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun nodes(activity: ComponentActivity) =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
