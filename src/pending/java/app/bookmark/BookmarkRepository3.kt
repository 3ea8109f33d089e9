package app.bookmark

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

internal class BookmarkRepository3(
    private val bookmarkApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
) {
    /**
     * first() throws if the device-id flow completes empty; firstOrNull() lets a missing user or
     * token pass as null.
     */
    suspend fun loadBookmarks(
        providerIds: Set<String>,
        query: BookmarkQuery,
    ): BookmarkListResult = bookmarkApiClient.checkBookmarkStatuses(
        providerIds,
        query,
        deviceId = getDeviceIdUseCase.repository.deviceId.first(),
        accessToken = getUserInfoUseCase.repository.userInfo.firstOrNull()?.accessToken,
    )
}
