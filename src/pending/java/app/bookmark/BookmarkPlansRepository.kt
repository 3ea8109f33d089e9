package app.bookmark

import app.usecase.GetDeviceIdUseCase
import app.usecase.GetUserInfoUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class BookmarkPlansRepository(
    private val bookmarksApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase
) {

    /**
     * Suspends until a device id is emitted; first() throws if the flow ends empty, while missing
     * user info only sends a null access token.
     */
    suspend fun fetchBookmarkPlans(
        startIndex: String,
        bookmarkCount: String
    ) =
        bookmarksApiClient.registerDomesticBookmark(
            startIndex,
            bookmarkCount,
            getDeviceIdUseCase.deviceRepository.deviceId.first(),
            getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken
        )
}
