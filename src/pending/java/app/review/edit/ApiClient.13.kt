package app.review.edit

import android.support.v4.media.session.b_2
import app.logging.Logger
import app.network.call.RequestStatement
import app.network.common.EmptyRequestBody
import app.network.common.Payload
import app.network.headers.SharedHelpers
import app.network.types.BodyTypes
import app.result.ApiResults as ApiResult
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import review.responses.ReviewProfileMedia
import review.responses.ReviewProfileSns
import review.responses.ReviewSimpleUserProfile
import com.google.android.gms.internal.measurement.D2_2
import java.net.UnknownHostException
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.extension.filterNotNullValues
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// Requests that update the user's profile and their SNS links, and map their
// failures to travel errors.
@OptIn(ExperimentalStdlibApi::class)
open class ApiClient private constructor(
    @JvmField val apiClient: ReviewApiClientService,
) {
    /**
     * Sends the given profile fields and returns the updated profile as a Success. Any throwable
     * while building, sending or reading is returned as a Failure holding a TravelError and is
     * never thrown.
     */
    suspend fun updateUserProfile(
        token: AccessToken,
        userId: String?,
        profileAvatar: ReviewProfileMedia?,
        coverImage: ReviewProfileMedia?,
        userBio: String?,
        nickname: String?,
        isAgeAndGenderVisible: Boolean?,
    ): ApiResult {
        // With map plus, right-hand keys win. A Content-Type coming from toAuthHeader would
        // replace the JSON one.
        val headers: Map<String, String> =
            mapOf("Content-Type" to "application/json") + token.toAuthHeader()
        // Null arguments are left out of the body, so a field passed as null is not sent at all.
        // For example, with only nickname given, the body holds just that key.
        val payload = mapOf(
            "userId" to userId,
            "profileAvatar" to profileAvatar,
            "coverImage" to coverImage,
            "userBio" to userBio,
            "nickname" to nickname,
            "isAgeAndGenderVisible" to isAgeAndGenderVisible,
        ).filterNotNullValues()
        val response: ApiResult =
            try {
                // The path check sits inside the try. A rejected path therefore comes back as a
                // Failure and does not throw to the caller.
                apiClient.checkPathValidity("/reviews/user/profile")
                val client = apiClient.client
                val builder = na.d_2()
                b_2.J(builder, "/reviews/user/profile")
                for ((key, value) in headers) {
                    SharedHelpers.addHeader(builder, key, value)
                }
                // A missing body is sent as empty content; ready-made content carries no body type.
                if (payload == null) {
                    builder.d = EmptyRequestBody
                    val type = typeOf<Any?>()
                    builder.d(BodyTypes.create(type.javaType, Any::class, type))
                } else if (payload is Payload) {
                    builder.d = payload
                    builder.d(null)
                } else {
                    builder.d = payload
                    val type = typeOf<Any?>()
                    builder.d(BodyTypes.create(type.javaType, Any::class, type))
                }
                builder.e(sa.w_2.e)
                val httpResponse = RequestStatement(builder, client).execute()
                val call = httpResponse.call
                val type = typeOf<ReviewSimpleUserProfile>()
                val typeInfo = BodyTypes.create(type.javaType, ReviewSimpleUserProfile::class, type)
                // A body that cannot be read as ReviewSimpleUserProfile throws here and is caught
                // below as a failure.
                Success(call.readBody(typeInfo) as ReviewSimpleUserProfile)
            } catch (e: Throwable) {
                // Wraps the throwable as a failed result.
                D2_2.h(e, e)
            }
        // A Success is passed through unchanged. A Failure keeps its shape but swaps the raw error
        // for a TravelError.
        return when (response) {
            is Success -> {
                Success(response.value)
            }

            is Failure -> {
                val error = response.error
                val travelError = when (error) {
                    is ia.l0_2 -> {
                        Logger.logError(error)
                        val httpResponseCode = error.d.status.value
                        val errorBodyAsText = error.d.bodyAsTextOrEmpty()
                        // Only status 503 becomes Busy. Every other status on this branch becomes
                        // General, keeping both the body text and the code.
                        if (httpResponseCode == 503) {
                            TravelError.Network.ServerResponseError.Busy(errorBodyAsText)
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                errorBodyAsText,
                                httpResponseCode,
                            )
                        }
                    }

                    is ia.h0_2 -> {
                        Logger.logError(error)
                        // The body text is read as well as the status, so a redirect error carries
                        // both.
                        val httpResponseCode = error.d.status.value
                        TravelError.Network.RedirectResponseError(
                            error.d.bodyAsTextOrEmpty(),
                            httpResponseCode,
                        )
                    }

                    is ia.e_2 -> {
                        // The match is case-sensitive. Errors whose e contains "hometowntax" skip
                        // logging but still become a ClientRequestError with the status code.
                        if (!error.e.contains("hometowntax")) {
                            Logger.logError(error)
                        }
                        TravelError.Network.ClientRequestError(error.d.bodyAsTextOrEmpty(), error.d.status.value)
                    }

                    else -> {
                        // Only UnknownHostException takes the first path. Every other throwable
                        // takes the second, and either result becomes the travel error.
                        if (error is UnknownHostException) {
                            D2_2.q(Logger, error, "", 400)
                        } else {
                            D2_2.r(Logger, error, error)
                        }
                    }
                }
                Failure(travelError)
            }
        }
    }

    /**
     * Sends the SNS list as the body and returns the saved list as a Success. Failures are mapped
     * exactly as in updateUserProfile.
     */
    suspend fun updateUserSns(
        sns: List<*>?,
        token: AccessToken,
    ): ApiResult {
        val headers: Map<String, String> =
            mapOf("Content-Type" to "application/json") + token.toAuthHeader()
        val response: ApiResult =
            try {
                apiClient.checkPathValidity("/reviews/user/sns")
                val client = apiClient.client
                val builder = na.d_2()
                b_2.J(builder, "/reviews/user/sns")
                for ((key, value) in headers) {
                    SharedHelpers.addHeader(builder, key, value)
                }
                // A missing body is sent as empty content; ready-made content carries no body type.
                if (sns == null) {
                    builder.d = EmptyRequestBody
                    val type = typeOf<Any?>()
                    builder.d(BodyTypes.create(type.javaType, Any::class, type))
                } else if (sns is Payload) {
                    builder.d = sns
                    builder.d(null)
                } else {
                    builder.d = sns
                    val type = typeOf<Any?>()
                    builder.d(BodyTypes.create(type.javaType, Any::class, type))
                }
                builder.e(sa.w_2.e)
                val httpResponse = RequestStatement(builder, client).execute()
                val call = httpResponse.call
                val type = typeOf<List<ReviewProfileSns>>()
                // The full type is passed alongside List::class because the class alone carries no
                // element type.
                val typeInfo = BodyTypes.create(type.javaType, List::class, type)
                // The cast checks only that the body is a List, since element types are erased at
                // runtime. A ReviewProfileSns element is not verified until it is used.
                @Suppress("UNCHECKED_CAST")
                Success(call.readBody(typeInfo) as List<ReviewProfileSns>)
            } catch (e: Throwable) {
                // Wraps the throwable as a failed result.
                D2_2.h(e, e)
            }
        return when (response) {
            is Success -> {
                Success(response.value)
            }

            is Failure -> {
                val error = response.error
                val travelError = when (error) {
                    is ia.l0_2 -> {
                        Logger.logError(error)
                        val httpResponseCode = error.d.status.value
                        val errorBodyAsText = error.d.bodyAsTextOrEmpty()
                        if (httpResponseCode == 503) {
                            TravelError.Network.ServerResponseError.Busy(errorBodyAsText)
                        } else {
                            TravelError.Network.ServerResponseError.General(
                                errorBodyAsText,
                                httpResponseCode,
                            )
                        }
                    }

                    is ia.h0_2 -> {
                        Logger.logError(error)
                        val httpResponseCode = error.d.status.value
                        TravelError.Network.RedirectResponseError(
                            error.d.bodyAsTextOrEmpty(),
                            httpResponseCode,
                        )
                    }

                    is ia.e_2 -> {
                        if (!error.e.contains("hometowntax")) {
                            Logger.logError(error)
                        }
                        TravelError.Network.ClientRequestError(error.d.bodyAsTextOrEmpty(), error.d.status.value)
                    }

                    else -> {
                        if (error is UnknownHostException) {
                            D2_2.q(Logger, error, "", 400)
                        } else {
                            D2_2.r(Logger, error, error)
                        }
                    }
                }
                Failure(travelError)
            }
        }
    }

}
