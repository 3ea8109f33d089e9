package app.auth.session2

import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.branonex.AccessTokenService
import app.flow2.LoginSession
import app.profile.models.MediationWhenRequired
import app.result.ApiResults
import java.io.File
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.network.core.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Silent login at start (SessionLoginCoroutine as LoginLifecycleObserver runs it) with no stored
 * session and no legacy credential: the login fails and the user ends logged out (a guest).
 */
@RunWith(RobolectricTestRunner::class)
class SessionLoginCoroutineTest {
    @Test
    fun silentLoginWithoutSessionOrLegacyCredentialEndsLoggedOut() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val clock = Clock.systemUTC()
        // Not reached without a session; fails the test if it is.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, method, _ ->
            error("AccessTokenService.${method.name} called without a session")
        } as AccessTokenService
        val manager = AuthSessionManager(scope, accounts, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
        val network = NetworkModule()
        val configuration = network.provideIDSDKClientConfiguration()
        val sessions = network.provideSessionProvider(network.provideIDSKClient(context, configuration), configuration)
        val deviceLogin = DeviceLoginStore(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "devicelogin.preferences_pb") })
        val login = LoginSession(context, sessions, manager, accounts, network.provideIdSdkExchangeTokenConfiguration(), FirebaseCustomKeys(), deviceLogin)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()

        val result = withTimeout(30_000) {
            SessionLoginCoroutine(MediationWhenRequired(activity), login, false, true).invoke(this)
        }

        assertTrue(result is ApiResults.Failure)
        assertNull(manager.userInfo.first())
        assertEquals(false, manager.loginState.first())
        scope.cancel()
    }
}
