@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.setting.review

import testsupport.AppStartClass
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.di.AppComponent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.OneAppApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import r10.one.auth.internal.openid.authorization.AuthorizationManagementActivity
import r10.one.auth.internal.openid.authorization.RedirectUriReceiverActivity
import standin.IdentityRoutes
import testsupport.Browser

/**
 * Interactive login from the start: My page's login card opens the identity SDK's sign-in in the browser, the stand-in's
 * sign-in redirects to the app, the code is exchanged, and My page shows the member (device and push registered); an
 * hour later the logout's device removal gets a fresh access token through the SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class)
class LoginWalkTest : AppStartClass() {
    private val app = RuntimeEnvironment.getApplication()
    internal val component get() = (app as OneAppApplication).generatedComponent() as AppComponent
    private lateinit var main: MainActivity

    /** From the start, My page's login card; the browser shows the sign-in and hands its redirect to the app. */
    private fun signInFromMyPage(): AuthorizationManagementActivity {
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor { "My page" in texts() }
        tap { "My page" in it.texts() }
        waitFor { tagged("loginCard") }
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "loginCard" }
        return signIn { tagged("logoutButton") }
    }

    internal fun open(intent: Intent) {
        Browser.install(app)
        jp.co.valvilio.sdtd.SdkTests.startProviders()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The sign-in needs the identity service's configuration, which the client fetches in the background from the
        // start; a user takes longer than a test to tap, so the walk waits for it.
        waitFor { runCatching { (component.idSdkClientProvider.get() as r10.one.auth.Client).serviceConfiguration }.isSuccess }
    }

    /**
     * The sign-in the app has opened: the browser shows it and hands its redirect to the app, until [done]. The activities
     * go through their lifecycle without the controller's idle (a loading spinner behind them never lets it end).
     */
    internal fun signIn(done: () -> Boolean): AuthorizationManagementActivity {
        var opened: Intent? = null
        waitFor { shadowOf(main).nextStartedActivity?.also { opened = it } != null }
        val tab = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, opened).create().start().resume()
        val page = shadowOf(tab.get()).nextStartedActivity
        assertTrue(page.toString(), Browser.opens(app, page))
        tab.pause()
        Robolectric.buildActivity(RedirectUriReceiverActivity::class.java, Browser.load(page)).create()
        tab.resume()
        waitFor { Browser.runServices(app); done() }
        return tab.get()
    }

    @Test
    fun theLoginCardSignsInAndMyPageShowsTheMemberWithTheDeviceRegistered() {
        val tab = signInFromMyPage()
        assertTrue(tab.isFinishing)
        assertFalse(tagged("loginCard"))
        assertTrue(texts().toString(), texts().any { it == "Guest-user Traveler, your member rank" })
        val user = (component.authSessionManagerProvider.get() as AuthSessionManager).getStateFlow().replayCache.first()!!
        assertEquals("guest-user", user.membership?.name)
        assertEquals("guest-user", IdentityRoutes.userOf(user.accessToken!!.accessToken))
        waitFor { "guest-user" in IdentityRoutes.devices }
        SFMCSdk.requestSdk { sdk -> assertEquals(user.userKey, sdk.identity.profileId); sdk.mp { assertTrue(it.pushMessageManager.isPushEnabled) } }
    }

    @Test
    fun theHomePanelsLoginCardSignsInAndTheHomeGreetsTheMember() {
        // A guest's search panel offers the login (the code's LoginOpenLogger); signed in, the panel greets the member.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor { tagged("homeLoginCard") }
        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "homeLoginCard" }
        signIn { "Hello, Guest-user Traveler" in texts() }
        assertFalse(tagged("homeLoginCard"))
        // The login's device registration ends before the walk does.
        waitFor { "guest-user" in IdentityRoutes.devices }
    }

    @Test
    fun anHourLaterTheLogoutRefreshesTheAccessTokenToRemoveTheDevice() {
        signInFromMyPage()
        val devices = component.deviceLoginStoreProvider.get() as DeviceLoginStore
        waitFor { runBlocking { devices.registeredState.first() } }
        val state = component.authSessionManagerProvider.get() as AuthSessionManager
        val expired = state.getStateFlow().replayCache.first()!!.accessToken!!.accessToken
        IdentityRoutes.expire(expired)

        tap { it.config.getOrNull(SemanticsProperties.TestTag) == "logoutButton" }
        waitFor { "OK" in texts() }
        tap { "OK" in it.texts() }
        waitFor { tagged("loginCard") }

        assertFalse("guest-user" in IdentityRoutes.devices)
        assertEquals(null, state.getStateFlow().replayCache.first())
        SFMCSdk.requestSdk { sdk -> sdk.mp { assertFalse(it.pushMessageManager.isPushEnabled) } }
    }

    internal fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The semantics of every window: the activity's and a dialog's. */
    internal fun nodes(): List<SemanticsNode> = testsupport.windowNodes(main.window.decorView)

    internal fun texts() = nodes().flatMap { it.texts() }
    internal fun tagged(tag: String) = nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    internal fun tap(match: (SemanticsNode) -> Boolean) =
        nodes().first { match(it) && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    internal fun waitFor(check: () -> Boolean) = testsupport.waitOnMainLooper({ texts() }, check)
}
