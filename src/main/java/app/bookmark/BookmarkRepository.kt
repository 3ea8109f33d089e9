/*
 * Fetches one page of bookmarked plans by building a request from the paging values and optional
 * search, reading the device id and any signed-in user's access token from their flows, and
 * calling the API client. The client's result is then normalised into one result type.
 */
package app.bookmark

import jp.co.valvilio.travel.andro.common.error.TravelError
import app.result.ApiResults
import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class BookmarkRepository(
    private val bookmarkApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val getDeviceIdUseCase: GetDeviceIdUseCase
    ) {
    suspend fun fetchBookmarks(page: Int, pageSize: Int, bookmarkSearch: BookmarkSearch?): ApiResults<BookmarkPlansBody, TravelError> {
        // page is sent unchanged as offset, and LATEST sorting is requested only when a search is
        // given; otherwise sortOrder is null.
        val request = BookmarkRequest(
            offset = page,
            limit = pageSize,
            sortOrder = if (bookmarkSearch != null) BookmarkOrder.LATEST else null,
            roomNum = bookmarkSearch?.roomNum,
            adultNum = bookmarkSearch?.adultNum
        )
        val deviceId = getDeviceIdUseCase.repository.deviceId.first()
        val accessToken = getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken
        // A success with a null body becomes an empty page echoing page and pageSize, and a
        // failure keeps its error.
        return when (val result = bookmarkApiClient.fetchPlanList(request, deviceId, accessToken)) {
            is ApiResults.Success -> ApiResults.Success(result.value.body ?: BookmarkPlansBody(page, pageSize, emptyList()))
            is ApiResults.Failure -> ApiResults.Failure(result.error)
        }
    }
}
