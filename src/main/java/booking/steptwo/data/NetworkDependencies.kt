/*
 * Bundles the API client, session manager and mock-network repository that the step-two call
 * needs. It can also rewrite the room code on a request. fetchBookingStepTwo passes all three
 * dependencies to the request runner and turns its outcome into ApiResults.
 */
package booking.steptwo.data

import app.auth.session.AuthSessionManager
import app.booking.steptwo.BookingStepTwoRequest
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import app.result.ApiResults
import booking.steptwo.responses.BookingStepTwoResponse
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.coroutineScope

class NetworkDependencies(
    val apiClient: ApiClientService,
    val userInfoRepository: AuthSessionManager,
    val mockNetworkRepository: MockNetworkRepository
) {
    /**
     * Returns a new request in which every step2Requests item carries value as its roomCode; the
     * input request is not changed.
     */
    fun applyStringToItems(
        request: BookingStepTwoRequest,
        value: String
    ): BookingStepTwoRequest {
        return request.copy(
            step2Requests = request.step2Requests.map {
                it.copy(roomCode = value)
            }
        )
    }

    /**
     * Sends the request to the step-two endpoint (called by ReservationLoader): the one response,
     * or the error the request mapped it to.
     */
    suspend fun fetchBookingStepTwo(request: BookingStepTwoRequest): ApiResults<BookingStepTwoResponse, TravelError> =
        coroutineScope {
            // The full package name selects the data-package request type over the imported
            // parameter type; execute runs in this coroutineScope, and fold maps its first branch
            // to Failure and its second to Success.
            booking.steptwo.data.BookingStepTwoRequest(BookingStepTwoParams(mockNetworkRepository, userInfoRepository, apiClient), request)
                .execute(this)
                .fold({ ApiResults.Failure(it) }, { ApiResults.Success(it) })
        }
}
