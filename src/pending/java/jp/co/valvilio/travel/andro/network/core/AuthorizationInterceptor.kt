package jp.co.valvilio.travel.andro.network.core

import Ke.a_2
import Oe.d_2
import Te.E_2
import Te.I_2
import Te.u_2
import Te.v_2
import Te.w_2
import Ye.f_2
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.runBlocking
import r10.one.auth.Token
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import sa.y_2
import qf.c_2.a

internal class AuthorizationInterceptor(
    private val getExchangeTokenUseCase: GetExchangeTokenUseCase,
    private val tokenRepository: TokenRepository,
    private val json: d_2
) : w_2 {

    companion object {
        const val RETRIES = 2
        const val AUTH_HEADER = "Authorization"
        const val ACCESS_TOKEN_PATH = "/access_token"
        const val ACCESS_TOKEN_REFRESH_URL =
            "https://api.travel.example/travel/api/fwd/getMemberInfo/access_token"
    }

    override fun intercept(chain: v_2): I_2 {
        // A chain that is not an f_2 throws ClassCastException here.
        var realChain = chain as f_2
        var request = realChain.e
        var responseState: ResponseStates = ResponseStates.NonClosed(realChain.b(request))
        val shouldHandleToken = responseState.lastResponse.g == y_2.q.d
        val authorizationHeaderIsPresent = request.c.b(AUTH_HEADER) != null
        val isUrlToRefreshToken = request.a.b().endsWith(ACCESS_TOKEN_PATH)
        val isRequestToServices = request.a.d == "api.travel.example"

        // Only responses whose g equals y_2.q.d, from the service host, are handled.
        if (shouldHandleToken && isRequestToServices) {
            try {
                if (authorizationHeaderIsPresent && isUrlToRefreshToken) {
                    // The refresh call itself was rejected: renew the exchange token and retry it.
                    for (i in RETRIES downTo 1) {
                        if (responseState.lastResponse.d()) break
                        runBlocking {
                            updateExchangeToken()?.let {
                                Ue.c_2.d(responseState.lastResponse)
                                responseState = ResponseStates.NonClosed(
                                    (chain as f_2).b(
                                        request.c().apply {
                                            L(AUTH_HEADER)
                                            j(AUTH_HEADER, it.value)
                                        }.n()
                                    )
                                )
                            }
                        }
                    }
                } else if (authorizationHeaderIsPresent) {
                    // Fetch a fresh access token and repeat the original request with it.
                    for (i in RETRIES downTo 1) {
                        if (responseState.lastResponse.d()) break
                        runBlocking {
                            updateAccessToken(request.a, request, chain) {
                                when (val state = responseState) {
                                    is ResponseStates.Closed -> Unit
                                    is ResponseStates.NonClosed -> {
                                        // The body is read before Ue.c_2.d gets the response,
                                        // since the Closed state needs it to rebuild a response at
                                        // the end.
                                        val body = state.lastResponse.getBody()
                                        Ue.c_2.d(responseState.lastResponse)
                                        responseState = ResponseStates.Closed(
                                            responseState.lastResponse,
                                            body
                                        )
                                    }
                                }
                            }?.let {
                                responseState = ResponseStates.NonClosed(
                                    (chain as f_2).b(
                                        request.c().apply {
                                            L(AUTH_HEADER)
                                            j(AUTH_HEADER, it.accessToken)

                                        }.n()
                                    )
                                )
                            }
                        }
                    }
                }
                // The refresh URL is excluded, so only a repeated ordinary request stores its
                // Authorization value for later calls.
                if (authorizationHeaderIsPresent && !isUrlToRefreshToken) {
                    if (responseState.lastResponse.d()) {
                        responseState.lastResponse.d.b(AUTH_HEADER)?.let {
                            runBlocking {
                                tokenRepository.updateAccessToken(it)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                a.b("Token refresh failed:")
                a.a(e)
            }
        }
        // A Closed state's body was already read and its response handed to Ue.c_2.d, so it is
        // rebuilt from the kept body; the caller always receives a NonClosed response.
        responseState = when (val state = responseState) {
            is ResponseStates.Closed -> ResponseStates.NonClosed(state.cloneAsNonClosedResponse())
            is ResponseStates.NonClosed -> state
        }
        return responseState.lastResponse
    }

    private suspend fun updateExchangeToken(): Token? =
        getExchangeTokenUseCase(SessionMediationOptions(MediationMode.NEVER))

    /**
     * closeLastRes runs only once an exchange token is obtained, so when none arrives the previous
     * response stays untouched and is what the caller ends up with.
     */
    private suspend fun updateAccessToken(
        url: u_2,
        request: E_2,
        chain: v_2,
        closeLastRes: () -> Unit
    ): AccessToken? {
        var response: I_2? = null
        return try {
            updateExchangeToken()?.let {
                closeLastRes()
                response = (chain as f_2).b(
                    request.c().apply {
                        // Only the method, target and Authorization header change; the original
                        // request's other headers are kept.
                        H("GET", null)
                        T(ACCESS_TOKEN_REFRESH_URL)
                        L(AUTH_HEADER)
                        j(AUTH_HEADER, it.value)
                    }.n()
                )
                val bodyData = response.getBody()
                Ue.c_2.d(response)
                val deserializationStrategy = a_2.c(AccessToken.serializer())
                json.b(deserializationStrategy, bodyData)
            }
        } catch (e: Exception) {
            response?.let { Ue.c_2.d(it) }
            a.b("Error getting access token:")
            a.a(e)
            null
        }
    }
}
