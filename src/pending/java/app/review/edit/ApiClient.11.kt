package app.review.edit

import com.google.android.gms.internal.measurement.D2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReviewApiClientService
import jp.co.valvilio.travel.andro.network.core.cache.toRequestHash
import java.net.UnknownHostException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlin.text.StringsKt

// Reports a review over the network and maps any failure to an error value.
class ApiClient(
    val apiClient: ReviewApiClientService,
) {

    @Suppress("LongMethod")
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun reportReview(
        reviewId: String,
        reason: String,
        token: AccessToken,
    ) = run {
        // A reviewId of "123" gives "/reviews/review/123/report".
        val path = "/reviews/review/$reviewId/report"
        // If both sides have the same key, the entry built from reason replaces the auth header's
        // value, since Map plus keeps the right-hand value.
        val headers = token.toAuthHeader() + bf.l_2.E(reason)
        when (
            val result = try {
                // Cache key and request hash are computed but not used, the request is network only
                apiClient.buildCacheKey(path, emptyMap())
                null.toRequestHash()
                // Runs before the builder exists, so a rejected path becomes an H4.a_2 without a
                // request being built.
                apiClient.checkPathValidity(path)
                val client = apiClient.client
                val builder = na.d_2()
                android.support.v4.media.session.b_2.J(builder, path)
                for ((key, value) in headers) {
                    bf.d_2.r(builder, key, value)
                }
                builder.e(sa.w_2.c)
                val response = pa.k(builder, client).b()
                val type = typeOf<Unit>()
                val body = response.b().a(t6.a_2.M(type.javaType, Unit::class, type)) as Unit
                H4.b_2(body)
            } catch (throwable: Throwable) {
                D2_2.h(throwable, throwable)
            }
        ) {
            is H4.b_2 -> H4.b_2(result.a)
            is H4.a_2 -> {
                val throwable = result.a as Throwable
                H4.a_2(
                    when (throwable) {
                        is ia.h0_2 -> {
                            qf.c_2.a.f(throwable)
                            val response = throwable.d
                            TravelError.Network.RedirectResponseError(
                                responseMessage = response.bodyAsTextOrEmpty(),
                                httpStatusCode = throwable.d.f().d,
                            )
                        }
                        is ia.l0_2 -> {
                            qf.c_2.a.f(throwable)
                            val response = throwable.d
                            // A 503 status maps to Busy and every other status maps to General.
                            if (response.f().d == 503) {
                                TravelError.Network.ServerResponseError.Busy(
                                    responseMessage = response.bodyAsTextOrEmpty(),
                                )
                            } else {
                                TravelError.Network.ServerResponseError.General(
                                    responseMessage = response.bodyAsTextOrEmpty(),
                                    httpStatusCode = throwable.d.f().d,
                                )
                            }
                        }
                        is ia.e_2 -> {
                            // Only this branch can skip the qf.c_2.a.f call, depending on how
                            // throwable.e compares with "hometowntax".
                            if (!StringsKt.r(throwable.e, "hometowntax")) {
                                qf.c_2.a.f(throwable)
                            }
                            TravelError.Network.ClientRequestError(
                                responseMessage = throwable.d.bodyAsTextOrEmpty(),
                                httpStatusCode = throwable.d.f().d,
                            )
                        }
                        is UnknownHostException -> D2_2.q(qf.c_2.a, throwable, "", 400)
                        else -> D2_2.r(qf.c_2.a, throwable, throwable)
                    }
                )
            }
        }
    }
}
