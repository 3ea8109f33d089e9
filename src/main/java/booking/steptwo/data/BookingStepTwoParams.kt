package booking.steptwo.data

import app.auth.session.AuthSessionManager
import app.booking.steptwo.BookingStepTwoRequest
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.network.core.ApiClientService

/**
 * What BookingStepTwoRequest.execute reads (written from it): the mock-network setting, the
 * signed-in user, the API client, and the request body with the member's rank.
 */
class BookingStepTwoParams(
    val config: MockNetworkRepository,
    val sessionRepository: AuthSessionManager,
    val apiClientService: ApiClientService,
) {
    /** The request as sent: each stay carries the member's rank code (null for no rank). */
    fun createRequestBody(request: BookingStepTwoRequest, rankCode: String?): BookingStepTwoRequest =
        request.copy(step2Requests = request.step2Requests.map { it.copy(memberRank = rankCode) })
}
