package jp.co.valvilio.travel.andro.network.core

import io.ktor.http.HttpStatusCode
import java.nio.charset.Charset
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.runBlocking
import r10.one.auth.Token
import r10.one.auth.session.MediationMode
import r10.one.auth.session.SessionMediationOptions
import timber.log.Timber

class AuthorizationInterceptor(
    private val getExchangeTokenUseCase: GetExchangeTokenUseCase,
    private val tokenRepository: TokenRepository,
    private val json: Json
) : Interceptor {

    companion object {
        const val RETRIES = 2
        const val AUTH_HEADER = "Authorization"
        const val ACCESS_TOKEN_PATH = "/access_token"
        const val ACCESS_TOKEN_REFRESH_URL =
            "https://api.hotelapp.example/travel/api/fwd/getMemberInfo/access_token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var realChain = chain
        var request = realChain.request()
        var responseState: ResponseStates = ResponseStates.NonClosed(realChain.proceed(request))
        val shouldHandleToken = responseState.lastResponse.code == HttpStatusCode.Unauthorized.value
        val authorizationHeaderIsPresent = request.headers[AUTH_HEADER] != null
        val isUrlToRefreshToken = request.url.encodedPath.endsWith(ACCESS_TOKEN_PATH)
        val isRequestToServices = request.url.host == "api.hotelapp.example"

        // Only 401 responses from the service host are handled.
        if (shouldHandleToken && isRequestToServices) {
            try {
                if (authorizationHeaderIsPresent && isUrlToRefreshToken) {
                    // The refresh call itself was rejected: renew the exchange token and retry it.
                    for (i in RETRIES downTo 1) {
                        if (responseState.lastResponse.isSuccessful) break
                        runBlocking {
                            updateExchangeToken()?.let {
                                responseState = responseState.closeKeepingBody()
                                responseState = ResponseStates.NonClosed(
                                    chain.proceed(
                                        request.newBuilder().apply {
                                            removeHeader(AUTH_HEADER)
                                            addHeader(AUTH_HEADER, it.value)
                                        }.build()
                                    )
                                )
                            }
                        }
                    }
                } else if (authorizationHeaderIsPresent) {
                    // Fetch a fresh access token and repeat the original request with it.
                    for (i in RETRIES downTo 1) {
                        if (responseState.lastResponse.isSuccessful) break
                        runBlocking {
                            updateAccessToken(request.url, request, chain) {
                                responseState = responseState.closeKeepingBody()
                            }?.let {
                                responseState = ResponseStates.NonClosed(
                                    chain.proceed(
                                        request.newBuilder().apply {
                                            removeHeader(AUTH_HEADER)
                                            addHeader(AUTH_HEADER, it.accessToken)

                                        }.build()
                                    )
                                )
                            }
                        }
                    }
                }
                // The refresh URL is excluded, so only a repeated ordinary request stores its
                // Authorization value for later calls.
                if (authorizationHeaderIsPresent && !isUrlToRefreshToken) {
                    if (responseState.lastResponse.isSuccessful) {
                        responseState.lastResponse.request.header(AUTH_HEADER)?.let {
                            runBlocking {
                                tokenRepository.updateAccessToken(it)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Token refresh failed:")
                Timber.e(e)
            }
        }
        // A Closed state's body was already read and its response closed, so it is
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
        url: HttpUrl,
        request: Request,
        chain: Interceptor.Chain,
        closeLastRes: () -> Unit
    ): AccessToken? {
        var response: Response? = null
        return try {
            updateExchangeToken()?.let {
                closeLastRes()
                response = chain.proceed(
                    request.newBuilder().apply {
                        // Only the method, target and Authorization header change; the original
                        // request's other headers are kept.
                        method("GET", null)
                        url(ACCESS_TOKEN_REFRESH_URL)
                        removeHeader(AUTH_HEADER)
                        addHeader(AUTH_HEADER, it.value)
                    }.build()
                )
                val bodyData = response.getBody()
                response?.close()
                val deserializationStrategy = AccessToken.serializer().nullable
                json.decodeFromString(deserializationStrategy, bodyData)
            }
        } catch (e: Exception) {
            response?.let { it.close() }
            Timber.e("Error getting access token:")
            Timber.e(e)
            null
        }
    }
}

/**
 * Closes a NonClosed state's response into a Closed state. The body is read before the response is
 * closed, since the Closed state needs it to rebuild a response at the end. A Closed state is
 * returned as it is.
 */
private fun ResponseStates.closeKeepingBody(): ResponseStates.Closed = when (this) {
    is ResponseStates.Closed -> this
    is ResponseStates.NonClosed -> {
        val body = lastResponse.getBody()
        lastResponse.close()
        ResponseStates.Closed(lastResponse, body)
    }
}

/**
 * Copies the last response of a closed state into a new response whose body is the already read JSON body.
 */
fun ResponseStates.Closed.cloneAsNonClosedResponse(): Response {
    val builder = Response.Builder()
    // request
    builder.request(lastResponse.request)
    // protocol
    builder.protocol(lastResponse.protocol)
    builder.code(lastResponse.code)
    // message
    builder.message(lastResponse.message)
    builder.handshake(lastResponse.handshake)
    // The original body is not reused; the stored body string becomes the new body with an
    // application/json media type.
    builder.body(body.toResponseBody("application/json".toMediaType()))
    builder.headers(lastResponse.headers)
    val networkResponse = lastResponse.networkResponse
    builder.networkResponse(networkResponse)
    val cacheResponse = lastResponse.cacheResponse
    builder.cacheResponse(cacheResponse)
    val priorResponse = lastResponse.priorResponse
    // A prior response that still has a body fails with IllegalArgumentException; a null prior
    // response is allowed.
    require(priorResponse == null || priorResponse.body == null) { "priorResponse.body != null" }
    builder.priorResponse(priorResponse)
    builder.sentRequestAtMillis(lastResponse.sentRequestAtMillis)
    builder.receivedResponseAtMillis(lastResponse.receivedResponseAtMillis)
    return builder.build()
}

/**
 * Reads the whole response body with the default charset, or returns an empty string when there is none.
 */
fun Response?.getBody(): String {
    // Any null along the chain yields an empty string.
    return this?.body?.source()?.readString(Charset.defaultCharset()) ?: ""
}
