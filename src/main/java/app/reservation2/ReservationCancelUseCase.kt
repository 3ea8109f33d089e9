/*
 * Cancels one booking for the signed-in user. invoke() hands the work to tokenResult, which emits
 * the in-progress state, looks up the user's token and then runs cancelReservation inside
 * service.either; the result becomes a loaded or error state in the flow. cancelReservation builds
 * a form body holding a date version, a client id and a JSON string with the target's code,
 * resolved IP address, user agent and booking id, then adds the auth header and posts it.
 */
package app.reservation2

import app.auth.session2.UserRepositoryRef
import app.reservation.data.CancelResult
import app.reservation.ui.ComposeMarker
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import jp.co.valvilio.travel.andro.network.common.extensions.toJsonElement
import jp.co.valvilio.travel.andro.network.common.extensions.toUrlParams
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.models.toFixedAuthHeader
import jp.co.valvilio.travel.andro.network.core.ReservationCancelApiClientService
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import reservation.CancelTarget
import reservation.IpAddressResolver

/**
 * Declared nowhere in the tree under a real name (the tree's MultiTaskHolder over MultiRoleHolder's cancel kind);
 * written from ReservationDetailViewModel's cancel path: cancels one booking with the signed-in user's token,
 * POST /bookjp/my/cancel as MultiRoleHolder.cancelReservation builds it.
 */
class ReservationCancelUseCase(
    private val service: ReservationCancelApiClientService,
    private val clock: Clock,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    /**
     * If no user or token is found, tokenResult emits an error state and no request is sent.
     */
    operator fun invoke(bookingId: String, cancelReason: String, target: CancelTarget, userAgent: String): Flow<ComposeMarker> =
        getUserInfoUseCase.tokenResult { token, _ -> service.either<CancelResult, String> { cancelReservation(bookingId, cancelReason, target, token, userAgent) } }

    private suspend fun cancelReservation(bookingId: String, cancelReason: String, target: CancelTarget, token: AccessToken, userAgent: String): CancelResult {
        // "version" is today's date in BASIC_ISO_DATE form; the request object is JSON sent as one form field.
        val params = mapOf(
            "version" to LocalDate.now(clock).format(DateTimeFormatter.BASIC_ISO_DATE),
            "apiClientId" to "travel_android",
            "apiRequestJsonString" to Json.encodeToString(
                JsonElement.serializer(),
                mapOf(
                    "target" to target.code,
                    "userIpAddress" to IpAddressResolver.resolve(),
                    "userAgent" to userAgent,
                    "termType" to "2",
                    "clientType" to "4",
                    "lodgingDetail" to mapOf("bookingId" to bookingId),
                    "remarkDetail" to mapOf("reason" to cancelReason)
                ).toJsonElement()
            )
        ).toUrlParams()
        // With Map plus, the auth header entries from toFixedAuthHeader join Content-Type, and on
        // a shared key the right-hand value wins.
        val headers = mapOf("Content-Type" to "application/x-www-form-urlencoded") + token.toFixedAuthHeader()
        // This check and the post use the same literal path, so both must change together.
        service.checkPathValidity("/bookjp/my/cancel")
        return service.client.post("/bookjp/my/cancel") {
            headers.forEach { (key, value) -> header(key, value) }
            // The form parameters from toUrlParams go out as the body, and the response body is
            // read as CancelResult.
            setBody(params)
        }.body()
    }
}
