/*
 * Keeps the signed-in user in a replayed shared flow and publishes a login flag and itinerary
 * filter actions alongside it. A coroutine started at construction reads tokens from the
 * repository channel. It swaps a token into the stored user only when that user's current token is
 * missing or expired. saveState and logout emit the user, or null, first and then the login flag.
 * When the itinerary preference flag is set, they also overwrite all four filter keys with one
 * action. The two fetch methods call the profile client and turn any failure into null.
 */
package app.auth.session

import app.branonex.AccessTokenService
import app.result.ApiResults
import app.profile.extensions.hasUserInfo
import app.profile.models.ApplyFilterAction
import app.profile.models.DestinationState
import app.profile.models.NoDestination
import app.profile.models.ResetFilterAction
import app.profile.models.FilterCategoryKey
import app.profile.models.FilterGroupKey
import app.profile.models.FilterKey
import app.profile.models.FilterOrderKey
import app.profile.models.UserInfo
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.isExpired
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.time.Clock
import java.time.Instant
import r10.one.auth.Token

@OptIn(ExperimentalCoroutinesApi::class)
class AuthSessionManager(
    applicationScope: CoroutineScope,
    private val profileAPIClient: AccessTokenService,
    private val tokenRepository: TokenRepository,
    private val clearCacheAndCookiesUseCase: ClearCacheAndCookiesUseCase,
    private val clock: Clock,
) {
    /**
     * Replays one value but starts empty, so first() and new collectors suspend until saveState,
     * logout or another emitter publishes a user or null.
     */
    private val stateFlow = MutableSharedFlow<UserInfo?>(replay = 1)

    /**
     * Seeded with a replayed null, which the transformLatest in stateHolder skips.
     */
    private val tokenValueFlow = MutableSharedFlow<String?>(replay = 1).apply { tryEmit(null) }

    /**
     * All four filter keys start at NoDestination; saveState and logout replace the whole map at
     * once, never single entries.
     */
    internal val _itineraryScreenState =
        MutableStateFlow<Map<Any, DestinationState>>(
            mapOf(
                FilterGroupKey to NoDestination,
                FilterOrderKey to NoDestination,
                FilterCategoryKey to NoDestination,
                FilterKey to NoDestination,
            ),
        )
    val itineraryScreenState = _itineraryScreenState.asStateFlow()

    /**
     * Seeded with true, so loginState reads as logged in before any saveState or logout call.
     */
    internal val loggedInFlow = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(true) }
    val loginState = loggedInFlow.asSharedFlow()

    // Each non-null value is emitted back into tokenValueFlow once this flow is collected.
    private val stateHolder: Flow<String> =
        tokenValueFlow
            .transformLatest { value -> if (value != null) emit(value) }
            .onEach { token ->
                tokenValueFlow.emit(token)
            }

    init {
        // Loops until the repository's channel is closed or applicationScope is cancelled.
        applicationScope.launch {
            for (accessToken in tokenRepository.accessTokenChannel) {
                // Tokens that arrive before any user or null has been emitted wait here rather
                // than being dropped.
                val state = stateFlow.first()
                if (state.hasUserInfo()) {
                    val userInfo = state!!
                    val currentToken = userInfo.accessToken
                    // A stored token that is still valid at the clock's current epoch second is
                    // kept, and the incoming token is discarded.
                    if (currentToken == null || currentToken.isExpired(Instant.now(clock).epochSecond)) {
                        // Rebuilds the user field by field and changes only accessToken.
                        stateFlow.emit(
                            UserInfo(
                                email = userInfo.email,
                                name = userInfo.name,
                                fId = userInfo.fId,
                                accessToken = accessToken,
                                raCookie = userInfo.raCookie,
                                rzCookie = userInfo.rzCookie,
                                userKey = userInfo.userKey,
                                memberPoints = userInfo.memberPoints,
                                membership = userInfo.membership,
                                branoNex = userInfo.branoNex,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Any ApiResults.Failure becomes null, so the caller gets no error detail.
     */
    suspend fun fetchAccessToken(token: Token): AccessToken? =
        when (val result = profileAPIClient.fetchAccessToken(token.value)) {
            is ApiResults.Success -> result.value
            is ApiResults.Failure -> null
        }

    /**
     * Yields only the fidSession of a successful omniLogin response, or null on failure.
     */
    suspend fun fetchProfile(
        memberId: String,
        idSession: String,
    ): String? =
        when (val result = profileAPIClient.omniLogin(memberId, idSession)) {
            is ApiResults.Success -> result.value.fidSession
            is ApiResults.Failure -> null
        }

    /**
     * Returns the mutable flow itself, so a caller can emit users without going through saveState
     * and without touching loggedInFlow.
     */
    fun getStateFlow(): MutableSharedFlow<UserInfo?> = stateFlow

    /**
     * The stored user (null once logged out), as the screens and use cases read it.
     */
    val userInfo: Flow<UserInfo?> get() = stateFlow

    /**
     * Emits null both when no user is stored and when the stored user has no token.
     */
    val accessToken: Flow<AccessToken?> get() = stateFlow.map { it?.accessToken }

    suspend fun saveState(
        userInfo: UserInfo,
        isEnabledItinerarySearchPreferences: Boolean,
    ) {
        // The user is emitted before the login flag, so a collector reacting to true can already
        // read the new user from the replay.
        stateFlow.emit(userInfo)
        loggedInFlow.emit(true)

        if (!isEnabledItinerarySearchPreferences) {
            return
        }

        // Only reached when the preference flag is on.
        _itineraryScreenState.value =
            mapOf(
                FilterGroupKey to ApplyFilterAction,
                FilterOrderKey to ApplyFilterAction,
                FilterCategoryKey to ApplyFilterAction,
                FilterKey to ApplyFilterAction,
            )
    }

    suspend fun logout(isEnabledItinerarySearchPreferences: Boolean) {
        stateFlow.emit(null)
        loggedInFlow.emit(false)

        // Cache and cookies are cleared only after both flows already report the logout.
        clearCacheAndCookiesUseCase()

        if (!isEnabledItinerarySearchPreferences) {
            return
        }

        // Only reached when the preference flag is on.
        _itineraryScreenState.value =
            mapOf(
                FilterGroupKey to ResetFilterAction,
                FilterOrderKey to ResetFilterAction,
                FilterCategoryKey to ResetFilterAction,
                FilterKey to ResetFilterAction,
            )
    }
}
