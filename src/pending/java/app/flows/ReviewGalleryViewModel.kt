package app.flows

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.flow2.LoginSession
import app.review.AccessTokenLoader
import app.review.AccessTokenWithFlagLoader
import app.review.UserInfoFetcher
import app.review2.ReportReviewState
import jp.co.valvilio.travel.andro.common.utils.pagination.paginationFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mediagallery.ChipFilterState
import app.remoteconfig.FirebaseRemoteConfigRepository
import ze.E
import ze.N0_2

/**
 * 口コミギャラリー画面のViewModel
 */
class ReviewGalleryViewModel(
    mediaGallery: ChipFilterState,
    private val galleryId: Long,
    private val position: Int,
    private val loginUseCase: LoginSession,
    private val getProviderReviewMediaGalleryUseCase: UserInfoFetcher,
    private val updateReviewLikeStatusUseCase: AccessTokenWithFlagLoader,
    private val reportReviewUseCase: AccessTokenLoader,
    firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository,
    getUserInfoUseCase: UserRepositoryRef
) : ViewModel() {
    /**
     * Read once when the ViewModel is built, so a later remote config change is not seen until the
     * ViewModel is recreated.
     */
    val showNativeMyReview: Boolean =
        firebaseRemoteConfigRepository.getBoolean("showNativeMyReview")
    private val _sheetVisible = MutableStateFlow(false)
    val sheetVisible = _sheetVisible.asStateFlow()

    /**
     * Holds null until the repository first emits. Collection is tied to viewModelScope.
     */
    val userInfoState = getUserInfoUseCase.repository.userInfoEvents.stateIn(
        viewModelScope,
        N0_2.b,
        null
    )

    private val pageSize = MutableStateFlow(30)
    val pageSizeState = pageSize.asStateFlow()

    // ページネーション設定をFlowとして実装
    private val paginatedReviews =
        paginationFlow(30, mediaGallery) { page ->
            getProviderReviewMediaGalleryUseCase(galleryId, position, page)
        }

    /**
     * paginationFlow returns a pair. The first half is exposed here and the second feeds
     * reviewItems, so both come from one pagination source.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    val _pagingData = paginatedReviews.first

    /**
     * Every page result is wrapped with the same position. Loading is only the value held before
     * the first result.
     */
    val reviewItems =
        paginatedReviews.second
            .map { result -> ReviewGalleryUiState.Success(result, position) }
            .stateIn(viewModelScope, N0_2.b, ReviewGalleryUiState.Loading)

    // 初期値を1件流しておく再読み込み用のトリガー
    val refreshTrigger =
        MutableSharedFlow<Unit>(replay = 1).also { trigger ->
            viewModelScope.launch { trigger.emit(Unit) }
        }

    // 各口コミのいいね状態（口コミID → いいね済みかどうか、いいね数）
    val reviewLikeStatuses: StateFlow<Map<String, Pair<Boolean, Int>>> =
        reviewItems
            .filterIsInstance<ReviewGalleryUiState.Success>()
            .E { state -> emit(state.gallery.reviewList) }
            .E { reviews -> emit(reviews.associate { it.id to (it.isLiked to it.likeCount) }) }
            .stateIn(viewModelScope, N0_2.b, emptyMap())

    /**
     * The report dialog starts dismissed.
     */
    private val _uiState = MutableStateFlow<ReportReviewState>(ReportReviewState.DismissDialog)
    val uiState = _uiState.asStateFlow()

    private val _messageToShow = MutableStateFlow<String?>(null)

    /** UIStateを更新 */
    fun updateUiState(state: ReportReviewState) {
        _uiState.update { state }
    }

    // いいねボタンクリック
    private var reviewLikeJob: Job? = null

    /**
     * 口コミのいいね状態を更新
     *
     * @param reviewId 口コミID
     * @param isLiked ユーザーが既にいいねしているかどうか
     * @param currentActivity 現在のアクティビティ
     */
    fun updateLikeStatus(
        reviewId: String,
        isLiked: Boolean,
        currentActivity: AppCompatActivity
    ) {
        // Cancelling the previous job keeps only the latest tap. A cancelled job may already have
        // sent its update but then skips the refresh.
        reviewLikeJob?.cancel()
        reviewLikeJob =
            viewModelScope.launch {
                // A null token ends the job with no update request and no refresh.
                val accessToken = loginUseCase.getAccessToken(currentActivity) ?: return@launch
                // Sends the opposite of isLiked, so callers must pass the state from before the
                // tap.
                updateReviewLikeStatusUseCase.invoke(
                    accessToken = accessToken,
                    reviewId = reviewId,
                    isLiked = !isLiked
                )
                // Emitted only after the update call returns. replay = 1 also delivers it to
                // collectors that start later.
                refreshTrigger.emit(Unit)
            }
    }
}
