package app.nickname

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
import app.review.edit.NickNameArgs
import com.ramcosta.composedestinations.result.EmptyResultBackNavigator
import org.robolectric.Robolectric
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.reviews.ReviewsLoader
import app.reviews.UserProfileLoader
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
import standin.ReviewRoutes
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UpdateNicknameScreenTest {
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
    fun theNicknameTypedOnTheScreenIsSentAndTheUpdateSucceeds() {
        val viewModel = UpdateNicknameViewModel(ReviewsLoader(user, apiClient), UserProfileLoader(user, apiClient))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { UpdateNicknameScreen(EmptyResultBackNavigator(), NickNameArgs(""), viewModel = viewModel) }
        waitUntil { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }

        // Type into the field, then press the header's register button.
        nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Onsen lover"))
        shadowOf(Looper.getMainLooper()).idle()
        nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Nickname register screen back button" } }
            .let { button -> (button.parent?.takeIf { button.config.getOrNull(SemanticsActions.OnClick) == null } ?: button) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil { viewModel.updateStatus.value.let { it !is EditingState && it !is UpdatingState } }

        assertEquals(SuccessState("Onsen lover"), viewModel.updateStatus.value)
        assertEquals("Onsen lover", ReviewRoutes.me.nickname)
        assertEquals("Onsen lover", ReviewRoutes.updates.last()["nickname"].toString().trim('"'))
    }

    private fun nodes(activity: ComponentActivity) =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
