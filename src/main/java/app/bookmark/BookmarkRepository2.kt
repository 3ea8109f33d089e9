/*
 * Fetches one page of bookmarked accommodations. It reads the device id and the optional user
 * access token from their flows, builds a BookmarkRequest, and calls the API client. It returns
 * the response body, or an empty page when there is no body, or passes the failure on.
 */
package app.bookmark

import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.result.ApiResults

class BookmarkRepository2(
    private val bookmarkApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val getDeviceIdUseCase: GetDeviceIdUseCase
) {
    suspend fun fetchBookmarks(offset: Int, limit: Int, bookmarkSearch: BookmarkSearch?): ApiResults<BookmarkProvidersBody, TravelError> {
        // first() suspends until the device id flow emits, and throws if the flow completes
        // without emitting.
        val deviceId = getDeviceIdUseCase.repository.deviceId.first()

        // The token is null when the user-info flow completes empty or its first value has no
        // access token; the request is still sent with that null.
        val userToken = getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken
        // sortOrder is LATEST only when a search is given and null otherwise, so passing
        // `bookmarkSearch = null` also leaves roomNum and adultNum null.
        val bookmarkRequest = BookmarkRequest(
            offset = offset,
            limit = limit,
            sortOrder = if (bookmarkSearch != null) BookmarkOrder.LATEST else null,
            roomNum = bookmarkSearch?.roomNum,
            adultNum = bookmarkSearch?.adultNum
        )

        // A failure result keeps its TravelError unchanged.
        return when (val bookmarkListResult = bookmarkApiClient.fetchProviderList(bookmarkRequest, deviceId, userToken)) {
            is ApiResults.Success -> {
                val providers = (bookmarkListResult.value as BookmarkProvidersResponse).body
                // A response without a body is treated as an empty page
                ApiResults.Success(
                    providers ?: BookmarkProvidersBody(
                        offset,
                        limit,
                        emptyList()
                    )
                )
            }

            is ApiResults.Failure -> ApiResults.Failure(bookmarkListResult.error)
        }
    }
}
