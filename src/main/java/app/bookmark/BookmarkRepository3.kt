/*
 * Asks the bookmark API client for the bookmark statuses of a set of targets, attaching the device
 * id and the signed-in user's access token.
 */
package app.bookmark

import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class BookmarkRepository3(
    private val bookmarkApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
) {
    suspend fun loadBookmarks(
        providerIds: Set<Target>,
        query: BookmarkQuery,
    ): ApiResults<Set<BookmarkStatus>, TravelError> = bookmarkApiClient.checkBookmarkStatuses(
        providerIds,
        query,
        deviceId = getDeviceIdUseCase.repository.deviceId.first(),
        token = getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken,
    )
}
