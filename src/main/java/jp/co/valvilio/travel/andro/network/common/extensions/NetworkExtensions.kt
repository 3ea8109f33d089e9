package jp.co.valvilio.travel.andro.network.common.extensions

import android.net.Uri
import arrow.core.Either
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.net.UnknownHostException
import java.nio.charset.Charset
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import timber.log.Timber

/**
 * Create a map of parameters to a GET String format.
 *
 * ex) { "parA": "dataA", "parB": 12 } => "parA=dataA&parB=12"
 *
 * Supported values: String, Long, Int and List; any other value yields an empty parameter.
 *
 * This extension will automatically encode keys and String, Long and Int values to avoid invalid characters.
 * e.g. "," => "%2C" such that "1,2" is "1%2C2"
 * e.g. " " (space) => "%20" such that "a a" is "a%20a"
 * List values are joined with "," and are not encoded.
 */
internal fun Map<String, Any?>.toUrlParams(): String =
    this
        .map { (key, value) ->
            when (value) {
                is String -> "${Uri.encode(key)}=${Uri.encode(value)}"
                is Long -> "${Uri.encode(key)}=${Uri.encode(value.toString())}"
                is Int -> "${Uri.encode(key)}=${Uri.encode(value.toString())}"
                is List<*> -> "${Uri.encode(key)}=${value.joinToString(",")}"
                else -> ""
            }
        }.joinToString("&")

/**
 * This is a case-sensitive substring match on either key name, e.g. true for "?access_token=x".
 */
internal fun String.containsSensitiveInformation() =
    this.contains("access_token") || this.contains("easyId")

/**
 * Extension to read the response body as a string; returns an empty string if reading fails.
 */
internal suspend fun HttpResponse.bodyAsTextOrEmpty(fallbackCharset: Charset = Charsets.UTF_8): String {
    // The fallback charset applies only when the response does not declare one.
    return try {
        bodyAsText(fallbackCharset)
    } catch (e: Exception) {
        // Read failures are logged and swallowed, so callers cannot tell an empty body from a
        // failed read.
        Timber.e(e)
        ""
    }
}

/**
 * Every Throwable, errors included, ends up in a Left, so this function itself never throws.
 */
internal suspend fun <T> convertToEither(action: suspend () -> T): Either<Throwable, T> {
    return try {
        Either.Right(action())
    } catch (e: Throwable) {
        Either.Left(e)
    }
}

/**
 * E is the type the error response body is decoded into. Checks run in this order: 3xx redirect,
 * 5xx server, 4xx client, unknown host, then anything else.
 */
internal suspend inline fun <reified E, T> convertToEitherError(
    action: suspend () -> T
): Either<TravelError, T> {
    val result: Either<Throwable, T> = try {
        Either.Right(action())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Either.Left(e)
    }
    return when (result) {
        is Either.Right -> Either.Right(result.value)
        is Either.Left -> {
            val throwable = result.value
            val error: TravelError = when (throwable) {
                is RedirectResponseException -> {
                    Timber.w(throwable)
                    // Decoding the error body as E is a suspend call that can throw. Such a
                    // failure propagates out of this function instead of becoming a Left.
                    TravelError.Network.RedirectResponseError(
                        body = throwable.response.body<E>(),
                        code = throwable.response.status.value
                    )
                }

                is ServerResponseException -> {
                    Timber.w(throwable)
                    when (throwable.response.status.value) {
                        // A 503 arrives as a server exception but is reported as the busy variant
                        // of ClientRequestError, not as a ServerResponseError.
                        503 -> TravelError.Network.ClientRequestError.createBusyError<E>(
                            throwable.response
                        )

                        else -> TravelError.Network.ServerResponseError.General(
                            body = throwable.response.body<E>(),
                            code = throwable.response.status.value
                        )
                    }
                }

                is ClientRequestException -> {
                    // 4xx failures whose message mentions "hometowntax" skip the warning log but
                    // still become a ClientRequestError.
                    if (!throwable.message.contains("hometowntax")) {
                        Timber.w(throwable)
                    }
                    TravelError.Network.ClientRequestError(
                        body = throwable.response.body<E>(),
                        code = throwable.response.status.value
                    )
                }

                is UnknownHostException -> {
                    // A failed host lookup gets its own error type, with no extra detail attached.
                    throwable.unknownHostError(
                        additionalInfo = ""
                    )
                }

                else -> {
                    throwable.unknownError()
                }
            }

            Either.Left(error)
        }
    }
}

/**
 * Converts a generic [Map] to a [JsonObject].
 *
 * This function iterates through the map entries, converting nested maps and primitive types to their
 * corresponding `JsonElement` representations, and returns a `JsonObject` containing the converted data.
 *
 * @receiver the [Map] to be converted.
 * @return a [JsonObject] that represents the contents of the input map.
 */
fun Map<String, Any?>.toJsonElement(): JsonElement =
    this.mapValues { (_, value) ->
        when (value) {
            is Map<*, *> -> value.mapKeys { it.key.toString() }.toJsonElement()
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            else -> JsonNull
        }
    }.let(::JsonObject)

/**
 * This has the same mapping as convertToEitherError. The two are written separately, so a change
 * to one does not reach the other.
 */
@PublishedApi
internal suspend inline fun <reified E> Throwable.toTravelError(): TravelError = when (this) {
    is RedirectResponseException -> {
        Timber.w(this)
        TravelError.Network.RedirectResponseError(
            body = response.body<E>(),
            code = response.status.value
        )
    }

    is ServerResponseException -> {
        Timber.w(this)

        when (response.status.value) {
            // As in convertToEitherError, a 503 maps to the busy error.
            503 -> TravelError.Network.ClientRequestError.createBusyError<E>(
                response
            )

            else -> TravelError.Network.ServerResponseError.General(
                body = response.body<E>(),
                code = response.status.value
            )
        }
    }

    is ClientRequestException -> {
        // The same "hometowntax" exception to logging applies here as in convertToEitherError.
        if (!message.contains("hometowntax"))
            Timber.w(this)

        TravelError.Network.ClientRequestError(
            body = response.body<E>(),
            code = response.status.value
        )
    }

    is UnknownHostException -> this.unknownHostError(
        additionalInfo = ""
    )

    else -> this.unknownError()
}

/**
 * A 503 is reported as the busy error, with the body decoded as E.
 */
@PublishedApi
internal suspend inline fun <reified E> TravelError.Network.ClientRequestError.Companion.createBusyError(
    response: HttpResponse
): TravelError = TravelError.Network.ServerResponseError.Busy(response.body<E>())

/**
 * A failed host lookup (no network): logged, then reported as a client error with code 400.
 */
@PublishedApi
internal fun Throwable.unknownHostError(additionalInfo: String): TravelError {
    Timber.w(this)
    return TravelError.Network.ClientRequestError(additionalInfo, 400)
}

/**
 * Any other failure: logged, then wrapped as TravelError.Other.
 */
@PublishedApi
internal fun Throwable.unknownError(): TravelError {
    Timber.e(this)
    return TravelError.Other(this)
}
