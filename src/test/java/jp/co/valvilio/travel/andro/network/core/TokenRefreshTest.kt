/*
 * Builds the app's network stack by hand from NetworkModule: identity client, session provider,
 * exchange-token use case, TokenRepository, the two interceptors, the OkHttp engine and the ktor
 * clients. The stack is then used through a GalleryRepository. Each test first runs
 * signedInWithExpiredToken, which logs in against the StandInServer, stores the session in the
 * identity client, fetches an access token and has IdentityRoutes.expire it. The test then calls
 * fetchMemberInfo with that token. It reads TokenRepository.accessTokenChannel to see whether a
 * renewed token was published.
 */
package jp.co.valvilio.travel.andro.network.core

import testsupport.AppStartClass
import android.app.KeyguardManager
import app.result.ApiResults
import gallery.GalleryRepository
import java.time.Clock
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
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

/**
 * Token refresh: a call whose access token has expired is answered 401 by the stand-in; the app's AuthorizationInterceptor
 * gets an exchange token through the identity SDK (signed artifact call), a new access token, and repeats the call.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : AppStartClass() {
    private val app = RuntimeEnvironment.getApplication()
    private val clients = AppClients.get()
    private val module = NetworkModule()
    private val idConfig = module.provideIDSDKClientConfiguration()
    private val idClient = module.provideIDSKClient(app, idConfig, clients.environment)
    private val sessions = module.provideSessionProvider(idClient, idConfig)
    private val exchangeTokens = GetExchangeTokenUseCase(sessions, module.provideIdSdkExchangeTokenConfiguration())
    private val tokens = TokenRepository(Clock.systemUTC())
    /**
     * Only these two interceptors are given to provideOkHttpBuilder. AuthorizationInterceptor
     * shares exchangeTokens and tokens with the test, so the test can observe what it renews.
     */
    private val interceptors = setOf(AuthorizationInterceptor(exchangeTokens, tokens, Json), LocalEnvironmentInterceptor(clients.environment))
    private val api = module.provideAPIKTor(
        NetworkModuleEngine().provideKTorClientEngine(module.provideOkHttp(module.provideOkHttpBuilder(interceptors, module.provideCurlInterceptor()))),
        module.provideAPIKtorClientConfig(app, emptySet()),
    )
    /**
     * The repository calls go through api, the client built above, and so through the
     * interceptors. The grant in signedInWithExpiredToken uses AppClients' own client instead.
     */
    private val account = GalleryRepository(
        GalleryApiClientService(module.provideGalleryKTor(api), clients.cache), ApiClientService(api, clients.cache), module.provideApiConfig()
    )

    /** Alice's session as a finished login leaves it in the SDK's store, and her first access token (already run out). */
    private fun signedInWithExpiredToken() = runBlocking {
        // The shadow KeyguardManager is set to report a secure device before any key pair or
        // session is created.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val grant = (clients.apiClientService().postEither<JsonObject, JsonObject>(
            "/token", mapOf("grant_type" to "password", "username" to "alice")
        ) as ApiResults.Success).value
        // The refresh token gets an expiry one hour ahead (3_600_000 ms) and an issue time of now,
        // so it is still valid when the exchange runs.
        val now = System.currentTimeMillis()
        idClient.session(
            PendingSession(
                sessions.defaultSessionRequest, Token(grant["refresh_token"]!!.jsonPrimitive.content, now + 3_600_000, now),
                grant["id_token"]!!.jsonPrimitive.content, AndroidKeystore.createEd25519KeyPair(app).kid,
            )
        )
        // MediationMode.NEVER requests the session without user interaction, and the !! fails
        // setup if no exchange token comes back. The access token fetched with it is then expired
        // on the server, so the test's first call with it gets 401.
        val exchange = exchangeTokens(SessionMediationOptions(MediationMode.NEVER))!!
        (account.fetchAccessToken(exchange.value) as ApiResults.Success).value.also { IdentityRoutes.expire(it.accessToken) }
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val expired = signedInWithExpiredToken()

        val member = account.fetchMemberInfo(expired)

        assertEquals("alice", (member as ApiResults.Success).value.name)
        // tryReceive does not suspend. It yields a token only if the interceptor already sent one
        // into the channel during fetchMemberInfo; otherwise getOrNull gives null and the !!
        // fails.
        val renewed = tokens.accessTokenChannel.tryReceive().getOrNull()!!.accessToken
        assertNotEquals(expired.accessToken, renewed)
        assertEquals("alice", IdentityRoutes.userOf(renewed))
    }

    @Test
    fun afterLogoutTheRefreshIsRefusedAndTheCallerGetsThe401() = runBlocking {
        val expired = signedInWithExpiredToken()
        // After logout no session is left to get a new exchange token from, so the interceptor
        // cannot renew the access token.
        sessions.session(SessionMediationOptions(MediationMode.NEVER)).logout()

        val member = account.fetchMemberInfo(expired)

        assertEquals(401, ((member as ApiResults.Failure).error as TravelError.Network.ClientRequestError<*>).code)
        // The empty channel shows that no renewed token was published after the refused refresh.
        assertNull(tokens.accessTokenChannel.tryReceive().getOrNull())
    }
}
