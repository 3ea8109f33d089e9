package booking.steptwo.data

import app.auth.session.AuthSessionManager
import app.booking.steptwo.BookingStepTwoRequest
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.data.MockNetworkRepository
import jp.co.valvilio.travel.andro.network.core.ApiClientService

class NetworkDependencies(
    val apiClient: ApiClientService,
    val userInfoRepository: AuthSessionManager,
    val mockNetworkRepository: MockNetworkRepository
) {
    /**
     * Sets roomCode to value on every step2Requests entry and keeps other fields. An empty list
     * stays empty.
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
}
