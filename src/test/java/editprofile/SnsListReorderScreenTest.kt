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
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.review.edit.EditProfileReorderSnsNavArgs
import app.review.edit.SNSNavArgs
import app.review.media.SnsPlatform
import com.ramcosta.composedestinations.result.ResultBackNavigator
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
import review.responses.ReviewProfileSns
import reviews.ReviewListLoader
import standin.AppClients
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SnsListReorderScreenTest {
    companion object {
        private lateinit var server: StandInServer

        @JvmStatic @BeforeClass
        fun start() { server = StandInServer.startForApp() }

        @JvmStatic @AfterClass
        fun stop() { server.stop(); StandInServer.clearAppSetting() }
    }

    private val unusedService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> error("unused") } as AccessTokenService
    private val user = UserRepositoryRef(
        AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), unusedService, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
            .apply { getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01")) }
    )

    @Test
    fun completeSavesTheListAndGoesBackWithIt() {
        val viewModel = LinksViewModel(ReviewListLoader(user, AppClients.get().reviewApiClient()))
        val sent = mutableListOf<List<ReviewProfileSns>>()
        val back = object : ResultBackNavigator<List<ReviewProfileSns>> {
            override fun navigateBack(result: List<ReviewProfileSns>, onlyIfResumed: Boolean) { sent += result }
            override fun setResult(result: List<ReviewProfileSns>) = Unit
            override fun navigateBack(onlyIfResumed: Boolean) = Unit
        }
        val links = listOf(ReviewProfileSns(SnsPlatform.NOTE, "https://note.example/inns", 2), ReviewProfileSns(SnsPlatform.X, "https://x.example/inns", 1))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SNSListReorderScreen(EditProfileReorderSnsNavArgs(SNSNavArgs(links)), back, viewModel = viewModel) }
        shadowOf(Looper.getMainLooper()).idle()

        val button = nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Ufn menu item complete" } }
        (button.parent?.takeIf { button.config.getOrNull(SemanticsActions.OnClick) == null } ?: button).config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 10_000
        while (sent.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(listOf(SnsPlatform.NOTE to 1, SnsPlatform.X to 2), sent.single().map { it.platform to it.orderNo })
    }

    private fun nodes(activity: ComponentActivity) =
        findRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
