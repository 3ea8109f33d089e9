package editprofile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.review.edit.Bio
import app.review.edit.BioArgs
import app.review.edit.Success
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reviews.ReviewListLoader
import reviews.ReviewsRepository
import standin.AppClients
import standin.ReviewRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class EditProfileTextScreenTest {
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

    // Runs the main looper's due tasks one at a time: the loading overlay's endless animation keeps
    // posting frames, so idle() would never return once it shows.
    private fun waitUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
        }
    }

    @Test
    fun theBioTypedOnTheScreenIsSavedOnTheServer() {
        val bio = BioArgs("Old bio")
        val viewModel = EditProfileTextViewModel(bio.minLength to bio.maxLength, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EditProfileTextScreen(EmptyResultBackNavigator(), bio, viewModel = viewModel) }
        waitUntil { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // Type into the field, then press the header's complete button.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hot springs and quiet inns"))
        waitUntil { nodes(activity).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Hot springs and quiet inns" } } }
        nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Ufn menu item complete" } }
            .let { button -> (button.parent?.takeIf { button.config.getOrNull(SemanticsActions.OnClick) == null } ?: button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { viewModel.state.value is UpdateProfileSuccess }

        assertEquals(UpdateProfileSuccess(Success(Bio("Hot springs and quiet inns"))), viewModel.state.value)
        assertEquals("Hot springs and quiet inns", ReviewRoutes.me.userBio)
    }

    @Test
    fun aBioOverTheLimitShowsTheCodesMessage() {
        val viewModel = EditProfileTextViewModel(0 to 200, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        viewModel.onAction(profile.edit.ValidateBioAction("a".repeat(201)))
        assertEquals(UpdateProfileTextState.Idle(jp.co.valvilio.travel.andro.R.string.bio_must_not_exceed_200_chars), viewModel.state.value)
    }

    private fun nodes(activity: ComponentActivity) =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
