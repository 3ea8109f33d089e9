/*
 * Assembles the real login stack by hand against the servers AppClients configures: the ID SDK
 * client and session provider, the account repository, AuthSessionManager, a file-backed
 * DeviceLoginStore, and LoginSession. storedSession saves a password-grant session for alice in
 * the SDK. start attaches LoginLifecycleObserver to a lifecycle that is moved to CREATED. Each
 * test then waits on the main looper for the manager's flows and the device store. The tests cover
 * silent login, logout, a cancelled login, and a guest.
 */
package app.auth.session2

import testsupport.AppStartClass
import testsupport.waitOnMainLooper
import android.app.KeyguardManager
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import app.flow2.LoginSession
import app.profile.models.MediationWhenRequired
import app.result.ApiResults
import gallery.GalleryRepository
import java.io.File
import java.time.Clock
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.GalleryApiClientService
import jp.co.valvilio.travel.andro.network.core.NetworkModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import r10.one.auth.PendingSession
import r10.one.auth.Token
import r10.one.auth.internal.AndroidKeystore
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import standin.AppClients
import standin.IdentityRoutes

/** Silent login at start (LoginLifecycleObserver) from a stored session, logout from My page, and a guest at start. */
@RunWith(RobolectricTestRunner::class)
class MemberLoginTest : AppStartClass() {
    private val app = RuntimeEnvironment.getApplication()
    private val clients = AppClients.get()
    private val module = NetworkModule()
    private val idConfig = module.provideIDSDKClientConfiguration()
    private val idClient = module.provideIDSKClient(app, idConfig, clients.environment)
    private val sessions = module.provideSessionProvider(idClient, idConfig)
    private val account = GalleryRepository(
        GalleryApiClientService(module.provideGalleryKTor(clients.api), clients.cache), ApiClientService(clients.api, clients.cache), module.provideApiConfig()
    )
    private val clock = Clock.systemUTC()
    /**
     * This manager is the state both the login and logout paths fill, so the assertions read their
     * effects from it.
     */
    private val state = AuthSessionManager(CoroutineScope(Dispatchers.IO), account, TokenRepository(clock), ClearCacheAndCookiesUseCase(), clock)
    /**
     * The store is backed by a preferences file in filesDir, and registeredState is read back from
     * that file.
     */
    private val devices = DeviceLoginStore(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO)) { File(app.filesDir, "device.preferences_pb") })
    /**
     * The login gets the same sessions, state, account and devices objects that the tests inspect.
     */
    private val login = LoginSession(app, sessions, state, account, module.provideIdSdkExchangeTokenConfiguration(), FirebaseCustomKeys(), devices)

    /** Alice's session as an earlier login left it in the SDK's store. */
    private fun storedSession() = runBlocking {
        // The keyguard is made to report a secure device before the keystore key pair below is
        // created.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        // The password grant for alice: the cast to Success makes the test fail right here if the
        // token call does not succeed.
        val grant = (clients.apiClientService().postEither<JsonObject, JsonObject>(
            "/token", mapOf("grant_type" to "password", "username" to "alice")
        ) as ApiResults.Success).value
        // The token is issued now and expires 3 600 000 ms (one hour) later, so it is still valid
        // when the silent login runs.
        val now = System.currentTimeMillis()
        idClient.session(
            PendingSession(
                sessions.defaultSessionRequest, Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now),
                grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid,
            )
        )
    }

    /** The app's start: the observer on a lifecycle that reaches CREATED, as MainActivity registers it. */
    private fun start() {
        // This activity is built but never created; it only fills the observer's activity
        // argument.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        owner.lifecycle.addObserver(LoginLifecycleObserver(activity, login))
        // Adding the observer first and then moving the registry to CREATED dispatches ON_CREATE
        // to it.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
    }

    /**
     * Returns null until the manager has emitted a user.
     */
    private fun user() = state.getStateFlow().replayCache.firstOrNull()
    /**
     * first() throws NoSuchElementException if loginState has never emitted.
     */
    private fun loggedIn() = state.loginState.replayCache.first()

    @Test
    fun silentLoginFromAStoredSessionFillsTheLoginStateAndRegistersTheDevice() {
        storedSession()
        start()
        // Waits for two separate results: a user in the state flow and a stored device
        // registration.
        waitOnMainLooper { user() != null && runBlocking { devices.registeredState.first() } }

        val user = user()!!
        assertEquals("alice", user.membership?.name)
        // The access token and fId must each map back to alice through IdentityRoutes.
        assertEquals("alice", IdentityRoutes.userOf(user.accessToken!!.accessToken))
        assertEquals("alice", IdentityRoutes.userOf(user.fId!!))
        assertNotNull(user.memberPoints)
        assertNotNull(user.branoNex?.bonusImage)
        assertNotNull(user.userKey)
        assertTrue(loggedIn())
        assertTrue("alice" in IdentityRoutes.devices)
    }

    @Test
    fun logoutEndsTheSessionClearsTheStateAndRemovesTheDevice() = runBlocking {
        storedSession()
        start()
        waitOnMainLooper { user() != null && runBlocking { devices.registeredState.first() } }

        // logout must report Success before its effects are checked.
        assertTrue(LogoutUseCase(sessions, state, account, devices, clients.cache).logout() is ApiResults.Success)

        assertEquals(null, user())
        assertFalse(loggedIn())
        assertFalse(devices.registeredState.first())
        assertFalse("alice" in IdentityRoutes.devices)
        // Asking for a session with MediationMode.NEVER must fail once logout has ended the stored
        // session.
        assertTrue(runCatching { sessions.session(SessionMediationOptions(MediationMode.NEVER)) }.isFailure)
    }

    @Test
    fun aLoginWhoseScopeIsCancelledLeavesTheMemberSignedIn() {
        storedSession()
        start()
        waitOnMainLooper { user() != null }

        // The activity running this login is destroyed: its scope is cancelled.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val job = CoroutineScope(Dispatchers.IO).launch {
            // The job cancels itself before the login starts, so the login runs in an
            // already-cancelled scope.
            cancel()
            SessionLoginCoroutine(MediationWhenRequired(activity), login, false, true).invoke(this)
        }
        waitOnMainLooper { job.isCompleted }

        // The job must end by cancellation, and the sign-in from start must still hold afterwards.
        assertTrue(job.isCancelled)
        assertNotNull(user())
        assertTrue(loggedIn())
    }

    @Test
    fun aGuestWithNoStoredSessionStaysLoggedOut() {
        // There is no storedSession here, so the observer has no session to restore.
        start()
        waitOnMainLooper { !loggedIn() }
        assertEquals(null, user())
    }
}
